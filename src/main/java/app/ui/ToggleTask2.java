/*
 * A delayed task, posted after a click, that finishes what the click started and first restores
 * the pre-click background below API 21. Action codes 0 to 4 each flip one static on/off flag held
 * by a different settings class, RelaySettingsPage, RemoteSettingsDialog, RemoteDialogs2,
 * SensorSettingsDialog or SensorDialogState, and set the switch image and enable/disable label to
 * match. Any other code checks a code typed into an EditText and sends it only if it starts with
 * '*' and ends with '#'.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ToggleTask2 implements Runnable {
   /**
    * Codes 0 to 4 select which settings flag is flipped; any other value runs the code check.
    */
   public final int action;
   public final View clickedView;
   /**
    * Cast to ImageView for codes 0 to 4 and to EditText otherwise, so the caller must pass a view
    * of the matching type.
    */
   public final View targetView;
   /**
    * Holds the enable/disable label for the toggles and the error hint for the code check.
    */
   public final TextView textView;

   @Override
   public final void run() {
      switch(this.action) {
      case 0: {
         View clickedView = this.clickedView;
         ImageView switchImage = (ImageView)this.targetView;
         TextView stateText = this.textView;
         if(MainActivity.sdkVersion.intValue() < 21) {
            // Undoes the pressed background that the click set below API 21.
            clickedView.setBackgroundResource(R.drawable.style_click_before);
         }

         Boolean newState;
         // The image and label show the new state, so a flag that was on shows switch_off with the
         // disable text.
         if(RelaySettingsPage.relayEnabled) {
            switchImage.setBackgroundResource(R.drawable.switch_off);
            stateText.setText(R.string.disable);
            newState = Boolean.FALSE;
         } else {
            switchImage.setBackgroundResource(R.drawable.switch_on);
            stateText.setText(R.string.enable);
            newState = Boolean.TRUE;
         }

         // The flag is stored only after the views are updated, so each run inverts the previous
         // value.
         RelaySettingsPage.relayEnabled = newState;
         return;
      }
      case 1: {
         View clickedView = this.clickedView;
         ImageView switchImage = (ImageView)this.targetView;
         TextView stateText = this.textView;
         if(MainActivity.sdkVersion.intValue() < 21) {
            clickedView.setBackgroundResource(R.drawable.style_click_before);
         }

         Boolean newState;
         if(RemoteSettingsDialog.switchEnabled) {
            switchImage.setBackgroundResource(R.drawable.switch_off);
            stateText.setText(R.string.disable);
            newState = Boolean.FALSE;
         } else {
            switchImage.setBackgroundResource(R.drawable.switch_on);
            stateText.setText(R.string.enable);
            newState = Boolean.TRUE;
         }

         RemoteSettingsDialog.switchEnabled = newState;
         return;
      }
      case 2: {
         View clickedView = this.clickedView;
         ImageView switchImage = (ImageView)this.targetView;
         TextView stateText = this.textView;
         if(MainActivity.sdkVersion.intValue() < 21) {
            clickedView.setBackgroundResource(R.drawable.style_click_before);
         }

         Boolean newState;
         if(RemoteDialogs2.switchOn) {
            switchImage.setBackgroundResource(R.drawable.switch_off);
            stateText.setText(R.string.disable);
            newState = Boolean.FALSE;
         } else {
            switchImage.setBackgroundResource(R.drawable.switch_on);
            stateText.setText(R.string.enable);
            newState = Boolean.TRUE;
         }

         RemoteDialogs2.switchOn = newState;
         return;
      }
      case 3: {
         View clickedView = this.clickedView;
         ImageView switchImage = (ImageView)this.targetView;
         TextView stateText = this.textView;
         if(MainActivity.sdkVersion.intValue() < 21) {
            clickedView.setBackgroundResource(R.drawable.style_click_before);
         }

         Boolean newState;
         if(SensorSettingsDialog.switchState) {
            switchImage.setBackgroundResource(R.drawable.switch_off);
            stateText.setText(R.string.disable);
            newState = Boolean.FALSE;
         } else {
            switchImage.setBackgroundResource(R.drawable.switch_on);
            stateText.setText(R.string.enable);
            newState = Boolean.TRUE;
         }

         SensorSettingsDialog.switchState = newState;
         return;
      }
      case 4: {
         View clickedView = this.clickedView;
         ImageView switchImage = (ImageView)this.targetView;
         TextView stateText = this.textView;
         if(MainActivity.sdkVersion.intValue() < 21) {
            clickedView.setBackgroundResource(R.drawable.style_click_before);
         }

         Boolean newState;
         if(SensorDialogState.switchState) {
            switchImage.setBackgroundResource(R.drawable.switch_off);
            stateText.setText(R.string.disable);
            newState = Boolean.FALSE;
         } else {
            switchImage.setBackgroundResource(R.drawable.switch_on);
            stateText.setText(R.string.enable);
            newState = Boolean.TRUE;
         }

         SensorDialogState.switchState = newState;
         return;
      }
      // Here targetView must be an EditText.
      default: {
         View clickedView = this.clickedView;
         EditText codeInput = (EditText)this.targetView;
         View errorText = this.textView;
         if(MainActivity.sdkVersion.intValue() < 21) {
            clickedView.setBackgroundResource(R.drawable.style_click_before);
         }

         if(codeInput.getText().toString().equals("")) {
            MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterCheckChargeCode));
            // Visibility 0 shows the error hint next to the empty field.
            errorText.setVisibility(0);
         } else {
            String code = codeInput.getText().toString();
            // the code must look like *...#
            if(code.charAt(0) == 42 && code.charAt(-1 + code.length()) == 35) {
               AppHelpers.sendSettingName(code);
               // Visibility 4 hides the hint but keeps its space in the layout; a code in the
               // wrong format leaves the hint as it was.
               errorText.setVisibility(4);
            } else {
               MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterCodeCorrectly));
            }
         }
         return;
      }
      }
   }

   /**
    * The action code comes last, after the three views.
    */
   public ToggleTask2(View clickedView, View targetView, TextView textView, int action) {
      this.action = action;
      this.clickedView = clickedView;
      this.targetView = targetView;
      this.textView = textView;
   }
}
