/*
 * Each run reads the chosen flag and moves every view to the opposite state, then stores that
 * opposite value, so two runs put everything back where it started. When the flag is on, the icon
 * becomes switch_off, the layout is hidden and the label reads disable; when it is off, the
 * reverse happens. Below API 21 the clicked view's background is also set to style_click_before.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Flips one static switch flag and brings the switch icon, the detail layout and the label in line
 * with it. Mode 0 uses DialogState.coolerEnabled, mode 1 uses SimPageHelper.smsEnabled, and any
 * other mode uses RouterConnectUi.wifiSwitchOn.
 */
public final class ToggleTask implements Runnable {
    public final int mode;
    public final View view;
    public final ImageView icon;
    public final LinearLayout layout;
    public final TextView label;

    /**
     * The flag is stored as the mode unchanged, so any value other than 0 or 1 goes to the default
     * branch.
     */
    public ToggleTask(View view, ImageView icon, LinearLayout layout, TextView label, int flag) {
        mode = flag;
        this.view = view;
        this.icon = icon;
        this.layout = layout;
        this.label = label;
    }

    /**
     * Shorthand for mode 1 that takes the label before the layout. The fields end up the same, so
     * the order only matters at the call site.
     */
    public ToggleTask(View view, ImageView icon, TextView label, LinearLayout layout) {
        mode = 1;
        this.view = view;
        this.icon = icon;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // From API 21 on the background is left alone; below it, the view gets
                // style_click_before on every toggle.
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                if (DialogState.coolerEnabled) {
                    icon.setBackgroundResource(R.drawable.switch_off);
                    // GONE rather than INVISIBLE, so the hidden detail layout takes up no space.
                    layout.setVisibility(View.GONE);
                    label.setText(R.string.disable);
                    // The flag is written last, after the views, and always set to the opposite of
                    // the value read above.
                    DialogState.coolerEnabled = false;
                } else {
                    icon.setBackgroundResource(R.drawable.switch_on);
                    layout.setVisibility(View.VISIBLE);
                    label.setText(R.string.enable);
                    DialogState.coolerEnabled = true;
                }
                break;
            case 1:
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                if (SimPageHelper.smsEnabled) {
                    icon.setBackgroundResource(R.drawable.switch_off);
                    layout.setVisibility(View.GONE);
                    label.setText(R.string.disable);
                    SimPageHelper.smsEnabled = false;
                } else {
                    icon.setBackgroundResource(R.drawable.switch_on);
                    layout.setVisibility(View.VISIBLE);
                    label.setText(R.string.enable);
                    SimPageHelper.smsEnabled = true;
                }
                break;
            default:
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                if (RouterConnectUi.wifiSwitchOn) {
                    icon.setBackgroundResource(R.drawable.switch_off);
                    layout.setVisibility(View.GONE);
                    label.setText(R.string.disable);
                    RouterConnectUi.wifiSwitchOn = false;
                } else {
                    icon.setBackgroundResource(R.drawable.switch_on);
                    layout.setVisibility(View.VISIBLE);
                    label.setText(R.string.enable);
                    RouterConnectUi.wifiSwitchOn = true;
                }
                break;
        }
    }
}
