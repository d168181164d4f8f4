package app.ui;

import android.annotation.SuppressLint;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("StaticFieldLeak")
public final class LoadingViews {
    public static boolean visible;
    public static LinearLayout loadingLayout;
    public static ImageView logoImage;
    public static ImageView spinnerImage;
    public static ImageView powerImage;
    public static ImageView signalImage;
    public static ImageView batteryImage;
    public static TextView percentText;
    public static TextView countText;
    public static TextView titleView;
    public static TextView messageView;
    public static TextView subtitleView;
    public static TextView statusView;
    public static RotateAnimation spinnerAnimation;
    public static boolean loading;
}
