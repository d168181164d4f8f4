/*
 * Refreshes the cooler card and then opens the cooler dialog, as a task posted to run later. It
 * paints the card in its off style when all four cooler flags are off. It then copies the cooler
 * flags from MainActivity into CoolerDialogHelper and derives a speed level from them before
 * showCoolerDialog reads that state.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class RelayStatusUpdater implements Runnable {
   public final RelativeLayout layout;
   public final ImageView coolerIcon;
   public final ImageView fanIcon;
   public final TextView statusText;
   public final TextView nameText;
   public final TextView stateText;

   public RelayStatusUpdater(RelativeLayout layout, ImageView coolerIcon, ImageView fanIcon, TextView statusText, TextView nameText, TextView stateText) {
      this.layout = layout;
      this.coolerIcon = coolerIcon;
      this.fanIcon = fanIcon;
      this.statusText = statusText;
      this.nameText = nameText;
      this.stateText = stateText;
   }

   @Override
   public final void run() {
      RelativeLayout relayLayout = this.layout;
      ImageView cooler = this.coolerIcon;
      ImageView fan = this.fanIcon;
      TextView status = this.statusText;
      TextView name = this.nameText;
      TextView state = this.stateText;
      // The non-short-circuit & reads all four flags; the result matches && because the reads have
      // no side effects. If any flag is on, the card keeps whatever look it already had.
      if (!MainActivity.coolerPumpOn & !MainActivity.coolerAutoOn & !MainActivity.coolerOutputOn & !MainActivity.coolerAuxOutputOn) {
         relayLayout.setBackgroundResource(R.drawable.style_relay_off);
         cooler.setBackgroundResource(R.drawable.icon_device_cooler);
         fan.setBackgroundResource(R.drawable.icon_device_fan);
         UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, status);
         UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText1, name);
         UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.colorText2, state);
      }

      CoolerDialogHelper.setTemp = MainActivity.coolerSetTemp;
      CoolerDialogHelper.autoOn = MainActivity.coolerAutoOn;
      CoolerDialogHelper.pumpOn = MainActivity.coolerPumpOn;
      CoolerDialogHelper.slowOn = MainActivity.coolerSlowOn;
      CoolerDialogHelper.fastOn = MainActivity.coolerFastOn;
      // The level is set only in auto mode: slow gives 1, and fast without slow gives 2. In every
      // other case it keeps its earlier value.
      if (CoolerDialogHelper.autoOn) {
         if (CoolerDialogHelper.slowOn) {
            CoolerDialogHelper.temperatureLevel = 1;
         } else if (CoolerDialogHelper.fastOn) {
            CoolerDialogHelper.temperatureLevel = 2;
         }
      }

      fan.clearAnimation();
      CoolerDialogHelper.showCoolerDialog();
   }
}
