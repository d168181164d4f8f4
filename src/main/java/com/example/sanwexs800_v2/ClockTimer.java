/*
 * Keeps a local copy of the controller's clock ticking and repaints the status views once a
 * second, on the thread that started it. Each tick first advances the time fields on MainActivity
 * and rebuilds timeText and dateText from them. When LoadingViews is ready, it copies the signal,
 * battery, power, temperature and online fields into the title bar. It then refreshes the time
 * setting page, counts down the login timer, runs the relay check while no socket is running, and
 * blinks the home page while on battery.
 */
package com.example.sanwexs800_v2;

import android.os.CountDownTimer;
import android.view.View;

import com.example.sanwexs800_v2_sms_intent.R;

import app.ui.ClickDispatcher;
import app.ui.CoolerDialogHelper;
import app.ui.LoadingViews;
import app.ui.LoginController;
import app.ui.RelayState;
import app.ui.ScenarioRunner;
import app.ui.SmsWifiDialogs;
import app.ui.SocketManager;
import app.ui.TimeSettingPage;
import app.ui.VoiceMessageUi;

public final class ClockTimer extends CountDownTimer {
    /**
     * Ten minutes with a one-second interval; onFinish restarts it, so it keeps ticking until it
     * is cancelled.
     */
    public ClockTimer() {
        super(10 * (60 * 1000), 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // advance the controller clock by one second
        if (MainActivity.clockRunning) {
            // clockRunning is set only after a status frame has supplied the hour, minute and
            // second, so between frames the clock is advanced here.
            MainActivity.secondValue++;

            // Carries cascade within one tick: 23:59:59 becomes 23:59:60, then 23:60:00, then
            // 24:00:00, and finally 00:00:00. The day, month and year fields keep whatever the
            // last status frame set.
            if (MainActivity.secondValue >= 60) {
                MainActivity.minuteValue++;
                MainActivity.secondValue = 0;
            }
            if (MainActivity.minuteValue >= 60) {
                MainActivity.hourValue++;
                MainActivity.minuteValue = 0;
            }
            if (MainActivity.hourValue >= 24) {
                MainActivity.hourValue = 0;
            }

            // build the time text
            MainActivity.timeText = MainActivity.hourValue < 10 ? ("0" + MainActivity.hourValue) : Integer.toString(MainActivity.hourValue);

            // Each part is padded to two digits, so hour 7, minute 5 and second 9 give "07:05:09".
            MainActivity.timeText += MainActivity.minuteValue < 10 ? (":0" + MainActivity.minuteValue) : (":" + MainActivity.minuteValue);

            MainActivity.timeText += MainActivity.secondValue < 10 ? (":0" + MainActivity.secondValue) : (":" + MainActivity.secondValue);

            // build the date text
            MainActivity.dateText = Integer.toString(MainActivity.yearValue);

            // The date is year/month/day with the same padding, so year 1403, month 2 and day 9
            // give "1403/02/09".
            MainActivity.dateText += MainActivity.monthValue < 10 ? ("/0" + MainActivity.monthValue) : ("/" + MainActivity.monthValue);

            MainActivity.dateText += MainActivity.dayValue < 10 ? ("/0" + MainActivity.dayValue) : ("/" + MainActivity.dayValue);

            // name of the day of the week
            String value = "";

            // Weekday 0 is Saturday, and the count runs on to 6 for Friday; any other value leaves
            // the name empty, and the date text then starts with a space.
            switch (MainActivity.weekdayValue) {
                case 0 -> value = MainActivity.appContextActivity.getResources().getString(R.string.saturday);
                case 1 -> value = MainActivity.appContextActivity.getResources().getString(R.string.sunday);
                case 2 -> value = MainActivity.appContextActivity.getResources().getString(R.string.monday);
                case 3 -> value = MainActivity.appContextActivity.getResources().getString(R.string.tuesday);
                case 4 -> value = MainActivity.appContextActivity.getResources().getString(R.string.wednesday);
                case 5 -> value = MainActivity.appContextActivity.getResources().getString(R.string.thursday);
                case 6 -> value = MainActivity.appContextActivity.getResources().getString(R.string.friday);
            }

            // add the name of the day of the week before the date
            MainActivity.dateText = value + " " + MainActivity.dateText;

        }

        // refresh the title bar
        if (LoadingViews.ready) {
            // The click listener is assigned again on every tick, so it is in place again soon
            // after any rebuild.
            LoadingViews.connectLayout.setOnClickListener(ClickDispatcher.wifiOpenAction);

            // signal text
            if (MainActivity.signalText != null) {
                // The signal level block further down can hide this image again when the level is
                // zero or below.
                LoadingViews.signalText.setText(MainActivity.signalText);
                LoadingViews.signalImage.setVisibility(View.VISIBLE);
            } else LoadingViews.signalImage.setVisibility(View.INVISIBLE);

            // if battery information is received
            if (MainActivity.batteryLevel != null) {
                LoadingViews.batteryImage.setVisibility(View.VISIBLE);

                // Unknown battery state shows the off icon and an empty percentage.
                if (MainActivity.batteryKnown) {
                    if (MainActivity.powerPlugged) {
                        // Plugged in at 100 shows the plain icon, plugged in below 100 shows the
                        // up arrow, and unplugged shows the down arrow.
                        if (MainActivity.batteryLevel == 100)
                            LoadingViews.batteryImage.setBackgroundResource(R.drawable.icon_battery);
                        else LoadingViews.batteryImage.setBackgroundResource(R.drawable.icon_battery_arrow_up);
                    } else LoadingViews.batteryImage.setBackgroundResource(R.drawable.icon_battery_arrow_down);

                    LoadingViews.batteryText.setText(MainActivity.batteryLevel + "%");

                } else {
                    LoadingViews.batteryImage.setBackgroundResource(R.drawable.icon_battery_off);

                    LoadingViews.batteryText.setText(null);

                }
            } else {
                LoadingViews.batteryImage.setVisibility(View.INVISIBLE);

            }

            // if power information is received
            if (MainActivity.powerPlugged != null) {
                LoadingViews.powerImage.setVisibility(View.VISIBLE);

                if (MainActivity.powerPlugged) LoadingViews.powerImage.setBackgroundResource(R.drawable.icon_power_plug);
                else LoadingViews.powerImage.setBackgroundResource(R.drawable.icon_power_plug_off);
            } else {
                LoadingViews.powerImage.setVisibility(View.INVISIBLE);

            }

            // if the controller temperature is received
            if (MainActivity.batteryTemp != null) {
                // The shown value is the received one minus 30, so 55 is shown as "25".
                LoadingViews.temperatureText.setText((MainActivity.batteryTemp - 30) + "");

                LoadingViews.thermometerImage.setVisibility(View.VISIBLE);

            } else
                LoadingViews.thermometerImage.setVisibility(View.INVISIBLE);

            // if the connection state to the controller changed
            if (MainActivity.deviceOnline != LoadingViews.shownOnline) {

                // Runs only on a change against shownOnline; initViews sets shownOnline to the
                // opposite of deviceOnline, so the first tick after a rebuild always paints this.
                if (MainActivity.deviceOnline) {
                    LoadingViews.onlineText.setText(R.string.online);
                    LoadingViews.onlineText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));

                    LoadingViews.settingImage.setVisibility(View.GONE);
                    LoadingViews.settingImage.clearAnimation();

                } else {
                    LoadingViews.onlineText.setText(R.string.offline);
                    LoadingViews.onlineText.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorWarning));

                    LoadingViews.settingImage.setVisibility(View.VISIBLE);

                }

