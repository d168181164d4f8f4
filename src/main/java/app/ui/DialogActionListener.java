/*
 * A click listener for buttons inside an AlertDialog that delays the real work to
 * DialogClickHandler. Every branch acts only while MainActivity.enabled is true: it clears the
 * flag, calls scheduleRefresh, shows the after-click colour, then posts a DialogClickHandler after
 * 300 ms with the dialog, both values and a code. Action codes 0 to 4 pass through unchanged, and
 * any other code becomes 5.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DialogActionListener implements View.OnClickListener {
   /**
    * Chooses the DialogClickHandler code; values outside 0 to 4 map to 5.
    */
   public final int action;
   public final AlertDialog dialog;
   /**
    * firstValue and secondValue are only carried through to DialogClickHandler; this class never
    * reads them itself.
    */
   public final int firstValue;
   public final int secondValue;

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         AlertDialog dialog = this.dialog;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         // A click while enabled is false does nothing, and clearing the flag makes the next
         // clicks no-ops until other code sets it true again.
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            // The colour is shown right away, so the press is visible during the 300 ms before the
            // handler runs.
            view.setBackgroundResource(R.color.colorAfter_click);
            (new Handler()).postDelayed(new DialogClickHandler(dialog, firstValue, secondValue, 0), 300L);
            return;
         }
         break;
      }
      case 1: {
         AlertDialog dialog = this.dialog;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            view.setBackgroundResource(R.color.colorAfter_click);
            (new Handler()).postDelayed(new DialogClickHandler(dialog, firstValue, secondValue, 1), 300L);
            return;
         }
         break;
      }
      case 2: {
         AlertDialog dialog = this.dialog;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            view.setBackgroundResource(R.color.colorAfter_click);
            (new Handler()).postDelayed(new DialogClickHandler(dialog, firstValue, secondValue, 2), 300L);
            return;
         }
         break;
      }
      case 3: {
         AlertDialog dialog = this.dialog;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            view.setBackgroundResource(R.color.colorAfter_click);
            (new Handler()).postDelayed(new DialogClickHandler(dialog, firstValue, secondValue, 3), 300L);
            return;
         }
         break;
      }
      case 4: {
         AlertDialog dialog = this.dialog;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            view.setBackgroundResource(R.color.colorAfter_click);
            (new Handler()).postDelayed(new DialogClickHandler(dialog, firstValue, secondValue, 4), 300L);
            return;
         }
         break;
      }
      // The default branch passes 5 whatever the actual action value is, so for example 7 and 5
      // behave the same.
      default: {
         AlertDialog dialog = this.dialog;
         int firstValue = this.firstValue;
         int secondValue = this.secondValue;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            view.setBackgroundResource(R.color.colorAfter_click);
            (new Handler()).postDelayed(new DialogClickHandler(dialog, firstValue, secondValue, 5), 300L);
            return;
         }
      }
      }

   }

   /**
    * The action comes last here, after the dialog and both values.
    */
   public DialogActionListener(AlertDialog dialog, int firstValue, int secondValue, int action) {
      this.action = action;
      this.dialog = dialog;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }
}
