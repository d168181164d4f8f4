/*
 * Reacts to taps on a floating button while the shared MainActivity.enabled flag is set. It clears
 * the flag, schedules a refresh, shows the pressed background and posts an ActionRunnable for the
 * mode after a short delay. Because the flag is cleared, further taps on any button using this
 * listener do nothing until other code sets it again, so one press starts one action.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class FloatingButtonClickListener implements View.OnClickListener {

    /**
     * Mode 0 runs action 0 after 100 ms; modes 1 and 2 run actions 1 and 2, and any other value
     * runs action 3, each after 200 ms.
     */
    public final int mode;
    public final RelativeLayout target;

    public FloatingButtonClickListener(RelativeLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RelativeLayout button = (RelativeLayout) this.target;
                // A tap that arrives while enabled is false is ignored entirely, and the
                // background is not changed.
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.FALSE;
                    MainActivity.scheduleRefresh();
                    button.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    // The delay lets the pressed background show before the action runs; new
                    // Handler() uses the looper of the calling thread, which is the UI thread for
                    // click callbacks.
                    new Handler().postDelayed(new ActionRunnable(button,0), 100);
                }
                return;
            case 1:
                RelativeLayout button_2 = (RelativeLayout) this.target;
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.FALSE;
                    MainActivity.scheduleRefresh();
                    button_2.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(new ActionRunnable(button_2,1), 200);
                }
                return;
            case 2:
                RelativeLayout button_3 = (RelativeLayout) this.target;
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.FALSE;
                    MainActivity.scheduleRefresh();
                    button_3.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(new ActionRunnable(button_3,2), 200);
                }
                return;
            default:
                RelativeLayout button_4 = (RelativeLayout) this.target;
                if (MainActivity.enabled) {
                    MainActivity.enabled = Boolean.FALSE;
                    MainActivity.scheduleRefresh();
                    button_4.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(new ActionRunnable(button_4,3), 200);
                }
        }
    }
}
