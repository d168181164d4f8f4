package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
     public final Object first;
     public final Object second;

    public ActionClickListener(Object obj1, Object obj2, int flag) {
        type = flag;
        first = obj1;
        second = obj2;
    }

    public ActionClickListener(ScheduleRecord zoneState, EditText txtSensorName) {
        type = 5;
        second = zoneState;
        first = txtSensorName;
    }

    @Override
    public void onClick(View view) {
        EditText editText;
        Boolean setState;
        int id;
        switch (type) {
            case 0:
                ZoneSecurityAdapter adapter = (ZoneSecurityAdapter) first;
                ScheduleRecord zone = (ScheduleRecord) second;
                Objects.requireNonNull(adapter);
                id = zone.id;
                setState = !zone.enabled;
                View dialog = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_question_change_zone_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder.setView(dialog);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                alertDialog.show();
                TextView detailView = dialog.findViewById(R.id.detail);
                TextView positiveButton = dialog.findViewById(R.id.positiveButton);
                TextView negativeButton = dialog.findViewById(R.id.negativeButton);
                detailView.setText(setState ? R.string.warningEnableWirelessSensor : R.string.warningDisableWirelessSensor);
                positiveButton.setOnClickListener(new DialogClickListener(alertDialog, id, setState, 0));
                negativeButton.setOnClickListener(new DialogCancelListener2(alertDialog, 2));
                break;
            case 1:
                ZoneSecurityAdapter2 adapter2 = (ZoneSecurityAdapter2) first;
                TriggerItem sensorItem = (TriggerItem) second;
                Objects.requireNonNull(adapter2);
                id = sensorItem.id;
                setState = !sensorItem.enabled;
                View dialog2 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_question_change_zone_dialog, null);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder2.setView(dialog2);
                AlertDialog alertDialog2 = builder2.create();
                alertDialog2.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                alertDialog2.show();
                TextView detailView2 = dialog2.findViewById(R.id.detail);
                TextView positiveButton2 = dialog2.findViewById(R.id.positiveButton);
                TextView negativeButton2 = dialog2.findViewById(R.id.negativeButton);
                detailView2.setText(setState ? R.string.warningEnableZone : R.string.warningDisableZone);
                positiveButton2.setOnClickListener(new DialogClickListener(alertDialog2, id, setState, 1));
                negativeButton2.setOnClickListener(new DialogCancelListener2(alertDialog2, 3));
                break;
            case 2:
                Dialog alertDialog3 = (AlertDialog) first;
                String command = (String) second;
                alertDialog3.cancel();
                SmsPermissionHelper.checkPermission(command);

                break;
            case 3:
                AccountRecord account = (AccountRecord) first;
                editText = (EditText) second;
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(4);
                } else {
                    RelaySettingsPage.settingsDialog.cancel();
                }
                id = account.id;
                Boolean state = RelaySettingsPage.relayEnabled;
                int key = RelaySettingsPage.pulseTime;

                int value = RelaySettingsPage.relayIcon;
                String name = editText.getText().toString();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    if (name.equals("")) {
                        name = MainActivity.appContextActivity.getResources().getString(R.string.noName);
                    }
                    SmsWifiDialogs.showSendConfirmDialog(
                            String.valueOf(new char[]{
                                    '\u0016', '\u0016',
                                    (char) id,
                                    (char) (state ? 1 : 0),
                                    (char) key,
                                    (char) value
                            }) +
                                    name + '\u0000'
                    );
                    ScenarioRunner.outputsReceived = false;
                }
                break;
            case 4:
                View searchScenarioLayout = (LinearLayout) first;
                TextView searchScenarioDelete = (TextView) second;
                RouterConnectUi.wifiPasswordOn = true;
                searchScenarioLayout.setVisibility(View.VISIBLE);
                searchScenarioDelete.setVisibility(View.INVISIBLE);
                break;
            case 5:
                ScheduleRecord schedule = (ScheduleRecord) second;
                editText = (EditText) first;
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(19);
                } else {
                    SensorSettingsDialog.dialog.cancel();
                }

                char packedState = AppHelpers.packBitsToChar(SensorSettingsDialog.checkStates);
                id = schedule.id;
                setState = SensorSettingsDialog.switchState;
                String scheduleName = editText.getText().toString();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    if (scheduleName.equals("")) {
                        scheduleName = MainActivity.appContextActivity.getResources().getString(R.string.noName);
                    }
                    PasswordDialog.showPasswordDialog(
                                    String.valueOf(new char[]{
                                            '\u0016', '"',
                                            (char) id,
                                            (char) (setState ? 1 : 0),
                                            packedState
                                    }) +
                                    scheduleName + '\u0000',
                            "stateReadWirelessSensorItem");
                }
                break;
            default:

                TriggerItem trigger = (TriggerItem) first;
                editText = (EditText) second;
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(2);
                } else {
                    SensorDialogState.dialog.cancel();
                }

                char state1 = AppHelpers.packBitsToChar(SensorDialogState.checkStates);
                id = trigger.id;
                setState = SensorDialogState.switchState;
                String triggerName = editText.getText().toString();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    if (triggerName.equals("")) {
                        triggerName = MainActivity.appContextActivity.getResources().getString(R.string.noName);
                    }
                    PasswordDialog.showPasswordDialog(String.valueOf(new char[]{
                            '\u0016',
                            '!',
                            (char) id,
                            (char) (setState ? 1 : 0),
                            state1
                    }) + triggerName + '\u0000', "stateReadZoneItem");
                }
                break;
        }
    }
}
