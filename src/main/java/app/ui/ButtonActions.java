/*
 * Turns each tap on a dialog button or settings row into one effect: cancel a dialog, change a
 * pending cooler value and redraw the cooler dialog, set the battery page's two radio flags, or
 * build a command and pass it to SmsWifiDialogs.showSendConfirmDialog. The sending actions follow
 * one order. Online, a pending code is set; offline, the dialog is cancelled at once. Then the
 * change-settings or device-access right decides whether the command is offered. Every action
 * reads and writes static fields of its dialog class, so that dialog must have been built before
 * its buttons are tapped. Taps that open further dialogs use MainActivity.enabled to drop repeated
 * taps.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Click actions of dialog buttons and setting rows, one shared instance per action; the action
 * number picks a single branch of onClick().
 * Commands this class sends: 0x16 '$' kind remote starts learning a new item and 0x16 '%' kind
 * remote icon name 0 stores it (kind is the reply code of its dialog: 0x14 button, 0x15 wireless
 * sensor, 0x16 security remote); 0x15 0x18 modes temperature sets the cooler (mode bits as
 * SettingsCodec.readCooler reads them: 0 pump, 1 slow, 2 fast, 3 auto); 0x16 ':' enabled seconds
 * saves the cooler setting; 0x16 '<' clears the event log.
 */
public final class ButtonActions implements View.OnClickListener {
    /**
     * Each constant holds only its action number, so one instance can serve every view it is set
     * on; ITEM_ACTION (27) has no case of its own and runs the default branch.
     */
    public static final ButtonActions CANCEL_REMOVE_MANAGER = new ButtonActions(0),
            CANCEL_HOLDER_DIALOG_ALT = new ButtonActions(1),
            EXIT_APP = new ButtonActions(2),
            CLICK_MANAGER_DIALOG_BUTTON = new ButtonActions(3),
            CANCEL_U2 = new ButtonActions(4),
            SAVE_REMOTE = new ButtonActions(5),
            CANCEL_O3 = new ButtonActions(6),
            CLICK_MAIN_SECOND = new ButtonActions(7),
            SUBMIT_RELAY = new ButtonActions(8),
            CLOSE_COOLER = new ButtonActions(9),
            INCREASE_RELAY_VALUE = new ButtonActions(10),
            DECREASE_RELAY_VALUE = new ButtonActions(11),
            TOGGLE_COOLER_AUTO = new ButtonActions(12),
            TOGGLE_COOLER_PUMP = new ButtonActions(13),
            SELECT_COOLER_SLOW = new ButtonActions(14),
            SELECT_COOLER_FAST = new ButtonActions(15),
            CANCEL_V2 = new ButtonActions(16),
            SAVE_SENSOR = new ButtonActions(17),
            CLICK_MAIN = new ButtonActions(18),
            SAVE_COOLER = new ButtonActions(19),
            CANCEL_COOLER = new ButtonActions(20),
            CANCEL_OPTION = new ButtonActions(21),
            SAVE_ITEM = new ButtonActions(22),
            SET_R3_TRUE = new ButtonActions(23),
            SET_R3_FALSE = new ButtonActions(24),
            CONFIRM_CLEAR_LOG = new ButtonActions(25),
            CANCEL_CLEAR_LOG = new ButtonActions(26),
            ITEM_ACTION = new ButtonActions(27);

    /** Range of the cooler's set temperature, in degrees. */
    public static final int MIN_SET_TEMP = 16, MAX_SET_TEMP = 40;

    public final int action;

