/*
 * Shows the edit page for the power-outage alert and sends its settings. On first entry, when
 * currentState is not "pe", showPowerEditPage inflates the title and page and snapshots
 * MainActivity.powerAlertOptions and powerAlertEnabled into savedSwitches and savedPowerState.
 * Later calls reuse the views and redraw from that snapshot. applyAccessSettings reads the
 * snapshot and passes a command built from it to SmsWifiDialogs.showSendConfirmDialog, so the page
 * must have been shown first.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class PowerPageHelper {

    /**
     * Boxed copy of powerAlertEnabled. It is unboxed when the page is drawn and when the command
     * is built.
     */
    public static Boolean savedPowerState;
    public static boolean[] savedSwitches;

    @SuppressLint("InflateParams")
    public static void showPowerEditPage() {
        // Only the first entry inflates the views and takes the snapshot. Later redraws keep any
        // changes made to the copies.
        if (!MainActivity.currentState.equals("pe")) {
            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleFrame.removeAllViews();
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);

            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_security_edit_power, null);
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);

            // The array is copied element by element, so writes to savedSwitches leave
            // MainActivity.powerAlertOptions unchanged.
            savedSwitches = new boolean[MainActivity.powerAlertOptions.length];
            for (int i = 0; i < MainActivity.powerAlertOptions.length; i++)
                savedSwitches[i] = MainActivity.powerAlertOptions[i];
            savedPowerState = MainActivity.powerAlertEnabled;
        }

        TextView title1 = MainActivity.currentTitleView.findViewById(R.id.titleText1);
        TextView title2 = MainActivity.currentTitleView.findViewById(R.id.titleText2);
        RelativeLayout row1 = MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
        RelativeLayout row2 = MainActivity.currentPageView.findViewById(R.id.relativeLayout2);
        LinearLayout detailsLayout = MainActivity.currentPageView.findViewById(R.id.linearLayout);
        ImageView switchButton = MainActivity.currentPageView.findViewById(R.id.switchButton1);
        TextView detailLabel = MainActivity.currentPageView.findViewById(R.id.text1);

        title1.setText(R.string.outageAlert);

        if (savedPowerState) {
            switchButton.setBackgroundResource(R.drawable.switch_on);
            title2.setText(R.string.enable);
            detailsLayout.setVisibility(View.VISIBLE);
        } else {
            switchButton.setBackgroundResource(R.drawable.switch_off);
            title2.setText(R.string.disable);
            detailsLayout.setVisibility(View.GONE);
        }

        // The click_effect background is applied only on API 21 and later. Older versions keep the
        // layout's default.
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            row1.setBackgroundResource(R.drawable.click_effect);
            row2.setBackgroundResource(R.drawable.click_effect);
        }

        row1.setOnClickListener(new ImageClickListener(switchButton, 1));
        row2.setOnClickListener(ClickDispatcher.channelPulseAction);

        // Shows noSelected only when the first two switches are both false. Later entries are not
        // read. For example, {false, false, true} still shows noSelected. The array needs at least
        // two entries.
        detailLabel.setText(!savedSwitches[0] & !savedSwitches[1] ? R.string.noSelected : R.string.custom);

        MainActivity.applyButton.setOnClickListener(ClickDispatcher.relayPulseAction);
        // Set last so the next call redraws without inflating again.
        MainActivity.currentState = "pe";
    }

    public static void applyAccessSettings() {
        // Online, the pending code is set to 1. Offline, the apply button is hidden. The command
        // is still built in both cases.
        if (MainActivity.deviceOnline) PendingState.setPendingCode(1);
        else MainActivity.hideApplyButton();

        Boolean powerState = savedPowerState;
        boolean[] relaySettings = savedSwitches;

        if (AppHelpers.isAccessAllowed("myAccountAccessChangeSettings")) {
            // The command is the char 0x16, then '3', then char 1 or 0 for the power state, then
            // the switches packed by AppHelpers.packBitsToChar. For example, a true state puts
            // char 1 in third place.
            String command = String.valueOf(new char[]{0x16, '3', powerState ? (char) 1 : (char) 0}) + AppHelpers.packBitsToChar(relaySettings);
            SmsWifiDialogs.showSendConfirmDialog(command);
            // The status is asked for again once the send dialog has been shown.
            ScenarioRunner.statusReceived = false;
        }
    }
}
