package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Updates the day label and the remaining-days label as the seek bar moves.
 */
public final class DaySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView dayLabel;
    public final TextView remainingLabel;

    public DaySeekListener(TextView dayView, TextView remainingView) {
        this.dayLabel = dayView;
        this.remainingLabel = remainingView;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress is offset by 7, so 0 gives 7 days and 23 gives 30 days.
        SimPageHelper.cachedNumber = progress + 7;
        dayLabel.setText(MainActivity.appContextActivity.getResources().getString(R.string.h) + " " + SimPageHelper.cachedNumber + " " + MainActivity.appContextActivity.getResources().getString(R.string.day));
        // While daysUntilCheck is null, the remaining label keeps its old text.
        if(MainActivity.daysUntilCheck != null) {
            // Shows the smaller of the chosen days and daysUntilCheck. With 10 chosen and 4 pending
            // it shows 4; with 7 chosen and 12 pending it shows 7. A daysUntilCheck at or below
            // zero, not above the choice, shows willControlledToday.
            if(SimPageHelper.cachedNumber < MainActivity.daysUntilCheck) {
                remainingLabel.setText(String.valueOf(SimPageHelper.cachedNumber) + " " + MainActivity.appContextActivity.getResources().getString(R.string.remainingDayCheck));
            } else if(MainActivity.daysUntilCheck > 0) {
                remainingLabel.setText(String.valueOf(MainActivity.daysUntilCheck) + " " + MainActivity.appContextActivity.getResources().getString(R.string.remainingDayCheck));
            } else {
                remainingLabel.setText(R.string.willControlledToday);
            }
        }
    }
}
