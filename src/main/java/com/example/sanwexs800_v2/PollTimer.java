package com.example.sanwexs800_v2;

import android.os.CountDownTimer;

import app.ui.RelayState;

public final class PollTimer extends CountDownTimer {
    public PollTimer() {
        super(10 * (60 * 1000), 100);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // while the app is open, mark a tick every 100 milliseconds
        if (MainActivity.isForeground) {
            RelayState.pending = true;

            // count ticks up to 600
            if (RelayState.slotCount < 600) RelayState.slotCount++;

        }
    }

    @Override
    public void onFinish() {
        // restart the timer
        start();
    }
}
