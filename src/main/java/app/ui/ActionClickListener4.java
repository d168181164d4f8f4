/*
 * Handles clicks for several screens through one listener type. Each instance holds a fixed action
 * number, and onClick switches on it to save pages, cancel dialogs, or step the date and time
 * fields of TimeSettingPage. Several actions share a gate, MainActivity.enabled: they run only
 * while it is true, set it to false, call MainActivity.scheduleRefresh, and post follow-up work on
 * a Handler 200 or 300 ms later. Further gated taps do nothing until the gate is set back to true,
 * which UiActionTask number 10 does. Every date and time step also posts a task on the tapped view
 * 100 ms later.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Instances keep no state besides actionId, so one shared instance per number can be attached to
 * any number of views.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * There are thirty shared instances, one per action number from 0 to 29, declared in text
     * order rather than numeric order. ACTION_29 has no case of its own and reaches the default
     * branch.
     */
    public static final ActionClickListener4 ACTION_0 = new ActionClickListener4(0);
    public static final ActionClickListener4 ACTION_1 = new ActionClickListener4(1);
    public static final ActionClickListener4 ACTION_10 = new ActionClickListener4(10);
    public static final ActionClickListener4 ACTION_11 = new ActionClickListener4(11);
    public static final ActionClickListener4 ACTION_12 = new ActionClickListener4(12);
    public static final ActionClickListener4 ACTION_13 = new ActionClickListener4(13);
    public static final ActionClickListener4 ACTION_14 = new ActionClickListener4(14);
    public static final ActionClickListener4 ACTION_15 = new ActionClickListener4(15);
    public static final ActionClickListener4 ACTION_16 = new ActionClickListener4(16);
    public static final ActionClickListener4 ACTION_17 = new ActionClickListener4(17);
    public static final ActionClickListener4 ACTION_18 = new ActionClickListener4(18);
    public static final ActionClickListener4 ACTION_19 = new ActionClickListener4(19);
    public static final ActionClickListener4 ACTION_2 = new ActionClickListener4(2);
    public static final ActionClickListener4 ACTION_20 = new ActionClickListener4(20);
    public static final ActionClickListener4 ACTION_21 = new ActionClickListener4(21);
    public static final ActionClickListener4 ACTION_22 = new ActionClickListener4(22);
    public static final ActionClickListener4 ACTION_23 = new ActionClickListener4(23);
    public static final ActionClickListener4 ACTION_24 = new ActionClickListener4(24);
    public static final ActionClickListener4 ACTION_25 = new ActionClickListener4(25);
    public static final ActionClickListener4 ACTION_26 = new ActionClickListener4(26);
    public static final ActionClickListener4 ACTION_27 = new ActionClickListener4(27);
    public static final ActionClickListener4 ACTION_28 = new ActionClickListener4(28);
    public static final ActionClickListener4 ACTION_29 = new ActionClickListener4(29);
    public static final ActionClickListener4 ACTION_3 = new ActionClickListener4(3);
    public static final ActionClickListener4 ACTION_4 = new ActionClickListener4(4);
    public static final ActionClickListener4 ACTION_5 = new ActionClickListener4(5);
    public static final ActionClickListener4 ACTION_6 = new ActionClickListener4(6);
    public static final ActionClickListener4 ACTION_7 = new ActionClickListener4(7);
    public static final ActionClickListener4 ACTION_8 = new ActionClickListener4(8);
    public static final ActionClickListener4 ACTION_9 = new ActionClickListener4(9);
    /**
     * This is fixed at construction. Every value outside 0 to 28, negatives included, takes the
     * default branch.
     */
    public final int actionId;

    /**
     * Any int is accepted. For example, new ActionClickListener4(-1) behaves exactly like
     * ACTION_29.
     */
    public ActionClickListener4(int i) {
        this.actionId = i;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in return, so no case falls through into the next one.
        switch (this.actionId) {
            case 0:
                // Both radio flags are cleared before buildBatteryPage runs, so that call sees
                // them as false. The apply button is shown only after the rebuild.
                BatteryPage.radioState1 = false;
                BatteryPage.radioState2 = false;
                BatteryPage.buildBatteryPage();
                MainActivity.showApplyButton();
                return;
            case 1:
                BatteryPage.saveBatterySettings();
                return;
            case 2:
                // This is a gated action: it runs only while MainActivity.enabled is true, and a
                // second tap before the gate is reopened returns without effect. enabled is a
                // Boolean that is unboxed here, so it must be non-null.
                if (MainActivity.enabled.booleanValue()) {
                    // The gate is closed before any other step. A repeated tap, handled after this
                    // one returns, therefore sees false and cannot post the follow-up a second
                    // time.
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // The pressed background is set by hand only below API level 21. At 21 and
                    // above the view keeps the background it already has.
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    // The tapped view and a new Handler on the calling thread are passed with
                    // action number 18 and a 300 ms delay. The other gated buttons that call
                    // postDialogAction use 100 ms.
                    UiHelpers.postDialogAction(view, 18, new Handler(), 300L);
                    return;
                }
                return;
            case 3:
                // This cancels the dialog kept in RelaySettingsPage.settingsDialog, which must
                // already have been created when this button is tapped.
                RelaySettingsPage.settingsDialog.cancel();
                return;
            case 4:
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // The floating frame gets its pressed drawable at once, so the press is
                    // visible while the posted runnable waits its 200 ms.
                    RemoteSettingsDialog.remoteLayout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(UiActionRunnable.SHOW_EDIT_NAME_DIALOG, 200);
                    return;
                }
                return;
            case 5:
                // Actions 5 and 6 do the same thing, as do actions 8 and 9, so either number can
                // serve that dialog's buttons.
                RemoteSettingsDialog.dialog.cancel();
                return;
            case 6:
                RemoteSettingsDialog.dialog.cancel();
                return;
            case 7:
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    RemoteDialogs2.layout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    // This matches action 4 step for step, but uses RemoteDialogs2.layout and a
                    // different runnable.
                    new Handler().postDelayed(UiActionRunnable.ADD_SECURITY_REMOTE, 200);
                    return;
                }
                return;
            case 8:
                RemoteDialogs2.dialog.cancel();
                return;
            case 9:
                RemoteDialogs2.dialog.cancel();
                return;
            case 10: {
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    // Actions 10, 11, 12 and 14 differ only in the number passed here: 21, 22, 20
                    // and 23 respectively, each with a 100 ms delay.
                    UiHelpers.postDialogAction(view, 21, new Handler(), 100L);
                    return;
                }
                return;
            }
            case 11: {
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogAction(view, 22, new Handler(), 100L);
                    return;
                }
                return;
            }
            case 12: {
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogAction(view, 20, new Handler(), 100L);
                    return;
                }
                return;
            }
            case 13:
                SimPageHelper.simDialog.cancel();
                // The flag is cleared after the cancel, so dialogShowing reads false once
                // simDialog is gone. Action 15 cancels secondDialog without touching this flag.
                SimPageHelper.dialogShowing = false;
                return;
            case 14: {
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogAction(view, 23, new Handler(), 100L);
                    return;
                }
                return;
            }
            case 15:
                SimPageHelper.secondDialog.cancel();
                return;
            case 16:
                TimeSettingPage.saveTimeSettings();
                return;
            case 17: {
                // This steps forward through seven weekday indexes, where 0 is Saturday and 6 is
                // Friday. For example, 6 becomes 7, the check resets it to 0, and the text shows
                // Saturday. Any start of 6 or more lands on 0.
                int next = TimeSettingPage.weekday + 1;
                TimeSettingPage.weekday = next;
                if (next >= 7) {
                    TimeSettingPage.weekday = 0;
                }
                // A start below -1 is still negative after the step. For example, -3 becomes -2,
                // no branch below matches, and the weekday text keeps its old value.
                int weekday = TimeSettingPage.weekday;
                if (weekday == 0) {
                    TimeSettingPage.weekdayText.setText(R.string.saturday);
                } else if (weekday == 1) {
                    TimeSettingPage.weekdayText.setText(R.string.sunday);
                } else if (weekday == 2) {
                    TimeSettingPage.weekdayText.setText(R.string.monday);
                } else if (weekday == 3) {
                    TimeSettingPage.weekdayText.setText(R.string.tuesday);
                } else if (weekday == 4) {
                    TimeSettingPage.weekdayText.setText(R.string.wednesday);
                } else if (weekday == 5) {
                    TimeSettingPage.weekdayText.setText(R.string.thursday);
                } else if (weekday == 6) {
                    TimeSettingPage.weekdayText.setText(R.string.friday);
                }
                // Every date and time step ends the same way: the pressed drawable is set at once,
                // and a task on the same view is posted 100 ms later. The task number differs from
                // button to button.
                view.setBackgroundResource(R.drawable.style_relay_on);
                new Handler().postDelayed(new ViewActionTask(view, 3), 100);
                return;
            }
            case 18:
                // When yearDownHeld is set, this tap only clears the flag and leaves year
                // unchanged. Otherwise year drops by one with no bound applied on this line, so 5
                // becomes 4. The same held-flag pattern repeats for month, day, hour and minute in
                // both directions.
                if (!TimeSettingPage.yearDownHeld) {
                    TimeSettingPage.year = TimeSettingPage.year - 1;
                    TimeSettingPage.updateYearDisplay();
                } else {
                    TimeSettingPage.yearDownHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                new Handler().postDelayed(new ViewActionTask(view, 0), 100);
                return;
            case 19:
                if (!TimeSettingPage.monthDownHeld) {
                    // No wrap is applied on this line. For example, month 1 becomes 0 before
                    // updateMonthDisplay runs.
                    TimeSettingPage.month = TimeSettingPage.month - 1;
                    TimeSettingPage.updateMonthDisplay();
                } else {
                    TimeSettingPage.monthDownHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                // Year down posts a ViewActionTask, while month down and day down go through
                // UiHelpers.postDialogAction with numbers 29 and 26.
                UiHelpers.postDialogAction(view, 29, new Handler(), 100L);
                return;
            case 20:
                if (!TimeSettingPage.dayDownHeld) {
                    TimeSettingPage.day = TimeSettingPage.day - 1;
                    TimeSettingPage.updateDayDisplay();
                } else {
                    TimeSettingPage.dayDownHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 26, new Handler(), 100L);
                return;
            // This case steps backward, and 0 wraps to 6 (Friday). A negative index is left as it
            // is, and no branch below matches it, so the weekday text keeps its old value.
            case 21: {
                int current = TimeSettingPage.weekday;
                if (current > 0) {
                    TimeSettingPage.weekday = current - 1;
                } else if (current == 0) {
                    TimeSettingPage.weekday = 6;
                }
                // After the wrap, an index from 0 to 6 picks the same texts as forward stepping.
                // Backward stepping posts ViewActionTask number 4, and forward stepping posts
                // number 3.
                int weekday = TimeSettingPage.weekday;
                if (weekday == 0) {
                    TimeSettingPage.weekdayText.setText(R.string.saturday);
                } else if (weekday == 1) {
                    TimeSettingPage.weekdayText.setText(R.string.sunday);
                } else if (weekday == 2) {
                    TimeSettingPage.weekdayText.setText(R.string.monday);
                } else if (weekday == 3) {
                    TimeSettingPage.weekdayText.setText(R.string.tuesday);
                } else if (weekday == 4) {
                    TimeSettingPage.weekdayText.setText(R.string.wednesday);
                } else if (weekday == 5) {
                    TimeSettingPage.weekdayText.setText(R.string.thursday);
                } else if (weekday == 6) {
                    TimeSettingPage.weekdayText.setText(R.string.friday);
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                new Handler().postDelayed(new ViewActionTask(view, 4), 100);
                return;
            }
            case 22:
                // yearUpHeld is a separate flag from yearDownHeld. A pending held flag on the down
                // button therefore does not swallow a tap on the up button.
                if (!TimeSettingPage.yearUpHeld) {
                    TimeSettingPage.year = TimeSettingPage.year + 1;
                    TimeSettingPage.updateYearDisplay();
                } else {
                    TimeSettingPage.yearUpHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 24, new Handler(), 100L);
                return;
            case 23:
                if (!TimeSettingPage.monthUpHeld) {
                    TimeSettingPage.month = TimeSettingPage.month + 1;
                    TimeSettingPage.updateMonthDisplay();
                } else {
                    TimeSettingPage.monthUpHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                new Handler().postDelayed(new ViewActionTask(view, 5), 100);
                return;
            case 24:
                if (!TimeSettingPage.dayUpHeld) {
                    TimeSettingPage.day = TimeSettingPage.day + 1;
                    TimeSettingPage.updateDayDisplay();
                } else {
                    TimeSettingPage.dayUpHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 27, new Handler(), 100L);
                return;
            case 25:
                if (!TimeSettingPage.hourUpHeld) {
                    // No wrap is applied on this line. For example, hour 23 becomes 24 before
                    // updateHourDisplay runs.
                    TimeSettingPage.hour = TimeSettingPage.hour + 1;
                    TimeSettingPage.updateHourDisplay();
                } else {
                    TimeSettingPage.hourUpHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 25, new Handler(), 100L);
                return;
            case 26:
                if (!TimeSettingPage.minuteUpHeld) {
                    // This works like the hour step. Minute 59 becomes 60 on this line, and the
                    // display update follows.
                    TimeSettingPage.minute = TimeSettingPage.minute + 1;
                    TimeSettingPage.updateMinuteDisplay();
                } else {
                    TimeSettingPage.minuteUpHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                new Handler().postDelayed(new ViewActionTask(view, 2), 100);
                return;
            case 27:
                if (!TimeSettingPage.hourDownHeld) {
                    TimeSettingPage.hour = TimeSettingPage.hour - 1;
                    TimeSettingPage.updateHourDisplay();
                } else {
                    TimeSettingPage.hourDownHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogAction(view, 28, new Handler(), 100L);
                return;
            case 28:
                if (!TimeSettingPage.minuteDownHeld) {
                    // Minute 0 becomes -1 on this line. The display update then runs, and number 1
                    // is posted after 100 ms.
                    TimeSettingPage.minute = TimeSettingPage.minute - 1;
                    TimeSettingPage.updateMinuteDisplay();
                } else {
                    TimeSettingPage.minuteDownHeld = false;
                }
                view.setBackgroundResource(R.drawable.style_relay_on);
                new Handler().postDelayed(new ViewActionTask(view, 1), 100);
                return;
            default:
                // This branch is taken by action 29 and by any number outside 0 to 28. Like
                // actions 4 and 7 it is gated, marks a layout as pressed and posts its runnable
                // after 200 ms. UserDialog.layout must already exist.
                if (MainActivity.enabled.booleanValue()) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    UserDialog.layout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(UiActionRunnable.ADD_USER, 200);
                    return;
                }
                return;
        }
    }
}
