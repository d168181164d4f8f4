/*
 * Holds a set of static fields with no methods, so any code in the app can read or assign them:
 * status images and texts, a connection layout, a spinner RotateAnimation and two flags.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The StaticFieldLeak lint warning, which static View fields like these raise, is suppressed for
 * the class.
 */
@SuppressLint("StaticFieldLeak")
public final class LoadingViews {
    public static boolean shownOnline;
    public static LinearLayout connectLayout;
    public static ImageView settingImage;
    public static ImageView signalImage;
    public static ImageView batteryImage;
    public static ImageView powerImage;
    public static ImageView thermometerImage;
    public static TextView timeText;
    public static TextView dateText;
    public static TextView signalText;
    public static TextView batteryText;
    public static TextView temperatureText;
    public static TextView onlineText;
    public static RotateAnimation spinnerAnimation;
    public static boolean ready;
}
