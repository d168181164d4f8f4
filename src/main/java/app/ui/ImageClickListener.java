/*
 * A click listener for switch rows that delays the real toggle to SwitchClickTask. Every branch
 * acts only while MainActivity.enabled is true: it clears the flag, calls scheduleRefresh, and
 * below API 21 sets a pressed background by hand. After 300 ms it posts a SwitchClickTask with the
 * clicked view, the switch image and a code; codes 0 to 4 pass through, and any other becomes 5.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ImageClickListener implements View.OnClickListener {
   /**
    * Chooses the SwitchClickTask code; values outside 0 to 4 map to 5.
    */
   public final int action;
   /**
    * The switch icon that SwitchClickTask updates, which can be a different view from the one
    * clicked.
    */
   public final ImageView image;

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         ImageView image = this.image;
         // Clicks while enabled is false are ignored; clearing the flag blocks repeats until other
         // code sets it true.
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            // On API 21 and later no background is set here, so the platform's own press feedback
            // is left in place.
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new SwitchClickTask(view, image, 0), 300L);
            return;
         }
         break;
      }
      case 1: {
         ImageView image = this.image;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new SwitchClickTask(view, image, 1), 300L);
            return;
         }
         break;
      }
      case 2: {
         ImageView image = this.image;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new SwitchClickTask(view, image, 2), 300L);
            return;
         }
         break;
      }
      case 3: {
         ImageView image = this.image;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new SwitchClickTask(view, image, 3), 300L);
            return;
         }
         break;
      }
      case 4: {
         ImageView image = this.image;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new SwitchClickTask(view, image, 4), 300L);
            return;
         }
         break;
      }
      // Any action other than 0 to 4 posts code 5, so 5 and larger values behave the same.
      default: {
         ImageView image = this.image;
         if(MainActivity.enabled) {
            MainActivity.enabled = Boolean.FALSE;
            MainActivity.scheduleRefresh();
            if(MainActivity.sdkVersion.intValue() < 21) {
               view.setBackgroundResource(R.drawable.style_click_after);
            }

            (new Handler()).postDelayed(new SwitchClickTask(view, image, 5), 300L);
            return;
         }
      }
      }

   }

   /**
    * The image comes first and the action code second.
    */
   public ImageClickListener(ImageView image, int action) {
      this.action = action;
      this.image = image;
   }
}
