/*
 * Shows the edit page for one of five security modes and sends its settings back to the device.
 * showModePage stores the mode number, copies that mode's name, schedules and minutes from
 * MainActivity into static fields, and fills the page from them. The apply button routes to
 * ClickDispatcher id 23, which calls sendSettingsCommand; ClickDispatcher id 3 does so as well on
 * this page. That method packs the fields into a command string and hands it to the send
 * confirmation dialog. showModePage must run before sendSettingsCommand, because
 * sendSettingsCommand unboxes pageMode and minuteDuration.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SecurityModePage {
    public static Integer pendingValue;
    /**
     * Values 0 to 2 select the three arm modes, 3 the 24-hour zone and 4 the fire alarm. The value
     * decides both the page layout and the packet format.
     */
    public static Integer pageMode;
    /**
     * Set only for modes 3 and 4; modes 0 to 2 leave it with any earlier value.
     */
    public static Boolean enabledState;
    /**
     * Set only for modes 0 to 2, as is alternateSchedule. An empty name is sent as the noName
     * string.
     */
    public static String securityName;
    /**
     * A copy of the mode's schedule, so edits on the page leave MainActivity's arrays unchanged.
     */
    public static boolean[] activeSchedule;
    public static boolean[] alternateSchedule;
    /**
     * The stored value is one less than the one shown: 0 is shown as 1 minute, 29 as 30. The
     * stored value is the one that gets sent.
     */
    public static Integer minuteDuration;

    public static void sendSettingsCommand() {
        // Online, pending code 1 is recorded; offline, the apply button is hidden. This step comes
        // before the access check, so it runs even when nothing is sent.
        if (MainActivity.deviceOnline) {
            PendingState.setPendingCode(1);
        } else {
            MainActivity.hideApplyButton();
        }

        // Example for mode 1, minutes 29 and name "Night": 0x16, '0', char 1, the packed schedule,
        // char 29, the packed alternate schedule, "Night", then char 0.
        if (pageMode <= 2) {
            int mode = pageMode;
            String name = securityName;
            boolean[] schedule = activeSchedule;
            int minutes = minuteDuration;
            boolean[] altSchedule = alternateSchedule;
            if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                String sentName = name;
                if (name.equals("")) {
                    sentName = MainActivity.appContextActivity.getResources().getString(R.string.noName);
                }

                // Start byte 0x16, command '0', mode, schedule bits, minutes, alternate bits, name, terminator
                SmsWifiDialogs.showSendConfirmDialog("" + '\u0016' + "0" + (char) mode + AppHelpers.packBitsToChar(schedule) + (char) minutes + AppHelpers.packBitsToChar(altSchedule) + sentName + (char) 0);
                // statusReceived is cleared only when the command was offered. Without access it keeps
                // its value.
                ScenarioRunner.statusReceived = false;
            }
        }

        // Modes 3 and 4 send no name and no terminator: 0x16, then '1' for mode 3 or '2' for mode
        // 4, the enabled byte 1 or 0, the packed schedule and the minutes char.
        if (pageMode == 3) {
            Boolean enabled = enabledState;
            boolean[] schedule = activeSchedule;
            int minutes = minuteDuration;
            if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                SmsWifiDialogs.showSendConfirmDialog("" + '\u0016' + "1" + (char) (enabled ? 1 : 0) + AppHelpers.packBitsToChar(schedule) + (char) minutes);
                ScenarioRunner.statusReceived = false;
            }
        }

        if (pageMode == 4) {
            Boolean enabled = enabledState;
            boolean[] schedule = activeSchedule;
            int minutes = minuteDuration;
            if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
                SmsWifiDialogs.showSendConfirmDialog("" + '\u0016' + "2" + (char) (enabled ? 1 : 0) + AppHelpers.packBitsToChar(schedule) + (char) minutes);
                ScenarioRunner.statusReceived = false;
            }
        }

    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    public static void showModePage(int mode) {
        // pageMode is assigned even when the reload below is skipped. So a call on the "sye" page
        // with a new mode changes the layout choice but keeps the fields loaded for the earlier
        // mode.
        pageMode = mode;

        // Only when arriving from another page are the title and page layouts inflated, the
        // slide-in animation started and the mode's values copied in.
        if (!MainActivity.currentState.equals("sye")) {
            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleFrame.removeAllViews();
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_security_edit_mode, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);

            if (pageMode == 0) {
                securityName = MainActivity.armMode1Name;
                // Each array is copied at its stored length, so edits stay local until a send.
                activeSchedule = new boolean[MainActivity.armMode1Schedule.length];
                System.arraycopy(MainActivity.armMode1Schedule, 0, activeSchedule, 0, activeSchedule.length);
                alternateSchedule = new boolean[MainActivity.armMode1AltSchedule.length];
                System.arraycopy(MainActivity.armMode1AltSchedule, 0, alternateSchedule, 0, alternateSchedule.length);
                minuteDuration = MainActivity.armMode1Minutes;
            }

            if (pageMode == 1) {
                securityName = MainActivity.armMode2Name;
                activeSchedule = new boolean[MainActivity.armMode2Schedule.length];
                System.arraycopy(MainActivity.armMode2Schedule, 0, activeSchedule, 0, activeSchedule.length);
                alternateSchedule = new boolean[MainActivity.armMode2AltSchedule.length];
                System.arraycopy(MainActivity.armMode2AltSchedule, 0, alternateSchedule, 0, alternateSchedule.length);
                minuteDuration = MainActivity.armMode2Minutes;
            }

            if (pageMode == 2) {
                securityName = MainActivity.armMode3Name;
                activeSchedule = new boolean[MainActivity.armMode3Schedule.length];
                System.arraycopy(MainActivity.armMode3Schedule, 0, activeSchedule, 0, activeSchedule.length);
                alternateSchedule = new boolean[MainActivity.armMode3AltSchedule.length];
                System.arraycopy(MainActivity.armMode3AltSchedule, 0, alternateSchedule, 0, alternateSchedule.length);
                minuteDuration = MainActivity.armMode3Minutes;
            }

            if (pageMode == 3) {
                activeSchedule = new boolean[MainActivity.zone24HourSchedule.length];

                for (int i = 0; i < activeSchedule.length; ++i) {
                    activeSchedule[i] = MainActivity.zone24HourSchedule[i];
                }

                minuteDuration = MainActivity.zone24HourMinutes;
                enabledState = MainActivity.zone24HourEnabled;
            }

            if (pageMode == 4) {
                activeSchedule = new boolean[MainActivity.fireAlarmSchedule.length];

                for (int i = 0; i < activeSchedule.length; ++i) {
                    activeSchedule[i] = MainActivity.fireAlarmSchedule[i];
                }

                minuteDuration = MainActivity.fireAlarmMinutes;
                enabledState = MainActivity.fireAlarmEnabled;
            }
        }

        // Views are looked up in the current title and page views, so on a repeat call they are
        // the ones inflated by the first call.
        TextView titleText = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1);
        TextView subtitleText = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText2);
        RelativeLayout switchRow = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        View secondRow = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout2);
        View thirdRow = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout3);
        View fourthRow = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout4);
        View fifthRow = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout5);
        View switchSection = (LinearLayout) MainActivity.currentPageView.findViewById(R.id.linearLayout1);
        View nameSection = (LinearLayout) MainActivity.currentPageView.findViewById(R.id.linearLayout2);
        View scheduleSection = (LinearLayout) MainActivity.currentPageView.findViewById(R.id.linearLayout3);
        View alternateSection = (LinearLayout) MainActivity.currentPageView.findViewById(R.id.linearLayout4);
        TextView headerText = (TextView) MainActivity.currentPageView.findViewById(R.id.text);
        TextView modeNameText = (TextView) MainActivity.currentPageView.findViewById(R.id.securityModeName);
        TextView scheduleText = (TextView) MainActivity.currentPageView.findViewById(R.id.text1);
        TextView minutesText = (TextView) MainActivity.currentPageView.findViewById(R.id.text2);
        TextView alternateText = (TextView) MainActivity.currentPageView.findViewById(R.id.text3);
        ImageView switchButton = (ImageView) MainActivity.currentPageView.findViewById(R.id.switchButton);
        // The arm modes show the stored MainActivity name in the subtitle and the edited
        // securityName in the name row. The alternate row reads enable if any of its slots is set.
        if (pageMode <= 2) {
            if (pageMode == 0) {
                titleText.setText(R.string.armButton1);
                subtitleText.setText(MainActivity.armMode1Name);
            }

            if (pageMode == 1) {
                titleText.setText(R.string.armButton2);
                subtitleText.setText(MainActivity.armMode2Name);
            }

            if (pageMode == 2) {
                titleText.setText(R.string.armButton3);
                subtitleText.setText(MainActivity.armMode3Name);
            }

            switchSection.setVisibility(View.GONE);
            nameSection.setVisibility(View.VISIBLE);
            scheduleSection.setVisibility(View.VISIBLE);
            alternateSection.setVisibility(View.VISIBLE);
            modeNameText.setText(securityName);

            boolean anyAlternate = false;
            for (boolean slot : alternateSchedule) {
                if (slot) {
                    anyAlternate = true;
                    break;
                }
            }

            alternateText.setText(anyAlternate ? R.string.enable : R.string.disable);
        }

        // Shown for every mode as minuteDuration plus one; a stored 4 reads "5" followed by the
        // minute string.
        minutesText.setText(minuteDuration + 1 + " " + MainActivity.appContextActivity.getResources().getString(R.string.minute));

        boolean anySelected = false;
        for (boolean slot : activeSchedule) {
            if (slot) {
                anySelected = true;
                break;
            }
        }

        // Reads custom when at least one slot is set, and noSelected when none is set or the array
        // is empty.
        scheduleText.setText(anySelected ? R.string.custom : R.string.noSelected);

        if (pageMode == 3) {
            titleText.setText(R.string.zone24Hour);
            headerText.setText(R.string.zone24Hour);
            switchSection.setVisibility(View.VISIBLE);
            nameSection.setVisibility(View.GONE);
            scheduleSection.setVisibility(View.VISIBLE);
            alternateSection.setVisibility(View.GONE);
        }

        if (pageMode == 4) {
            titleText.setText(R.string.fireAlarm);
            headerText.setText(R.string.fireAlarm);
            switchSection.setVisibility(View.VISIBLE);
            nameSection.setVisibility(View.GONE);
            scheduleSection.setVisibility(View.VISIBLE);
            alternateSection.setVisibility(View.GONE);
        }

        // For modes 3 and 4, a disabled switch hides the schedule row again after it was made
        // visible above. Only these two modes get a listener on the switch row.
        if (pageMode == 3 || pageMode == 4) {
            if (enabledState) {
                switchButton.setBackgroundResource(R.drawable.switch_on);
                subtitleText.setText(R.string.enable);
            } else {
                switchButton.setBackgroundResource(R.drawable.switch_off);
                subtitleText.setText(R.string.disable);
                scheduleSection.setVisibility(View.GONE);
            }

            switchRow.setOnClickListener(new ImageClickListener(switchButton, 0));
        }

        // From API 21 the rows get click_effect. Below 21, ClickDispatcher swaps the background by
        // hand on a tap.
        if (MainActivity.sdkVersion >= 21) {
            switchRow.setBackgroundResource(R.drawable.click_effect);
            secondRow.setBackgroundResource(R.drawable.click_effect);
            thirdRow.setBackgroundResource(R.drawable.click_effect);
            fourthRow.setBackgroundResource(R.drawable.click_effect);
            fifthRow.setBackgroundResource(R.drawable.click_effect);
        }

        // Ids 19, 20, 21 and 22: each is gated by MainActivity.enabled and posts a UiHelpers
        // dialog action after 100 ms.
        secondRow.setOnClickListener(ClickDispatcher.pulseEffectAction);
        thirdRow.setOnClickListener(ClickDispatcher.pulseEffectAltAction);
        fourthRow.setOnClickListener(ClickDispatcher.pulseEffectThirdAction);
        fifthRow.setOnClickListener(ClickDispatcher.pulseEffectFourthAction);
        MainActivity.applyButton.setOnClickListener(ClickDispatcher.modeSettingsClickAction);
        // currentState is set last, so the check at the top still sees the previous page during
        // this call. A later call on this page skips inflation and reloading.
        MainActivity.currentState = "sye";
    }
}
