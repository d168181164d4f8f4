/*
 * Shows a seek bar's position as a one-based minute count and stores the raw zero-based progress
 * in SecurityModePage.pendingValue.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class MinuteSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView minuteText;

    public MinuteSeekBarListener(TextView textView) {
        this.minuteText = textView;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = this.minuteText;
        // Progress 0 shows "1" followed by the minute word, and progress 9 shows "10".
        textView.setText((progress + 1) + " " + MainActivity.appContextActivity.getResources().getString(R.string.minute));
        // Stored without the +1, so pendingValue 4 matches "5" on screen. It updates on every
        // change, whether or not fromUser is set.
        SecurityModePage.pendingValue = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
