/*
 * Handles taps on list rows and buttons, picking its behaviour from the mode fixed at construction
 * and using the boxed index as the row number. Modes 0, 1, 3, 6 and 7 block further taps through
 * the shared MainActivity.enabled flag and then open a settings dialog after a short delay. Modes
 * 2, 4, 5, 8 and every other value send a three-character command ending in the index through
 * SmsWifiDialogs, then clear the matching ScenarioRunner received flag.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    /**
     * The command branches unbox this on every tap, so it must be non-null there.
     */
    public final Integer index;

    public ActionClickListener2(Integer index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Only a tap that finds the flag true goes on, and the flag is cleared at once, so
                // taps that follow before something sets it again are ignored. The flag is unboxed
                // here, so it must not be null.
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.valueOf(false);
                    MainActivity.scheduleRefresh();
                    // Below API 21 the pressed look comes from a fixed background.
                    // ZoneSecurityAdapter2 applies its click effect only from API 21.
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    // The opener runs after 200 ms on the thread that made this Handler. Its mode
                    // differs from this one: listener modes 0, 1, 3, 6 and 7 open dialog modes 1,
                    // 0, 3, 5 and 4.
                    new Handler().postDelayed(new SettingsDialogOpener(view, this.index, 1), 200L);
                }
                return;
            case 1:
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.valueOf(false);
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new SettingsDialogOpener(view, this.index, 0), 100L);
                }
                return;
            case 2:
                // Either a pending code is recorded or the dialog is closed. Code 15 with
                // ManagerDialog and code 16 with UserDialog are the same pairs
                // CommandClickListener uses.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(15);
                } else {
                    ManagerDialog.dialog.cancel();
                }
                // The command is two fixed lead characters plus the index cast to char, so only
                // the index's low 16 bits are kept. Index 3 gives a third character of value 3.
                // This mode makes no permission check.
                SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', '(', (char) this.index.intValue()}));
                ScenarioRunner.managersReceived = Boolean.valueOf(false);
                return;
            case 3:
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.valueOf(false);
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new SettingsDialogOpener(view, this.index, 3), 300L);
                }
                return;
            case 4:
                // This step runs before the permission check, so the code is set or the dialog
                // closed even when the command is then withheld.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(3);
                } else {
                    RemoteSettingsDialog.dialog.cancel();
                }
                int intValue2 = this.index.intValue();
                // Only when this check passes is the command sent and are all five remote and
                // scenario list flags cleared together.
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', '\u0019', (char) intValue2}));
                    Boolean bool = Boolean.valueOf(false);
                    ScenarioRunner.remotesReceived = bool;
                    ScenarioRunner.buttonListStarted = bool;
                    ScenarioRunner.buttonListComplete = bool;
                    ScenarioRunner.scenarioListStarted = bool;
                    ScenarioRunner.scenarioListComplete = bool;
                }
                return;
            case 5:
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(17);
                } else {
                    RemoteDialogs2.dialog.cancel();
                }
                int intValue3 = this.index.intValue();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', '-', (char) intValue3}));
                    ScenarioRunner.securityRemotesReceived = Boolean.valueOf(false);
                }
                return;
            case 6:
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.valueOf(false);
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new SettingsDialogOpener(view, this.index, 5), 100L);
                }
                return;
            case 7:
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.valueOf(false);
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new SettingsDialogOpener(view, this.index, 4), 100L);
                }
                return;
            case 8:
                // Same steps as mode 2, but for users, again with no permission check.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(16);
                } else {
                    UserDialog.dialog.cancel();
                }
                SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', '+', (char) this.index.intValue()}));
                ScenarioRunner.usersReceived = Boolean.valueOf(false);
                return;
            default:
                // Any other mode value, including a negative one, lands here and follows the mode
                // 4 pattern with code 19 and a single sensors flag.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(19);
                } else {
                    SensorSettingsDialog.dialog.cancel();
                }
                int intValue5 = this.index.intValue();
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{'\u0016', '#', (char) intValue5}));
                    ScenarioRunner.sensorsReceived = Boolean.valueOf(false);
                }
                return;
        }
    }
}
