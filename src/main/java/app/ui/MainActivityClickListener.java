/*
 * Click handler for a MainActivity, with behaviour chosen by mode. Mode 0 is a refresh button that
 * ignores taps while MainActivity.enabled is false. Otherwise it clears that flag, schedules a
 * refresh, shows the pressed background and posts DelayedActionRunnable with mode 1 after 200 ms.
 * Any other mode closes the current dialog, hides the apply button and runs the activity's pending
 * actions.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.util.Objects;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity1, int n) {
        this.mode = n;
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // Clearing enabled before doing the work makes repeat taps do nothing until
                // enabled is set back to true.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;

                    MainActivity.scheduleRefresh();

                    MainActivity.updateButton.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(new DelayedActionRunnable(mainActivity, 1), 200);
                }
                break;

            default:
                MainActivity mainActivity2 = activity;
                Objects.requireNonNull(mainActivity2);

                MainActivity.currentDialog.cancel();
                MainActivity.hideApplyButton();
                mainActivity2.processPendingActions();
                break;
        }

    }
}
