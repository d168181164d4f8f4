/*
 * Builds or refreshes the outputs settings page. On first entry, when the state is not "de", it
 * inflates the title and page layouts into the shared frames and binds the relay list adapter. On
 * later calls it only refreshes the cooler row and the listeners on the page already shown.
 * Setting currentState to "de" at the end marks the page as built.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class RelaySettingsPage {

    public static Boolean relayEnabled;
    public static Integer pulseTime;
    public static Integer relayIcon;
    public static AlertDialog settingsDialog;

    @SuppressLint("InflateParams")
    public static void showRelaySettingsPage() {
        // When the state is already "de", the code below reuses currentPageView and historyList as
        // they were set by the earlier call.
        if (!MainActivity.currentState.equals("de")) {
            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            TextView titleText1 = MainActivity.currentTitleView.findViewById(R.id.titleText1);
            titleText1.setText(R.string.outputs);
            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_setting_relay, null);
            MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
            MainActivity.historyList.setAdapter(MainActivity.relayAdapter);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);
            // The main button animation is posted to run 50 ms later rather than inline.
            new Handler().postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON_B, 50);
        }
        TextView coolerDetail = MainActivity.currentPageView.findViewById(R.id.coolerDetail);
        RelativeLayout coolerSettingFrame = MainActivity.currentPageView.findViewById(R.id.relativeLayoutCoolerSetting);
        // When coolerEnabled is false the row reads "disable", and when true it reads "enable".
        coolerDetail.setText(!MainActivity.coolerEnabled ? R.string.disable : R.string.enable);
        // The click_effect background is applied only from API 21; older versions keep the
        // layout's own background.
        if (MainActivity.sdkVersion >= 21) {
            coolerSettingFrame.setBackgroundResource(R.drawable.click_effect);
        }
        // The listeners are set on every call, so a refresh keeps them attached.
        coolerSettingFrame.setOnClickListener(ActionClickListener4.ACTION_2);
        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenRelay);
        MainActivity.currentState = "de";
    }
}
