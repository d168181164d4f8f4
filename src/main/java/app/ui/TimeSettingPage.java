/*
 * Backs a page for viewing and setting date and time, with its values and views kept in public
 * static fields. showTimeSettingPage inflates or reuses the page, shows the auto-sync switch and
 * current time, copies MainActivity's clock values into the start fields and binds the rows and
 * the apply button. Each update method wraps one field into its range and writes it to its
 * TextView, so that TextView field must be set before the call. saveTimeSettings packs the start
 * fields into a string for the send dialog.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class TimeSettingPage {
    public static boolean dayUpHeld;

    /**
     * The start fields are the values shown in the two rows and sent by saveTimeSettings;
     * showTimeSettingPage refreshes them from MainActivity only while the apply button is hidden.
     */
    public static int startMonth;

    public static int startDay;

    public static int startWeekday;

    public static boolean hourUpHeld;

    public static boolean hourDownHeld;

    public static boolean yearUpHeld;
    public static boolean minuteDownHeld;
    public static boolean minuteUpHeld;
    public static boolean yearDownHeld;

    public static boolean monthUpHeld;
    public static boolean monthDownHeld;

    public static TextView yearText;
    public static TextView hourText;
    public static TextView minuteText;

    public static boolean dayDownHeld;

    public static TextView dayText;

    public static TextView monthText;

    /**
     * year, hour, minute, month and day are the fields the update methods wrap and display, kept
     * apart from the start fields.
     */
    public static int year;
    public static int startHour;
    public static int startMinute;
    public static int startYear;
    public static int hour;
    public static int minute;
    public static int month;
    public static int day;
    public static int weekday;

    public static TextView weekdayText;

    // Wraps the day value: the first six months have 31 days, the rest 30.
    @SuppressLint("")
    public static void updateDayDisplay() {
        // Checks run in order against the current month: day 32 in month 3 becomes 1, day 31 in
        // month 8 becomes 1, and day 0 becomes 31 in month 5 or 30 in month 9.
        if ((TimeSettingPage.day >= 32) & (month <= 6)) {
            TimeSettingPage.day = 1;
        }
        if ((TimeSettingPage.day >= 31) & (month >= 7)) {
            TimeSettingPage.day = 1;
        }
        if ((TimeSettingPage.day < 1) & (month <= 6)) {
            TimeSettingPage.day = 31;
        }
        if ((TimeSettingPage.day < 1) & (month >= 7)) {
            TimeSettingPage.day = 30;
        }
        // Values below 10 get a leading zero, so 5 shows as 05.
        if (TimeSettingPage.day < 10) {
            dayText.setText("0" + TimeSettingPage.day);
        } else {
            dayText.setText(Integer.toString(TimeSettingPage.day));
        }
    }

    @SuppressLint("")
    public static void updateHourDisplay() {
        // Any value of 24 or more becomes 0 and any negative becomes 23, so 25 also becomes 0, not
        // 1.
        if (TimeSettingPage.hour >= 24) {
            TimeSettingPage.hour = 0;
        }
        if (TimeSettingPage.hour < 0) {
            TimeSettingPage.hour = 23;
        }
        if (TimeSettingPage.hour < 10) {
            hourText.setText("0" + TimeSettingPage.hour);
        } else {
            hourText.setText(Integer.toString(TimeSettingPage.hour));
        }
    }

    @SuppressLint("")
    public static void updateMinuteDisplay() {
        // Same one-step wrap as the hour: 60 or more becomes 0, any negative becomes 59.
        if (TimeSettingPage.minute >= 60) {
            TimeSettingPage.minute = 0;
        }
        if (TimeSettingPage.minute < 0) {
            TimeSettingPage.minute = 59;
        }
        if (TimeSettingPage.minute < 10) {
            minuteText.setText("0" + TimeSettingPage.minute);
        } else {
            minuteText.setText(Integer.toString(TimeSettingPage.minute));
        }
    }

    @SuppressLint("")
    public static void updateMonthDisplay() {
        // The month is wrapped first (13 or more to 1, below 1 to 12), so the day check below sees
        // a valid month.
        if (month >= 13) {
            month = 1;
        }
        if (month < 1) {
            month = 12;
        }
        if (month < 10) {
            monthText.setText("0" + month);
        } else {
            monthText.setText(Integer.toString(month));
        }
        // Moving into months 7 to 12 with day 31 lowers the day to 30, the largest those months
        // allow in updateDayDisplay.
        if ((month >= 7) & (TimeSettingPage.day == 31)) {
            TimeSettingPage.day = 30;
            dayText.setText(Integer.toString(30));
        }
    }

    @SuppressLint({"InflateParams", ""})
    public static void showTimeSettingPage() {
        // Inflation happens only when currentState differs from the value stored at the end of
        // this method; otherwise the bindings below apply to the page already in currentPageView.
        if (!MainActivity.currentState.equals("")) {
            MainActivity.currentTitleView = LayoutInflater.
                    from(MainActivity.appContextActivity).inflate(R.
                    layout.title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            ((TextView) MainActivity.currentTitleView.findViewById(R.
                    id.titleText1)).setText(R.string.time);
            MainActivity.currentPageView = LayoutInflater.
                    from(MainActivity.appContextActivity).inflate(R.
                    layout.page_setting_time, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
        }
        RelativeLayout relativeLayout1 = MainActivity.currentPageView.
                findViewById(R.id.relativeLayout1);
        RelativeLayout relativeLayout2 = MainActivity.currentPageView.
                findViewById(R.id.relativeLayout2);
        RelativeLayout relativeLayout3 = MainActivity.currentPageView.
                findViewById(R.id.relativeLayout3);
        LinearLayout linearLayout = MainActivity.currentPageView.findViewById(R.id.linearLayout);
        ImageView switchButton1 = MainActivity.currentPageView.findViewById(R.id.switchButton1);
        TextView textView = MainActivity.currentPageView.findViewById(R.id.text);
        TextView text1View = MainActivity.currentPageView.findViewById(R.id.text1);
        TextView text2View = MainActivity.currentPageView.findViewById(R.id.text2);
        TextView currentTimeView = MainActivity.currentPageView.findViewById(R.id.currentTime);
        TextView currentDateView = MainActivity.currentPageView.findViewById(R.id.currentDate);
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
            relativeLayout2.setBackgroundResource(R.drawable.click_effect);
            relativeLayout3.setBackgroundResource(R.drawable.click_effect);
        }
        // With autoTimeSync on, linearLayout is made INVISIBLE, so it keeps its space in the
        // layout, and the label takes colorPrimary; with it off, the block is shown and the label
        // takes colorText2.
        if (MainActivity.autoTimeSync) {
            switchButton1.setBackgroundResource(R.drawable.switch_on);
            linearLayout.setVisibility(View.INVISIBLE);
            textView.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            switchButton1.setBackgroundResource(R.drawable.switch_off);
            linearLayout.setVisibility(View.VISIBLE);
            textView.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText2));
        }
        // When clockRunning is false only the time view gets the unknown text; the date view keeps
        // its existing text.
        if (MainActivity.clockRunning) {
            currentTimeView.setText(MainActivity.timeText);
            currentDateView.setText(MainActivity.dateText);
        } else {
            currentTimeView.setText(R.string.unknown);
        }
        // While applyVisible is true neither the start fields nor the two row texts are refreshed
        // from MainActivity, so values set since the last refresh are kept.
        if (!MainActivity.applyVisible) {
            startHour = MainActivity.hourValue;
            startMinute = MainActivity.minuteValue;
            startYear = MainActivity.yearValue;
            startMonth = MainActivity.monthValue;
            startDay = MainActivity.dayValue;
            startWeekday = MainActivity.weekdayValue;
            text1View.setText(AppHelpers.formatTime(startHour, startMinute));
            text2View.setText(AppHelpers.formatDate(startYear, startMonth, startDay));
        }
        relativeLayout1.setOnClickListener(new ImageClickListener(switchButton1, 5));
        relativeLayout2.setOnClickListener(new ButtonClickListener2(text1View, 2));
        relativeLayout3.setOnClickListener(new ButtonClickListener2(text2View, 3));
        MainActivity.applyButton.setOnClickListener(ActionClickListener4.ACTION_16);
        MainActivity.currentState = "";
    }

    public static void saveTimeSettings() {
        // A pending code of 1 is set when the device is online, otherwise the apply button is
        // hidden; this runs whether or not the access check below passes.
        if (MainActivity.deviceOnline) {
            PendingState.setPendingCode(1);
        } else {
            MainActivity.hideApplyButton();
        }
        // The dialog is shown only when AppHelpers.isAccessAllowed returns true for
        // myAccountAccessChangeSettings. For example, 14:05 on 1402/3/7 with weekday 2 packs as
        // the chars 14, 5, 0, 2, 3, 7, 2.
        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            // Each value is sent as one char, in the clock sync's order; the seconds are 0 and
            // the year is stored offset by 1400.
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{}) +
                    (char) startHour +
                    (char) startMinute +
                    (char) 0 +
                    (char) (startYear - 1400) +
                    (char) startMonth +
                    (char) startDay +
                    (char) startWeekday);
            // Clearing statusReceived makes the first check in RelayState.pollStatusFlags fire
            // again on its next call.
            ScenarioRunner.statusReceived = false;
        }
    }

    @SuppressLint("")
    public static void updateYearDisplay() {
        // The year stays within 1400 to 1499: 1500 or more becomes 1400 and anything below 1400
        // becomes 1499, so the value always has four digits and needs no padding.
        if (year >= 1500) {
            year = 1400;
        }
        if (year < 1400) {
            year = 1499;
        }
        yearText.setText(Integer.toString(year));
    }

}
