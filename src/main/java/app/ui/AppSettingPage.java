/*
 * Shows the app settings page in MainActivity's shared frames and binds its single row. When
 * currentState differs from the value this method stores at its end, it inflates a title bar and
 * the page layout, sets the title text, starts the slide-in animation on viewPager and adds both
 * views to their frames. It then binds the row's click effect and listener on whatever view
 * currentPageView holds.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class AppSettingPage {
    public static String lastValue;
    public static Boolean enabled;

    @SuppressLint("InflateParams")
    public static void showAppSettingPage() {
        if (!MainActivity.currentState.equals("")) {
            MainActivity.currentTitleView = LayoutInflater.
                    from(MainActivity.appContextActivity).inflate(R.layout.
                    title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            ((TextView) MainActivity.currentTitleView.findViewById(R.id.
                    titleText1)).setText(R.string.appSetting);
            MainActivity.currentPageView = LayoutInflater.
                    from(MainActivity.appContextActivity).inflate(R.
                    layout.page_setting_app, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
        }
        RelativeLayout relativeLayout1 = MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        // click_effect is applied only on API 21 (Lollipop) and above; older versions keep the
        // layout's own background.
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
        }
        relativeLayout1.setOnClickListener(ButtonActions.CLICK_MAIN);
        // Storing this value makes a repeat call skip inflation and only rebind the row on the
        // page already shown.
        MainActivity.currentState = "";
    }
}
