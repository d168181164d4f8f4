package com.example.sanwexs800_v2;

import android.os.CountDownTimer;

import app.ui.TimeSettingPage;
import app.ui.ScenarioEditor;

public final class CounterTimer extends CountDownTimer {
    public CounterTimer() {
        super(10000, 150);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // held buttons of the scenario editor
        if (ScenarioEditor.hourUpHeld) {
            // change the value and apply it
            ScenarioEditor.hour++;
            ScenarioEditor.updateHourText();
        }
        if (ScenarioEditor.minuteUpHeld) {
            // change the value and apply it
            ScenarioEditor.minute++;
            ScenarioEditor.updateMinuteText();
        }
        if (ScenarioEditor.hourDownHeld) {
            // change the value and apply it
            ScenarioEditor.hour--;
            ScenarioEditor.updateHourText();
        }
        if (ScenarioEditor.minuteDownHeld) {
            // change the value and apply it
            ScenarioEditor.minute--;
            ScenarioEditor.updateMinuteText();
        }

        // held buttons of the time setting page
        if (TimeSettingPage.hourUpHeld) {
            // change the value and apply it
            TimeSettingPage.hour++;
            TimeSettingPage.updateHourDisplay();
        }
        if (TimeSettingPage.minuteUpHeld) {
            // change the value and apply it
            TimeSettingPage.minute++;
            TimeSettingPage.updateMinuteDisplay();
        }
        if (TimeSettingPage.hourDownHeld) {
            // change the value and apply it
            TimeSettingPage.hour--;
            TimeSettingPage.updateHourDisplay();
        }
        if (TimeSettingPage.minuteDownHeld) {
            // change the value and apply it
            TimeSettingPage.minute--;
            TimeSettingPage.updateMinuteDisplay();
        }
        if (TimeSettingPage.yearUpHeld) {
            // change the value and apply it
            TimeSettingPage.year ++;
            TimeSettingPage.updateYearDisplay();
        }
        if (TimeSettingPage.monthUpHeld) {
            // change the value and apply it
            TimeSettingPage.month++;
            TimeSettingPage.updateMonthDisplay();
        }
        if (TimeSettingPage.dayUpHeld) {
            // change the value and apply it
            TimeSettingPage.day++;
            TimeSettingPage.updateDayDisplay();
        }
        if (TimeSettingPage.yearDownHeld) {
            // change the value and apply it
            TimeSettingPage.year --;
            TimeSettingPage.updateYearDisplay();
        }
        if (TimeSettingPage.monthDownHeld) {
            // change the value and apply it
            TimeSettingPage.month--;
            TimeSettingPage.updateMonthDisplay();
        }
        if (TimeSettingPage.dayDownHeld) {
            // change the value and apply it
            TimeSettingPage.day--;
            TimeSettingPage.updateDayDisplay();
        }

    }

    @Override
    public void onFinish() {
        // restart the timer
        start();
    }
}
