/*
 * Runs one UI action, chosen by an integer code, against the view it was built with. Ids 0 to 5
 * and 12 to 14 only restore a resting background. The others restore a background only below API
 * 21, or use the login button background. They then open a dialog, change shared state or start
 * another screen. The dialogs are inflated with MainActivity.appContextActivity and get OK and
 * cancel listeners that carry their own codes. The run also reads and writes static state held by
 * UserDialog, RouterConnectUi, MainActivity, StartScreen and VoiceMessageUi. It changes views and
 * shows dialogs, so Android requires it to run on the main thread.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ViewActionTask implements Runnable {
    /**
     * Selects the switch branch; any value other than 0 to 17 falls through to the default branch.
     */
    public final int actionId;
    /**
     * The view the action concerns: its background is reset by most branches, and branch 6 reads
     * an Integer from its tag.
     */
    public final View view;

    public ViewActionTask(View view, int actionId) {
        this.actionId = actionId;
        this.view = view;
    }

    @Override
    public final void run() {
        View v;
        switch (this.actionId) {
            // Cases 0 to 5 all do the same thing: they put the relay-off background back on the
            // view.
            case 0:
                view.setBackgroundResource(R.drawable.style_relay_off);
                return;
            case 1:
                view.setBackgroundResource(R.drawable.style_relay_off);
                return;
            case 2:
                view.setBackgroundResource(R.drawable.style_relay_off);
                return;
            case 3:
                view.setBackgroundResource(R.drawable.style_relay_off);
                return;
            case 4:
                view.setBackgroundResource(R.drawable.style_relay_off);
                return;
            case 5:
                view.setBackgroundResource(R.drawable.style_relay_off);
                return;
            case 6:
                v = view;
                // On API 21 and above the background is left untouched; only older versions get
                // the click_before drawable restored.
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                // The view's tag must hold an Integer. A missing tag or one of another type makes
                // this line throw.
                UserDialog.showUserDialog(((Integer) v.getTag()).intValue());
                return;
            case 7: {
                v = view;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_account_receive_alarm_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView ok = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) dialogView.findViewById(R.id.negativeButton);
                // Array order is the index into UserDialog.receiveFlags, so checkbox N mirrors
                // receiveFlags[N-1]; that array needs at least six entries.
                final CheckBox[] chkArray = new CheckBox[]{
                        (CheckBox) dialogView.findViewById(R.id.receiveAlarmCheckBox1),
                        (CheckBox) dialogView.findViewById(R.id.receiveAlarmCheckBox2),
                        (CheckBox) dialogView.findViewById(R.id.receiveAlarmCheckBox3),
                        (CheckBox) dialogView.findViewById(R.id.receiveAlarmCheckBox4),
                        (CheckBox) dialogView.findViewById(R.id.receiveAlarmCheckBox5),
                        (CheckBox) dialogView.findViewById(R.id.receiveAlarmCheckBox6)
                };
                for (int i = 0; i < chkArray.length; i++) {
                    chkArray[i].setChecked(UserDialog.receiveFlags[i]);
                }
                title.setText(R.string.notificationsReceive);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.appContextActivity);
                alertDialog.setView(dialogView);
                // The window animation is set between create() and show(), so it is already in
                // place when the dialog first appears.
                final AlertDialog dialog = alertDialog.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                // The OK listener gets the same checkbox array and code 4, so it can read the
                // boxes' final state; cancel uses code 10.
                ok.setOnClickListener(new CheckBoxDialogListener(dialog, chkArray, 4));
                cancel.setOnClickListener(new DialogCancelListener(dialog, 10));
                return;
            }
            case 8: {
                v = view;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_account_user_access_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView ok = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) dialogView.findViewById(R.id.negativeButton);
                // Same dialog shape as case 7, but backed by UserDialog.accessFlags; box 1 is the
                // general option that gates boxes 2 to 6.
                final CheckBox[] chkArray2 = new CheckBox[]{
                        (CheckBox) dialogView.findViewById(R.id.accessCheckBox1),
                        (CheckBox) dialogView.findViewById(R.id.accessCheckBox2),
                        (CheckBox) dialogView.findViewById(R.id.accessCheckBox3),
                        (CheckBox) dialogView.findViewById(R.id.accessCheckBox4),
                        (CheckBox) dialogView.findViewById(R.id.accessCheckBox5),
                        (CheckBox) dialogView.findViewById(R.id.accessCheckBox6)
                };
                // The listener is attached before the loop sets the checked states; setChecked
                // does not fire an OnClickListener, so this set-up does not trigger it.
                chkArray2[0].setOnClickListener(new OptionClickListener(chkArray2, 1));
                for (int i = 0; i < 6; i++) {
                    chkArray2[i].setChecked(UserDialog.accessFlags[i]);
                }
                // Without general access, the specific access options stay disabled
                if (!chkArray2[0].isChecked()) {
                    // Only indices 1 to 5 are disabled; box 0 stays enabled so the user can turn
                    // general access back on.
                    for (int i = 1; i < 6; i++) {
                        chkArray2[i].setEnabled(false);
                    }
                }
                title.setText(R.string.permissionAccessTo);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.appContextActivity);
                alertDialog.setView(dialogView);
                final AlertDialog dialog = alertDialog.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                // Same listener class as the receive dialog, but with code 3 instead of 4; cancel
                // likewise uses 11 instead of 10.
                ok.setOnClickListener(new CheckBoxDialogListener(dialog, chkArray2, 3));
                cancel.setOnClickListener(new DialogCancelListener(dialog, 11));
                return;
            }
            case 9: {
                v = view;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_config_wifi_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView ok = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) dialogView.findViewById(R.id.negativeButton);
                // The Wi-Fi dialog's parts: an on/off switch row, a block of items it shows or
                // hides, the name and password fields with their warning labels, an eye toggle and
                // a two-way radio for the password.
                RelativeLayout relativeLayoutSwitchButton = (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutSwitchButton);
                ImageView switchButton = (ImageView) dialogView.findViewById(R.id.switchButton);
                TextView textSwitchButton = (TextView) dialogView.findViewById(R.id.textSwitchButton);
                final LinearLayout linearLayoutItems = (LinearLayout) dialogView.findViewById(R.id.linearLayoutItems);
                final EditText wifiName = (EditText) dialogView.findViewById(R.id.wifiName);
                final EditText wifiPass = (EditText) dialogView.findViewById(R.id.wifiPass);
                final ImageView eye = (ImageView) dialogView.findViewById(R.id.eye);
                final TextView warningName = (TextView) dialogView.findViewById(R.id.warningName);
                final TextView warningPass = (TextView) dialogView.findViewById(R.id.warningPass);
                RadioButton radio1 = (RadioButton) dialogView.findViewById(R.id.radio1);
                RadioButton radio2 = (RadioButton) dialogView.findViewById(R.id.radio2);
                LinearLayout linearPassword = (LinearLayout) dialogView.findViewById(R.id.linearPassword);
                // INVISIBLE rather than GONE keeps the warnings' space in the layout, so showing
                // them later does not shift the fields.
                warningName.setVisibility(View.INVISIBLE);
                warningPass.setVisibility(View.INVISIBLE);
                // wifiSwitchOn is set to match the switch state shown here. The layout's
                // visibility, the switch image and its label all follow MainActivity.wifiEnabled
                // together.
                if (MainActivity.wifiEnabled) {
                    linearLayoutItems.setVisibility(View.VISIBLE);
                    switchButton.setBackgroundResource(R.drawable.switch_on);
                    textSwitchButton.setText(R.string.enable);
                    RouterConnectUi.wifiSwitchOn = true;
                } else {
                    linearLayoutItems.setVisibility(View.GONE);
                    switchButton.setBackgroundResource(R.drawable.switch_off);
                    textSwitchButton.setText(R.string.disable);
                    RouterConnectUi.wifiSwitchOn = false;
                }
                if (MainActivity.sdkVersion >= 21) {
                    // The click_effect background is applied only on API 21 and above.
                    relativeLayoutSwitchButton.setBackgroundResource(R.drawable.click_effect);
                }
                // The switch row listener gets the switch image, the items block and the label
                // together, plus code 2, so it can change all three.
                relativeLayoutSwitchButton.setOnClickListener(new ClickDelayListener(switchButton, linearLayoutItems, textSwitchButton, 2));
                // The SSID is always pre-filled, whether the switch is on or off.
                wifiName.setText(MainActivity.wifiSsid);
                // wifiPasswordOn is copied from wifiPasswordEnabled and chooses the radio:
                // radio2 shows the password row, radio1 hides it.
                RouterConnectUi.wifiPasswordOn = MainActivity.wifiPasswordEnabled;
                if (RouterConnectUi.wifiPasswordOn) {
                    radio2.setChecked(true);
                    linearPassword.setVisibility(View.VISIBLE);
                    // The password is only pre-filled when password use is on; otherwise the
                    // hidden field stays as inflated.
                    wifiPass.setText(MainActivity.wifiPassword);
                } else {
                    radio1.setChecked(true);
                    linearPassword.setVisibility(View.GONE);
                }
                // radio1 gets a listener with the password row; radio2 gets one with that row and
                // its warning, code 4.
                radio1.setOnClickListener(new HideLayoutListener(linearPassword, 1));
                radio2.setOnClickListener(new ActionClickListener(linearPassword, warningPass, 4));
                // The eye always starts with the "off" icon, and passwordVisible is reset to false to
                // match it.
                eye.setBackgroundResource(R.drawable.icon_eye_off);
                RouterConnectUi.passwordVisible = false;
                // The toggle gets the password field and the eye image so both can change on each
                // click.
                eye.setOnClickListener(new PasswordToggleListener(wifiPass, eye, 1));
                title.setText(R.string.configWifi);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.appContextActivity);
                alertDialog.setView(dialogView);
                final AlertDialog dialog = alertDialog.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                // The OK listener gets both fields, both warnings and the dialog; cancel gets the
                // dialog with code 12.
                ok.setOnClickListener(new ValidateClickListener(wifiName, warningName, wifiPass, warningPass, dialog));
                cancel.setOnClickListener(new DialogCancelListener(dialog, 12));
                return;
            }
            case 10:
                v = view;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                // Only the background restore and this router dialog call with 0 happen here.
                RouterConnectUi.updateRouterDialog(0);
                return;
            case 11:
                view.setBackgroundResource(R.drawable.style_login_button);
                // The state string is set first, and then login step 0 is shown.
                MainActivity.currentState = "reLogin";
                LoginController.showStep(0);
                return;
            // Cases 12 to 14 only restore the login button background.
            case 12:
                view.setBackgroundResource(R.drawable.style_login_button);
                return;
            case 13:
                view.setBackgroundResource(R.drawable.style_login_button);
                return;
            case 14:
                view.setBackgroundResource(R.drawable.style_login_button);
                return;
            case 15:
                view.setBackgroundResource(R.drawable.style_login_button);
                // The connection is closed first, and then the system Wi-Fi settings screen is
                // opened with the platform action string.
                ConnectionCheck.closeConnection(MainActivity.appContextActivity);
                MainActivity.appContextActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            // Key "SR5" decides the branch: if it is stored, every cached section is reloaded; if
            // not, and StartScreen is not busy, a yes/no dialog is shown; if it is busy, only the
            // background changes.
            case 16: {
                view.setBackgroundResource(R.drawable.style_login_button);
                // Restore the cached settings when they were saved before
                boolean isCenter = MainActivity.deviceNamePrefs.contains("SR5");
                if (isCenter) {
                    // readOptions on "SR5" runs before every other section reader, since the
                    // second isCenter block comes after it.
                    SettingsCodec.readOptions(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR5", null)).toCharArray(), 0, false);
                }
                if (isCenter) {
                    // Each key is checked with contains() first, so the null default of getString
                    // is never used; absent sections are skipped. Each value goes through
                    // decodeCarriageReturns, becomes a char array and is parsed from offset 0 in
                    // the fixed order below.
                    if (MainActivity.deviceNamePrefs.contains("SR4")) {
                        SettingsCodec.readFlagGroup(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR4", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR8")) {
                        SettingsCodec.readCooler(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR8", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR7")) {
                        SettingsCodec.readTextSettings(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR7", null)).toCharArray(), 0, false, true, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR19")) {
                        SettingsCodec.readArmButton1(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR19", null)).toCharArray(), 0, false, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR20")) {
                        SettingsCodec.readArmButton2(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR20", null)).toCharArray(), 0, false, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR21")) {
                        SettingsCodec.readArmButton3(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR21", null)).toCharArray(), 0, false, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR6")) {
                        SettingsCodec.readMessages(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR6", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR22")) {
                        SettingsCodec.readHeader(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR22", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR9")) {
                        SettingsCodec.readOutputs(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR9", null)).toCharArray(), 0, false, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR17")) {
                        SettingsCodec.readManagers(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR17", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR18")) {
                        SettingsCodec.readUsers(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR18", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR14")) {
                        SettingsCodec.readRemotes(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR14", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR15")) {
                        SettingsCodec.readButtons(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR15", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR16")) {
                        SettingsCodec.readPrograms(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR16", null)).toCharArray(), 0, false, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR10")) {
                        SettingsCodec.readZones(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR10", null)).toCharArray(), 0, false, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR11")) {
                        SettingsCodec.readSensors(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR11", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR12")) {
                        SettingsCodec.readSecurityRemotes(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR12", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR13")) {
                        SettingsCodec.readHistory(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR13", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR23")) {
                        SettingsCodec.readVoiceLengths(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR23", null)).toCharArray(), 0, false);
                    }
                    if (MainActivity.deviceNamePrefs.contains("SR25")) {
                        SettingsCodec.readRelays(AppHelpers.decodeCarriageReturns(MainActivity.deviceNamePrefs.getString("SR25", null)).toCharArray(), 0, false);
                    }
                    // These are set only after every stored section has been read, so they come
                    // after the whole reload.
                    MainActivity.currentState = "s";
                    MainActivity.needsRebuild = true;
                } else if (!StartScreen.busy) {
                    View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog_include_title, null);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.appContextActivity);
                    alertDialog.setView(dialogView);
                    final AlertDialog dialog = alertDialog.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    // Not cancelable, so back or an outside tap cannot close it; only the yes
                    // button (code 18) or the no button (code 19) does.
                    dialog.setCancelable(false);
                    dialog.show();
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView textMain = (TextView) dialogView.findViewById(R.id.textMain);
                    TextView ok = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) dialogView.findViewById(R.id.negativeButton);
                    title.setText(R.string.updateWithSMS);
                    textMain.setText(R.string.updateWithSmsDetails);
                    ok.setText(R.string.yes);
                    cancel.setText(R.string.no);
                    ok.setOnClickListener(new DialogCancelListener(dialog, 18));
                    cancel.setOnClickListener(new DialogCancelListener(dialog, 19));
                }
                return;
            }
            case 17:
                v = view;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                // Case 17 and the default branch differ only in this shared playMode value, 2 here
                // and 1 below, set just before showVoiceDialog is called.
                VoiceMessageUi.playMode = 2;
                VoiceMessageUi.showVoiceDialog();
                return;
            // This branch covers every id above 17 or below 0.
            default:
                v = view;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                VoiceMessageUi.playMode = 1;
                VoiceMessageUi.showVoiceDialog();
                return;
        }
    }
}
