/*
 * Routes many button taps through one View.OnClickListener whose behaviour is picked by an integer
 * id. Thirty shared instances, ids 0 to 29, are created once and handed to views, and onClick
 * switches on the id. The branches read or write static state of other UI classes such as
 * MainActivity, ScenarioEditor and RemoteDialogs, then close a dialog, save a page or queue a
 * delayed task on a Handler. Several branches share one gate: they go on only while
 * MainActivity.enabled is true, clear it at once and let scheduleRefresh open it again.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * An instance holds nothing but actionId, so one shared instance per id can serve any number of
 * views at once.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Each constant is tied to its behaviour only through its id. Read the case with that number
     * in onClick before attaching a constant to a view.
     */
    public static final ClickDispatcher modeFlagAction = new ClickDispatcher(4);
    public static final ClickDispatcher modePageAction = new ClickDispatcher(3);
    public static final ClickDispatcher channelCancelAltAction = new ClickDispatcher(8);
    public static final ClickDispatcher securityMenuAltAction = new ClickDispatcher(2);
    public static final ClickDispatcher relayIncrementAction = new ClickDispatcher(16);
    public static final ClickDispatcher accountUserAction = new ClickDispatcher(29);
    public static final ClickDispatcher channelPulseAction = new ClickDispatcher(24);
    public static final ClickDispatcher securityMenuAction = new ClickDispatcher(1);
    public static final ClickDispatcher accountCancelAction = new ClickDispatcher(12);
    public static final ClickDispatcher channelCancelSecondAction = new ClickDispatcher(7);
    public static final ClickDispatcher flagAckAction = new ClickDispatcher(5);
    public static final ClickDispatcher channelSaveAction = new ClickDispatcher(9);
    public static final ClickDispatcher relayPageAction = new ClickDispatcher(13);
    public static final ClickDispatcher accountPulseAction = new ClickDispatcher(26);
    public static final ClickDispatcher relayAction = new ClickDispatcher(18);
    public static final ClickDispatcher cancelDialogAction = new ClickDispatcher(0);
    public static final ClickDispatcher channelCancelThirdAction = new ClickDispatcher(10);
    public static final ClickDispatcher channelCancelAction = new ClickDispatcher(6);
    public static final ClickDispatcher relayDecrementAction = new ClickDispatcher(15);
    public static final ClickDispatcher relayStepAction = new ClickDispatcher(17);
    public static final ClickDispatcher wifiOpenAction = new ClickDispatcher(27);
    public static final ClickDispatcher relayPulseAction = new ClickDispatcher(25);
    public static final ClickDispatcher relayPageAltAction = new ClickDispatcher(14);
    public static final ClickDispatcher accountManagerAction = new ClickDispatcher(28);
    public static final ClickDispatcher pulseEffectFourthAction = new ClickDispatcher(22);
    public static final ClickDispatcher pulseEffectThirdAction = new ClickDispatcher(21);
    public static final ClickDispatcher pulseEffectAction = new ClickDispatcher(19);
    public static final ClickDispatcher accountSaveAction = new ClickDispatcher(11);
    public static final ClickDispatcher modeSettingsClickAction = new ClickDispatcher(23);
    public static final ClickDispatcher pulseEffectAltAction = new ClickDispatcher(20);
    /**
     * Selects the branch in onClick. Id 29, and any id without its own case, reaches the default
     * branch.
     */
    public final int actionId;

    /**
     * A new instance with an id that has no case behaves like id 29.
     */
    public ClickDispatcher(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Runs on each tap, on the main thread in normal Android use. Each new Handler made here binds
     * to that thread's looper, so the delayed tasks also run there.
     */
    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            case 0:
                // ScenarioAdapter.dialog is dereferenced without a check, so it must be non-null
                // when this listener fires.
                ScenarioAdapter.dialog.cancel();
                return;
            // Ids 1 and 2 do the same thing, so either constant can be attached to a view that
            // toggles password visibility.
            case 1:
                LoginController.togglePasswordVisibility();
                return;
            case 2:
                LoginController.togglePasswordVisibility();
                return;
            case 3: {
                // Online, pending code 2 is recorded and the dialog stays open. Offline, the
                // dialog closes now and a status refresh is flagged. In both cases the page save
                // below still runs.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(2);
                } else {
                    MainActivity.currentDialog.cancel();
                    MainActivity.pendingStatusRefresh = true;
                }

                // Save the settings of whichever page is currently shown
                int pageIndex;
                // Example: "te" gives 3, which calls TimeSettingPage.saveTimeSettings. An unknown
                // tag gives -1, and nothing is saved. On "sye", sendSettingsCommand makes its own
                // online check, so setPendingCode is called again with 1 after the 2 set above.
                switch (MainActivity.currentState) {
                    case "ob":
                        pageIndex = 0;
                        break;
                    case "pe":
                        pageIndex = 1;
                        break;
                    case "se":
                        pageIndex = 2;
                        break;
                    case "te":
                        pageIndex = 3;
                        break;
                    case "spe":
                        pageIndex = 4;
                        break;
                    case "sye":
                        pageIndex = 5;
                        break;
                    default:
                        pageIndex = -1;
                }

                switch (pageIndex) {
                    case 0:
                        BatteryPage.saveBatterySettings();
                        break;
                    case 1:
                        PowerPageHelper.applyAccessSettings();
                        break;
                    case 2:
                        ScenarioEditor.saveScenario();
                        break;
                    case 3:
                        TimeSettingPage.saveTimeSettings();
                        break;
                    case 4:
                        SpeakerProtectionUi.sendSpeakerProtection();
                        break;
                    case 5:
                        SecurityModePage.sendSettingsCommand();
                        break;
                    default:
                        break;
                }

                return;
            }
            // MainActivity.enabled gates repeat taps. scheduleRefresh opens it again 800 ms
            // later.
            case 4:
                // While the gate is closed, a tap does nothing at all, not even the background
                // change.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // Below API 21 the pressed look comes from swapping the background here.
                    // SecurityModePage gives its rows a click_effect background only from 21 up.
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    (new Handler()).postDelayed(UiActionTask.TASK_14, 300L);
                }

                return;
            case 5:
                // Same gate as id 4; only the task posted after 300 ms differs, TASK_15 instead of
                // TASK_14.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    (new Handler()).postDelayed(UiActionTask.TASK_15, 300L);
                }

                return;
            // Same gate as ids 4 and 5, but the delayed work is UiHelpers dialog action 0, which
            // is given the tapped view.
            case 6:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    UiHelpers.postDialogAction(view, 0, new Handler(), 300L);
                }

                return;
            case 7:
                // Ids 7, 8, 10 and 12 only cancel a dialog: id 7 the remote dialog, the others the
                // code dialog.
                RemoteDialogs.remoteDialog.cancel();
                return;
            case 8:
                RemoteDialogs.codeDialog.cancel();
                return;
            case 9: {
                // Online, pending code 12 is recorded and both dialogs stay open. Offline, both
                // close now. The send below happens in both cases.
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(12);
                } else {
                    RemoteDialogs.codeDialog.cancel();
                    RemoteDialogs.remoteDialog.cancel();
                }

                // RemoteDialogs.selectedButton must be set before this tap. Its id, remoteId and
                // name go out together with the icon chosen in IconSelectAdapter.
                int deviceIndex = RemoteDialogs.selectedButton.id;
                int iconIndex = IconSelectAdapter.selectedIcon;
                String name = RemoteDialogs.selectedButton.name;
                ButtonInfo button = RemoteDialogs.selectedButton;
                AppHelpers.sendNamedDevice(deviceIndex, iconIndex, button.remoteId, name);
                return;
            }
            case 10:
                RemoteDialogs.codeDialog.cancel();
                return;
            case 11: {
                if (MainActivity.deviceOnline) {
                    PendingState.setPendingCode(12);
                } else {
                    RemoteDialogs.codeDialog.cancel();
                    RemoteDialogs.remoteDialog.cancel();
                }

                // The pending-code or close step of id 9 runs before the access check. So when
                // offline, a tap without access still closes both dialogs.
                int deviceIndex = RemoteDialogs.selectedButton.id;
                if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                    // Packet: start byte 0x16, command byte 0x1d, then the button's id as one
                    // char.
                    SmsWifiDialogs.showSendConfirmDialog("" + '\u0016' + "\u001d" + (char) deviceIndex);
                    // Example: a button id of 5 gives the three chars 0x16, 0x1d, 0x05. The four
                    // list flags are cleared only when the command was offered, so without access
                    // they keep their values.
                    ScenarioRunner.buttonListStarted = false;
                    ScenarioRunner.buttonListComplete = false;
                    ScenarioRunner.scenarioListStarted = false;
                    ScenarioRunner.scenarioListComplete = false;
                }

                return;
            }
            case 12:
                RemoteDialogs.codeDialog.cancel();
                return;
            // Id 13 saves the scenario editor directly, without the pending-code step of ids 9 and
            // 11.
            case 13:
                ScenarioEditor.saveScenario();
                return;
            case 14:
                ScenarioEditor.dialog.cancel();
                return;
            case 15:
                // When the held flag is set, this tap only clears it and leaves the hour as it is.
                // Otherwise the hour goes up by one and its text is redrawn. Ids 16, 17 and 18
                // repeat this pattern for minute up, hour down and minute down.
                if (!ScenarioEditor.hourUpHeld) {
                    ++ScenarioEditor.hour;
                    ScenarioEditor.updateHourText();
                } else {
                    ScenarioEditor.hourUpHeld = false;
                }

                // The highlight is set at once and dialog action 2 follows after 100 ms; ids 16 to
                // 18 post actions 3, 4 and 5. None of these four ids is gated by
                // MainActivity.enabled, so each fast tap steps the value.
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 2, new Handler(), 100L);
                return;
            case 16:
                if (!ScenarioEditor.minuteUpHeld) {
                    ++ScenarioEditor.minute;
                    ScenarioEditor.updateMinuteText();
                } else {
                    ScenarioEditor.minuteUpHeld = false;
                }

                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 3, new Handler(), 100L);
                return;
            case 17:
                if (!ScenarioEditor.hourDownHeld) {
                    --ScenarioEditor.hour;
                    ScenarioEditor.updateHourText();
                } else {
                    ScenarioEditor.hourDownHeld = false;
                }

                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 4, new Handler(), 100L);
                return;
            case 18:
                if (!ScenarioEditor.minuteDownHeld) {
                    --ScenarioEditor.minute;
                    ScenarioEditor.updateMinuteText();
                } else {
                    ScenarioEditor.minuteDownHeld = false;
                }

                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 5, new Handler(), 100L);
                return;
            // Ids 19 to 22 and 24 use the id-4 gate with a 100 ms delay. In that order of ids they
            // post UiHelpers dialog actions 8, 6, 9, 7 and 10.
            case 19:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    UiHelpers.postDialogAction(view, 8, new Handler(), 100L);
                }

                return;
            case 20:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    UiHelpers.postDialogAction(view, 6, new Handler(), 100L);
                }

                return;
            case 21:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    UiHelpers.postDialogAction(view, 9, new Handler(), 100L);
                }

                return;
            case 22:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    UiHelpers.postDialogAction(view, 7, new Handler(), 100L);
                }

                return;
            // Id 23 sends the security page settings at once, with no gate. SecurityModePage makes
            // it the listener of the apply button.
            case 23:
                SecurityModePage.sendSettingsCommand();
                return;
            case 24:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    UiHelpers.postDialogAction(view, 10, new Handler(), 100L);
                }

                return;
            // Ids 25 and 26 call the save methods that id 3 uses for the "pe" and "spe" pages, but
            // skip its pending-code and dialog step.
            case 25:
                PowerPageHelper.applyAccessSettings();
                return;
            case 26:
                SpeakerProtectionUi.sendSpeakerProtection();
                return;
            case 27:
                // Only when offline does the tap act: the connection is closed first, then the
                // system Wi-Fi settings screen opens through its standard intent action. Online,
                // the tap is ignored.
                if (!MainActivity.deviceOnline) {
                    ConnectionCheck.closeConnection(MainActivity.appContextActivity);
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    MainActivity.appContextActivity.startActivity(intent);
                }

                return;
            case 28:
                // Ids 28 and 29 light the panel, set its account icon and post a task. Id 28 waits
                // 100 ms for TASK_22; the default waits 200 ms for TASK_21.
                ControlPanel.panel.setBackgroundResource(R.drawable.style_on);
                ControlPanel.accountIcon.setBackgroundResource(R.drawable.icon_account_manager);
                (new Handler()).postDelayed(UiActionTask.TASK_22, 100L);
                return;
            default:
                ControlPanel.panel.setBackgroundResource(R.drawable.style_on);
                ControlPanel.accountIcon.setBackgroundResource(R.drawable.icon_account_user);
                (new Handler()).postDelayed(UiActionTask.TASK_21, 200L);
                return;
        }
    }
}
