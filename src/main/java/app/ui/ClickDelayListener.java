/*
 * Click listener for a row made of an icon, a label and a layout. While the shared
 * MainActivity.enabled gate is open, it closes the gate, calls MainActivity.scheduleRefresh, shows
 * the pressed background below API level 21, and hands the row's views to a ToggleTask. The mode
 * picks which ToggleTask constructor and code are used.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Shows the pressed state and runs the matching ToggleTask after 300 ms.
 */
 public final class ClickDelayListener implements View.OnClickListener {
    /**
     * Modes 0 and 1 have their own branch; any other value posts a ToggleTask with code 2.
     */
    public final int mode;
    public final ImageView icon;
    public final TextView label;
    public final LinearLayout layout;

    /**
     * The four-argument form lets the caller choose the mode.
     */
    public ClickDelayListener(ImageView icon, LinearLayout layout, TextView label, int mode) {
        this.mode = mode;
        this.icon = icon;
        this.layout = layout;
        this.label = label;
    }

    /**
     * The three-argument form always uses mode 1, which builds the ToggleTask through its
     * constructor that takes icon, label and layout in that order.
     */
    public ClickDelayListener(ImageView icon, TextView label, LinearLayout layout) {
        this.mode = 1;
        this.icon = icon;
        this.label = label;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            {
                ImageView icon = this.icon;
                LinearLayout layout = this.layout;
                TextView label = this.label;

                // Clicks are ignored while enabled is false, so only one delayed toggle is queued
                // until other code resets the flag.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    android.os.Handler mHandler = new android.os.Handler();

                    mHandler.postDelayed(new ToggleTask(view, icon, layout, label, 0), 300);
                }
                break;
            }
            case 1:
            {
                ImageView icon = this.icon;
                TextView label = this.label;
                LinearLayout layout = this.layout;

                AlertDialog
                        networkSecDialog = SimPageHelper.secondDialog;

                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    android.os.Handler mHandler = new android.os.Handler();

                    // Mode 1 uses the ToggleTask constructor that has no code argument.
                    mHandler.postDelayed(new ToggleTask(view, icon, label, layout), 300);
                }
                break;
            }
            default:
            {
                ImageView icon = this.icon;
                LinearLayout layout = this.layout;
                TextView label = this.label;

                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    android.os.Handler mHandler = new android.os.Handler();

                    mHandler.postDelayed(new ToggleTask(view, icon, layout, label, 2), 300);
                }
                break;
            }
        }
    }
}
