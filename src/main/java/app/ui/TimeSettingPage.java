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
    public static boolean syncEnabled;

    public static int sliderOne;

    public static int sliderTwo;

    public static int sliderThree;

    public static boolean hourEnabled;

    public static boolean minuteEnabled;

    public static boolean yearEnabled;
    public static boolean monthEnabled;
    public static boolean dayEnabled;
    public static boolean ampmEnabled;

    public static boolean repeatEnabled;
    public static boolean weekdayEnabled;

    public static TextView startText;
    public static TextView hourText;
    public static TextView minuteText;

    public static boolean alarmEnabled;

    public static TextView dayText;

    public static TextView monthText;

    public static int startValue;
    public static int startHour;
    public static int startMinute;
    public static int timeZoneOffset;
    public static int hour;
    public static int minute;
    public static int day;
    public static int daysInMonth;
    public static int yearValue;

    public static TextView extraText;

    // Wraps the day value: the first six months have 31 days, the rest 30.
    @SuppressLint("")
    public static void updateDayDisplay() {
        if ((TimeSettingPage.daysInMonth >= 32) & (day <= 6)) {
            TimeSettingPage.daysInMonth = 1;
        }
        if ((TimeSettingPage.daysInMonth >= 31) & (day >= 7)) {
            TimeSettingPage.daysInMonth = 1;
        }
        if ((TimeSettingPage.daysInMonth < 1) & (day <= 6)) {
            TimeSettingPage.daysInMonth = 31;
        }
        if ((TimeSettingPage.daysInMonth < 1) & (day >= 7)) {
            TimeSettingPage.daysInMonth = 30;
        }
        if (TimeSettingPage.daysInMonth < 10) {
            dayText.setText("0" + TimeSettingPage.daysInMonth);
        } else {
            dayText.setText(Integer.toString(TimeSettingPage.daysInMonth));
        }
    }

    @SuppressLint("")
    public static void updateHourDisplay() {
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
        if (day >= 13) {
            day = 1;
        }
        if (day < 1) {
            day = 12;
        }
        if (day < 10) {
            monthText.setText("0" + day);
        } else {
            monthText.setText(Integer.toString(day));
        }
        if ((day >= 7) & (TimeSettingPage.daysInMonth == 31)) {
            TimeSettingPage.daysInMonth = 30;
            dayText.setText(Integer.toString(30));
        }
    }

    @SuppressLint({"InflateParams", ""})
    public static void showTimeSettingPage() {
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
        if (MainActivity.autoTimeSync) {
            switchButton1.setBackgroundResource(R.drawable.switch_on);
            linearLayout.setVisibility(View.INVISIBLE);
            textView.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            switchButton1.setBackgroundResource(R.drawable.switch_off);
            linearLayout.setVisibility(View.VISIBLE);
            textView.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorText2));
        }
        if (MainActivity.clockRunning) {
            currentTimeView.setText(MainActivity.timeText);
            currentDateView.setText(MainActivity.dateText);
        } else {
            currentTimeView.setText(R.string.unknown);
        }
        if (!MainActivity.applyVisible) {
            startHour = MainActivity.hourValue;
            startMinute = MainActivity.minuteValue;
            timeZoneOffset = MainActivity.yearValue;
            sliderOne = MainActivity.monthValue;
            sliderTwo = MainActivity.dayValue;
            sliderThree = MainActivity.weekdayValue;
            text1View.setText(AppHelpers.formatTime(startHour, startMinute));
            text2View.setText(AppHelpers.formatDate(timeZoneOffset, sliderOne, sliderTwo));
        }
        relativeLayout1.setOnClickListener(new ImageClickListener(switchButton1, 5));
        relativeLayout2.setOnClickListener(new ButtonClickListener2(text1View, 2));
        relativeLayout3.setOnClickListener(new ButtonClickListener2(text2View, 3));
        MainActivity.applyButton.setOnClickListener(ActionClickListener4.ACTION_16);
        MainActivity.currentState = "";
    }

    public static void saveTimeSettings() {
        if (MainActivity.deviceOnline) {
            PendingState.setPendingCode(1);
        } else {
            MainActivity.hideApplyButton();
        }
        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            // Each value is sent as one char, in the clock sync's order; the seconds are 0 and
            // the year is stored offset by 1400.
            SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{}) +
                    (char) startHour +
                    (char) startMinute +
                    (char) 0 +
                    (char) (timeZoneOffset - 1400) +
                    (char) sliderOne +
                    (char) sliderTwo +
                    (char) sliderThree);
            ScenarioRunner.statusReceived = false;
        }
    }

    @SuppressLint("")
    public static void updateCountDisplay() {
        if (startValue >= 1500) {
            startValue = 1400;
        }
        if (startValue < 1400) {
            startValue = 1499;
        }
        startText.setText(Integer.toString(startValue));
    }

}
