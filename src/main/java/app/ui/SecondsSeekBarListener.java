/*
 * Shows a seek bar position as seconds in a label and stores a pulse value in
 * RelaySettingsPage.pulseTime on every change, whether it comes from the user or from code.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SecondsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final TextView textView;

   public SecondsSeekBarListener(TextView textView) {
      this.textView = textView;
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      TextView textView = this.textView;
      double value = (double)progress;
      Double.isNaN(value);
      Double.isNaN(value);
      // The label shows (progress + 4) / 10 as a double followed by the localized word for
      // seconds, so progress 6 shows "1.0" and progress 0 shows "0.4".
      textView.setText((value + 4.0D) / 10.0D + " " + MainActivity.appContextActivity.getResources().getString(R.string.second));
      // The stored value is progress + 1, not the shown seconds, so progress 6 stores 7 while the
      // label reads 1.0.
      RelaySettingsPage.pulseTime = progress + 1;
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
