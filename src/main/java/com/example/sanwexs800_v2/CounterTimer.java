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
        if (ScenarioEditor.flagQ) {
            // change the value and apply it
            ScenarioEditor.hour++;
            ScenarioEditor.updateHourText();
        }
        if (ScenarioEditor.flagS) {
            // change the value and apply it
            ScenarioEditor.minute++;
            ScenarioEditor.updateMinuteText();
        }
        if (ScenarioEditor.flagR) {
            // change the value and apply it
            ScenarioEditor.hour--;
            ScenarioEditor.updateHourText();
        }
        if (ScenarioEditor.flagT) {
            // change the value and apply it
            ScenarioEditor.minute--;
            ScenarioEditor.updateMinuteText();
        }

        // held buttons of the time setting page
        if (TimeSettingPage.hourEnabled) {
            // change the value and apply it
            TimeSettingPage.hour++;
            TimeSettingPage.updateHourDisplay();
        }
        if (TimeSettingPage.dayEnabled) {
            // change the value and apply it
            TimeSettingPage.minute++;
            TimeSettingPage.updateMinuteDisplay();
        }
        if (TimeSettingPage.minuteEnabled) {
            // change the value and apply it
            TimeSettingPage.hour--;
            TimeSettingPage.updateHourDisplay();
        }
        if (TimeSettingPage.monthEnabled) {
            // change the value and apply it
            TimeSettingPage.minute--;
            TimeSettingPage.updateMinuteDisplay();
        }
        if (TimeSettingPage.yearEnabled) {
            // change the value and apply it
            TimeSettingPage.startValue ++;
            TimeSettingPage.updateCountDisplay();
        }
        if (TimeSettingPage.repeatEnabled) {
            // change the value and apply it
            TimeSettingPage.day++;
            TimeSettingPage.updateMonthDisplay();
        }
        if (TimeSettingPage.syncEnabled) {
            // change the value and apply it
            TimeSettingPage.daysInMonth++;
            TimeSettingPage.updateDayDisplay();
        }
        if (TimeSettingPage.ampmEnabled) {
            // change the value and apply it
            TimeSettingPage.startValue --;
            TimeSettingPage.updateCountDisplay();
        }
        if (TimeSettingPage.weekdayEnabled) {
            // change the value and apply it
            TimeSettingPage.day--;
            TimeSettingPage.updateMonthDisplay();
        }
        if (TimeSettingPage.alarmEnabled) {
            // change the value and apply it
            TimeSettingPage.daysInMonth--;
            TimeSettingPage.updateDayDisplay();
        }

    }

    @Override
    public void onFinish() {
        // restart the timer
        start();
    }
}
