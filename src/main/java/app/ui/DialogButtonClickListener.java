/*
 * Handles three dialog buttons whose views arrive as the untyped `holder`, `detail`, `control` and
 * `label` fields and are cast according to `kind`. Kind 0 toggles the delay options, kind 1 shows
 * a relay's pulse time on its seek bar, and any other kind checks a password before sending a
 * command. The caller must pass objects of the types each branch casts to, or the cast throws.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Object holder;
    public final Object detail;
    public final Object control;
    public final Object label;

    public DialogButtonClickListener(Object holder, Object detail, Object control, Object label, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.detail = detail;
        this.control = control;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            CheckBox[] checkBoxG = (CheckBox[]) holder;
            RadioButton delayIsDuration = (RadioButton) detail;
            RadioButton delayIsTime = (RadioButton) control;
            TextView delayTitle = (TextView) label;
            // The delay choices are enabled only when checkbox 2 or 3 is checked and checkbox 4 or
            // 5 is checked. For example, 2 with 5 enables them, while 2 and 3 alone disables them
            // and greys the title.
            if ((checkBoxG[2].isChecked() || checkBoxG[3].isChecked()) && (checkBoxG[4].isChecked() || checkBoxG[5].isChecked())) {
                delayIsDuration.setEnabled(true);
                delayIsTime.setEnabled(true);
                delayTitle.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
            } else {
                delayIsDuration.setEnabled(false);
                delayIsTime.setEnabled(false);
                delayTitle.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorIconDisable));
            }
        } else if (kind == 1) {
            LinearLayout relayTimeLayout = (LinearLayout) holder;
            AccountRecord relaySettingsE = (AccountRecord) detail;
            SeekBar relaySeekbar = (SeekBar) control;
            TextView relayTimeText = (TextView) label;
            relayTimeLayout.setVisibility(View.VISIBLE);
            int relayIndex;
            // The seek bar progress is `pulseTime - 1`, and the label shows the seek bar's
            // `(progress + 4) / 10` seconds. For example, `pulseTime` 7 gives progress 6 and "1.0".
            // A `pulseTime` of 0 is placed at progress 0 with `relayIndex` 1.
            if (relaySettingsE.pulseTime == 0) {
                relaySeekbar.setProgress(0);
                relayTimeText.setText(((double) (relaySettingsE.pulseTime + 4) / 10) + " " + MainActivity.appContextActivity.getResources().getString(R.string.second));
                relayIndex = 1;
            } else {
                relaySeekbar.setProgress(relaySettingsE.pulseTime - 1);
                relayTimeText.setText(((double) (relaySettingsE.pulseTime + 3) / 10) + " " + MainActivity.appContextActivity.getResources().getString(R.string.second));
                relayIndex = relaySettingsE.pulseTime;
            }
            // The adjusted value, never 0, is stored in the shared `RelaySettingsPage.pulseTime`,
            // so a record with pulse time 0 leaves 1 there.
            RelaySettingsPage.pulseTime = relayIndex;
        } else {
            EditText oldPassword = (EditText) holder;
            String commandCode = (String) detail;
            AlertDialog passwordDialog = (AlertDialog) control;
            String stateNum = (String) label;
            // Input shorter than four characters is refused; otherwise it must equal the fixed
            // code exactly, or an error toast shows and the password dialog stays open.
            boolean passCount = oldPassword.getText().toString().length() < 4;

            if ((!passCount) & oldPassword.getText().toString().equals("8822")) {
                SmsWifiDialogs.showSendConfirmDialog(commandCode);
                passwordDialog.cancel();
                // After sending, only the two known state names clear the matching
                // `ScenarioRunner` received flag; any other name leaves both flags as they are.
                if (stateNum.equals("stateReadZoneItem")) {
                    ScenarioRunner.zonesReceived = false;
                } else if (stateNum.equals("stateReadWirelessSensorItem")) {
                    ScenarioRunner.sensorsReceived = false;
                }
            } else {
                MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.error));
            }
        }
    }
}
