/*
 * Handles a click on a row made of an image and a text by locking out further clicks, calling
 * MainActivity.scheduleRefresh and posting a ToggleTask2 for the clicked view, image and text 300
 * ms later. Every branch runs the same steps. The mode only decides which index ToggleTask2
 * receives. The shared MainActivity.enabled flag is cleared here and never set back in this class,
 * so it must be reset elsewhere before the next click has any effect.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DelayedClickListener implements View.OnClickListener {
    public final TextView text;
    public final ImageView image;
    /**
     * Chooses the index passed to ToggleTask2: 0 to 3 pass through unchanged, and any other value,
     * such as 7 or -1, becomes 4.
     */
    public final int mode;

    public DelayedClickListener(ImageView image, TextView text, int k) {
        mode = k;
        this.image = image;
        this.text = text;
    }

    @Override
    public final void onClick(final View view) {
        final ImageView image = this.image;
        final TextView textView = this.text;
        switch (mode) {
            case 0:
                // Clicks that arrive while the flag is false are dropped, so a double tap inside
                // the 300 ms wait posts only one task.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // Below API 21 the pressed look is set by hand here; on 21 and above the
                    // view's own background is left alone.
                    if (MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
                    // Handler() binds to the looper of the thread running onClick, so the task
                    // runs back on that same thread after the delay.
                    new Handler().postDelayed(new ToggleTask2(view, image, textView, 0), 300L);
                }
                break;
            case 1:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ToggleTask2(view, image, textView, 1), 300L);
                }
                break;
            case 2:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ToggleTask2(view, image, textView, 2), 300L);
                }
                break;
            case 3:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ToggleTask2(view, image, textView, 3), 300L);
                }
                break;
            default:
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ToggleTask2(view, image, textView, 4), 300L);
                }
                break;
        }
    }
}