    /**
     * Any number without a case, 27 included, runs the default branch, so a new action needs its
     * own case placed before default.
     */
    public ButtonActions(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ManagerDialog.dialog.cancel();
                return;
            case 1:
                DialogHolder2.dialog.cancel();
                return;
            case 2:
                MainActivity.appContextActivity.finish();
                return;
            case 3:
                // MainActivity.enabled is cleared before acting, so a second tap does nothing
                // until the flag is set again; the add-manager action runs 200 ms later, after the
                // pressed background has been set.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    ManagerDialog.rootLayout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(UiActionRunnable.ADD_MANAGER, 200);
                }
                return;
            case 4:
                AddSecurityRemoteDialog.dialog.cancel();
                return;
            case 5:
                // "search" in state 0 starts learning; "add" once the remote is confirmed stores it
                if (AddSecurityRemoteDialog.state == 0) {
                    sendLearn(0x16, 0);
                } else if (AddSecurityRemoteDialog.state == 2) {
                    // Security remotes are stored with remote id 0 and icon 0; 7 is the pending
                    // code used when the device is online.
                    saveLearned(7, 0x16, 0, 0, AddSecurityRemoteDialog.dialog, AddSecurityRemoteDialog.editText.getText().toString());
                }
                return;
            case 6:
                ManagerDialog.dialog.cancel();
                return;
            case 7:
                clickDelayed(view, 17);
                return;
            case 8:
                // Online, pending code 10 is set and the cooler dialog stays open; offline, it
                // closes before the confirm dialog appears.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(10);
                } else {
                    CoolerDialogHelper.coolerDialog.cancel();
                }
                if (AppHelpers.isAccessAllowed("myAccountAccessDevices")) {
                    // The array order pump, slow, fast, auto matches mode bits 0 to 3 as listed in
                    // the class comment.
                    char modes = AppHelpers.packBitsToChar(new boolean[]{CoolerDialogHelper.pumpOn, CoolerDialogHelper.slowOn, CoolerDialogHelper.fastOn, CoolerDialogHelper.autoOn});
                    // The temperature goes out as one raw char: a set temperature of 25 is sent as
                    // char 25 after 0x15, 0x18 and the modes char.
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x15, 0x18, modes, (char) CoolerDialogHelper.setTemp.intValue()}));
                }
                return;
            case 9:
                CoolerDialogHelper.coolerDialog.cancel();
                return;
            case 10:
                // The value is clamped to MIN_SET_TEMP..MAX_SET_TEMP. At 40, a tap on increase
                // leaves it at 40 and only redraws, and the dialog is rebuilt each time to show
                // the value.
                if (CoolerDialogHelper.setTemp < MAX_SET_TEMP) CoolerDialogHelper.setTemp++;
                CoolerDialogHelper.showCoolerDialog();
                return;
            case 11:
                if (CoolerDialogHelper.setTemp > MIN_SET_TEMP) CoolerDialogHelper.setTemp--;
                CoolerDialogHelper.showCoolerDialog();
                return;
            case 12:
                // Auto and pump toggle on their own and do not touch the fan speeds.
                CoolerDialogHelper.autoOn = !CoolerDialogHelper.autoOn;
                CoolerDialogHelper.showCoolerDialog();
                return;
            case 13:
                CoolerDialogHelper.pumpOn = !CoolerDialogHelper.pumpOn;
                CoolerDialogHelper.showCoolerDialog();
                return;
            case 14:
                // The fan runs at one speed at a time
                CoolerDialogHelper.slowOn = !CoolerDialogHelper.slowOn;
                // Only turning slow on clears fast; turning slow off leaves fast unchanged.
                // Example: slow off and fast on, tap slow, and the result is slow on and fast off.
                if (CoolerDialogHelper.slowOn) CoolerDialogHelper.fastOn = false;
                CoolerDialogHelper.showCoolerDialog();
                return;
            case 15:
                // Mirror of the slow case: turning fast on forces slow off.
                CoolerDialogHelper.fastOn = !CoolerDialogHelper.fastOn;
                if (CoolerDialogHelper.fastOn) CoolerDialogHelper.slowOn = false;
                CoolerDialogHelper.showCoolerDialog();
                return;
            case 16:
                AddWirelessSensorDialog.dialog.cancel();
                return;
            case 17:
                // "search" in state 0 starts learning; "add" once the name field shows stores it
                if (AddWirelessSensorDialog.state == 0) {
                    sendLearn(0x15, 0);
                } else if (AddWirelessSensorDialog.state == 2 || AddWirelessSensorDialog.state == 3) {
                    // Wireless sensors are stored with kind 0x15, remote id 0 and icon 0; 8 is the
                    // pending code used when online.
                    saveLearned(8, 0x15, 0, 0, AddWirelessSensorDialog.dialog, AddWirelessSensorDialog.editText.getText().toString());
                }
                return;
            case 18:
                clickDelayed(view, 15);
                return;
            case 19:
                // Same online/offline split as the relay save, here with pending code 14 and the
                // DialogState dialog.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(14);
                } else {
                    DialogState.dialog.cancel();
                }
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    // Frame 0x16, ':', then 1 or 0 for enabled, then the seconds as one char; a
                    // 30-second setting is sent as char 30.
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x16, ':', (char) (DialogState.coolerEnabled ? 1 : 0), (char) DialogState.coolerSeconds.intValue()}));
                }
                return;
            case 20:
                DialogState.dialog.cancel();
                return;
            case 21:
                AddButtonDialog.dialog.cancel();
                return;
            case 22:
                // Buttons belong to a remote device, so AddButtonDialog.pendingState supplies the
                // remote id and IconSelectAdapter.selectedIcon supplies the icon; 5 is the pending
                // code.
                saveLearned(5, 0x14, AddButtonDialog.pendingState, IconSelectAdapter.selectedIcon, AddButtonDialog.dialog, AddButtonDialog.editText.getText().toString());
                return;
            case 23:
                // The two radio flags are always set opposite each other. The battery page is
                // rebuilt to show the choice and the apply button is shown, and nothing is sent
                // from here.
                BatteryPage.radioState1 = true;
                BatteryPage.radioState2 = false;
                BatteryPage.buildBatteryPage();
                MainActivity.showApplyButton();
                return;
            case 24:
                BatteryPage.radioState1 = false;
                BatteryPage.radioState2 = true;
                BatteryPage.buildBatteryPage();
                MainActivity.showApplyButton();
                return;
            case 25:
                if (MainActivity.deviceOnline) {
                    // Pending code 9 when online; the confirm dialog then offers the two-char
                    // clear command.
                    PendingState.setPendingCode(9);
                } else {
                    SharedDialogHolder.dialog.cancel();
                }
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x16, '<'}));
                }
                return;
            case 26:
                SharedDialogHolder.dialog.cancel();
                return;
            default:
                // "search" in state 0 starts learning; "Continue" after the name moves on to the icon list
                if (AddButtonDialog.state == 0) {
                    // Buttons are learned under the remote held in AddButtonDialog.pendingState
                    // rather than under 0.
                    sendLearn(0x14, AddButtonDialog.pendingState);
                } else if (AddButtonDialog.state == 7) {
                    AddButtonDialog.updateState(8);
                }
                return;
        }
    }

    /** Pressed look, then the DialogActionTask of the given code 100 ms later. */
    public static void clickDelayed(View view, int code) {
        // Same tap gate as action 3, so a fast double tap posts the dialog action only once.
        if (MainActivity.enabled) {
            MainActivity.enabled = false;
            MainActivity.scheduleRefresh();
            // Only below API 21 is the pressed drawable set here by hand.
            if (MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
            UiHelpers.postDialogAction(view, code, new Handler(), 100L);
        }
    }

    /**
     * Builds the frame 0x16, '$', kind, remoteId; for example, sendLearn(0x15, 0) gives the four
     * chars 0x16, '$', 0x15, 0. Without the change-settings right, nothing is shown or sent.
     */
    public static void sendLearn(int kind, int remoteId) {
        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x16, '$', (char) kind, (char) remoteId}));
        }
    }

    /** Sends the learned item's name; online the dialog closes when the controller answers. */
    public static void saveLearned(int pendingCode, int kind, int remoteId, int icon, android.app.AlertDialog dialog, String name) {
        if (MainActivity.deviceOnline) {
            PendingState.setPendingCode(pendingCode);
        } else {
            dialog.cancel();
        }
        // The name handling, the send and the flag resets all run only with the change-settings
        // right; without it, the dialog has still been cancelled or marked pending above.
        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            // An empty name is replaced by the noName string, so the controller never gets an
            // empty name; the '\0' appended after the name ends it in the frame.
            if (name.equals("")) name = MainActivity.appContextActivity.getResources().getString(R.string.noName);
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{0x16, '%', (char) kind, (char) remoteId, (char) icon}) + name + '\0');
            // the section of the learned item is read again: buttons, wireless sensors, security remotes
            if (kind == 0x14) {
                ScenarioRunner.buttonListStarted = false;
                ScenarioRunner.buttonListComplete = false;
            } else if (kind == 0x15) {
                ScenarioRunner.sensorsReceived = false;
            } else {
                ScenarioRunner.securityRemotesReceived = false;
            }
        }
    }
}