                // save the last received status
                LoadingViews.shownOnline = MainActivity.deviceOnline;
            }

            // Before the first status frame these texts are still null, and the views show
            // nothing.
            LoadingViews.timeText.setText(MainActivity.timeText);
            LoadingViews.dateText.setText(MainActivity.dateText);

            // signal level icon
            if (MainActivity.signalLevel != null) {
                if (MainActivity.signalLevel > 0) {
                    LoadingViews.signalImage.setVisibility(View.VISIBLE);

                    // Levels 1 to 4 each pick an icon; a level above 4 keeps the previous icon
                    // visible.
                    if (MainActivity.signalLevel == 1)
                        LoadingViews.signalImage.setBackgroundResource(R.drawable.icon_signal_gsm_1);
                    else if (MainActivity.signalLevel == 2)
                        LoadingViews.signalImage.setBackgroundResource(R.drawable.icon_signal_gsm_2);
                    else if (MainActivity.signalLevel == 3)
                        LoadingViews.signalImage.setBackgroundResource(R.drawable.icon_signal_gsm_3);
                    else if (MainActivity.signalLevel == 4)
                        LoadingViews.signalImage.setBackgroundResource(R.drawable.icon_signal_gsm_4);

                } else
                    LoadingViews.signalImage.setVisibility(View.INVISIBLE);

            }

            // The thermometer icon is set on every tick, whether or not its view is visible.
            LoadingViews.thermometerImage.setBackgroundResource(R.drawable.icon_thermometer);

        }

        // the time page's state name is blank, as are the login state's and other pages': refresh only the time page
        if (MainActivity.currentState.equals("") && MainActivity.currentPageView != null && MainActivity.currentPageView.findViewById(R.id.currentTime) != null) {
            // The time page shares the blank state name with other pages, so it is recognised by
            // its currentTime view.
            TimeSettingPage.showTimeSettingPage();
        }

        // login countdown
        if (LoginController.timerRunning) {
            // Decremented once per second. The text is mm:ss, so 75 shows "01:15", 65 shows
            // "01:05" and 8 shows "00:08".
            LoginController.timerSeconds--;

            if (LoginController.timerSeconds == 0) {
                LoginController.timerRunning = false;

                // The step is shown before the text is written, so the last tick still shows
                // "00:00".
                LoginController.showStep(6);

            }

            // show the remaining time as mm:ss
            if (LoginController.timerSeconds > 69)
                LoginController.timerText.setText("01:" + (LoginController.timerSeconds - 60));
            else if (LoginController.timerSeconds > 59)
                LoginController.timerText.setText("01:0" + (LoginController.timerSeconds - 60));
            else
                LoginController.timerText.setText(LoginController.timerSeconds > 9 ? ("00:" + LoginController.timerSeconds) : ("00:0" + LoginController.timerSeconds));

        }

        if (!SocketManager.running) {
            // With no socket running, the relay check is repeated once per second.
            RelayState.runRelayCheck();
        }

        if (MainActivity.isForeground) {
            if (MainActivity.deviceOnline)
                if (VoiceMessageUi.voiceDialogBuilt) {
                    // While online and the voice dialog is built, an empty command goes through
                    // the send dialog every second, and statusReceived is cleared.
                    SmsWifiDialogs.showSendConfirmDialog("");

                    ScenarioRunner.statusReceived = false;

                }

            if (MainActivity.powerPlugged != null) {
                // blink the home page while running without mains power
                if (!MainActivity.powerPlugged & MainActivity.powerAlertEnabled & MainActivity.currentState.equals("1")) {
                    // The flag toggles each second only on home state "1", when unplugged and with
                    // the power alert enabled; in every other case it is held at true.
                    MainActivity.readyFlag = !MainActivity.readyFlag;
                    CoolerDialogHelper.updateCoolerView();

                    // Redraws the grid's tiles so they pick up the toggled flag.
                    MainActivity.homeGrid.invalidateViews();

                } else MainActivity.readyFlag = true;

            }
        }
    }

    /**
     * Restarting here makes the ten-minute countdown repeat without end.
     */
    @Override
    public void onFinish() {
        // restart the timer
        start();
    }
}
