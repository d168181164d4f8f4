package com.example.sanwexs800_v2;

import android.os.CountDownTimer;

import app.ui.CoolerDialogHelper;

public final class BlinkTimer extends CountDownTimer {
    public BlinkTimer() {
        super(10 * (60 * 1000), 350);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // if the program is open on the screen
        if (MainActivity.isForeground) {
            if (CoolerDialogHelper.initialized) {
                if (CoolerDialogHelper.autoOn) {
                    // toggle the icon state for the current level
                    if (CoolerDialogHelper.temperatureLevel == 1) CoolerDialogHelper.slowOn = !CoolerDialogHelper.slowOn;
                    else if (CoolerDialogHelper.temperatureLevel == 2) CoolerDialogHelper.fastOn = !CoolerDialogHelper.fastOn;

                    CoolerDialogHelper.showCoolerDialog();

                }
            }
        }
    }

    @Override
    public void onFinish() {
        // restart the timer
        start();
    }
}
