/*
 * Shows a seek bar's value in a label as seconds and stores it in DialogState.coolerSeconds, both
 * 10 above the raw progress.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;

    public SeekBarListener(TextView label) {
        this.label = label;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider starts at 10 seconds
        int seconds = progress + 10;
        // fromUser is not checked, so changes made in code update the label and the stored value
        // as well.
        label.setText(seconds + " " + MainActivity.appContextActivity.getResources().getString(R.string.second));
        // coolerSeconds holds seconds, not raw progress. For example, progress 0 stores 10 and
        // progress 50 stores 60.
        DialogState.coolerSeconds = seconds;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
