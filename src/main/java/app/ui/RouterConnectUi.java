/*
 * Drives the connect-to-router dialog and the Wi-Fi settings page through shared static views.
 * updateRouterDialog(0) inflates the dialog, stores its widgets in static fields and shows it.
 * States 1 to 3 then switch those widgets between the searching, result-list and error views, and
 * state 4 cancels the dialog. AppHelpers.refreshCurrentPage reads dialogShowing to choose between
 * redrawing the dialog's list and calling showWifiSettings. showWifiSettings follows the same
 * currentState convention as AppHelpers.showAboutDevice.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class RouterConnectUi {
    /**
     * Set to true when state 0 shows the dialog.
     */
    public static boolean dialogShowing;
    public static Boolean passwordVisible;
    public static AlertDialog routerDialog;
    public static TextView positiveButton;
    public static TextView negativeButton;
    public static TextView explanationText;
    public static TextView progressText;
    public static ProgressBar progressBar;
    public static TextView notFoundText;
    public static boolean wifiSwitchOn;
    public static boolean wifiPasswordOn;
    public static ListView listView;
    /**
     * State 0 must run before any other state, because states 1 to 4 and the listener wiring at
     * the end use the static fields it fills. A fresh layout is inflated on every call, but only
     * state 0 attaches it. A state outside 0..4 only re-wires the listeners.
     */
    public static void updateRouterDialog(final int state){
        // 0: show router dialog
        // 1: router searching
        // 2: router search success
        // 3: router search error
        // 4: cancel router dialog

        View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_connect_router_dialog, null);
        if(state == 0) {
            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
            negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
            listView = (ListView) dialogView.findViewById(R.id.listViewDialog);
            progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
            progressText = (TextView) dialogView.findViewById(R.id.progressBarText);
            explanationText = (TextView) dialogView.findViewById(R.id.explanation);
            notFoundText = (TextView) dialogView.findViewById(R.id.notFound);

            title.setText(R.string.connectRouterWifi);
            positiveButton.setText(R.string.cancel);
            negativeButton.setText(R.string.search);

            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(dialogView);
            routerDialog = builder.create();
            // set dialog animation
            final Window window = routerDialog.getWindow();
            final WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.windowAnimations = R.style.AlertDialogAnimation;
            // show dialog
            routerDialog.show();

            dialogShowing = true;
            listView.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
            // While charging, opening the dialog sends the empty command when online and only
            // shows a toast when offline. When not charging, nothing is sent.
            if(MainActivity.chargingFlag) {
                if(MainActivity.deviceOnline) {
                    AppHelpers.sendEmptyCommand();
                }else{
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleConnectRouterOnline);
                }
            }
        }
        // Searching hides the list and the explanation, shows the progress views and clears the
        // search button's text.
        if(state == 1){
            listView.setVisibility(View.GONE);
            explanationText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(R.string.searching);
            negativeButton.setText(null);
        }
        // On success, the list shows MainActivity.routerAdapter and item clicks go to
        // DeviceItemClickListener.clickConnectRouter.
        if(state == 2){
            explanationText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);

            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(MainActivity.routerAdapter);
            listView.setOnItemClickListener(DeviceItemClickListener.clickConnectRouter);
        }
        // Error hides the spinner but keeps the progress text visible to carry the error string.
        if(state == 3){
            listView.setVisibility(View.GONE);
            explanationText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(R.string.error);
            negativeButton.setText(null);
        }
        if(state == 4){
            routerDialog.cancel();
        }
        // positiveButton, labelled cancel, dismisses the dialog; negativeButton, labelled search,
        // starts connectRouter. These and the cancel listener are set again on every call.
        positiveButton.setOnClickListener(ButtonClickListener.dismissConnectDialog);
        negativeButton.setOnClickListener(ButtonClickListener.connectRouter);
        routerDialog.setOnCancelListener(CancelListener.delayedRefresh);
    }
    @SuppressLint("InflateParams")
    public static void showWifiSettings() {
        // The page is inflated and animated only when currentState is non-empty. The detail fields
        // below are filled on every call, so a later call with an empty state refreshes the
        // existing page.
        if (!MainActivity.currentState.equals("")) {

            MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleFrame.addView(MainActivity.currentTitleView);
            final TextView title1 = (TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1);
            title1.setText(R.string.wifi);

            MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_setting_wifi, null);

            //---- settings page
            MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
            MainActivity.pageFrame1.addView(MainActivity.currentPageView);

        }

            final TextView detail1 = (TextView) MainActivity.currentPageView.findViewById(R.id.wifiDetail1);
            final TextView detail2 = (TextView) MainActivity.currentPageView.findViewById(R.id.wifiDetail2);
            RelativeLayout relativeLayout1 = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout1);
            RelativeLayout relativeLayout2 = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.relativeLayout2);
        // set on click effect
          if(MainActivity.sdkVersion >= 21) {
              relativeLayout1.setBackgroundResource(R.drawable.click_effect);
              relativeLayout2.setBackgroundResource(R.drawable.click_effect);
          }

            // name
            detail1.setText(MainActivity.wifiName);
            // state
           if (MainActivity.chargingFlag & MainActivity.deviceOnline) {
                detail2.setText(MainActivity.wifiStateText);
            } else {
                detail2.setText(R.string.off);
            }
            // listen
            relativeLayout1.setOnClickListener(ButtonClickListener.clickAnimationThree);
            relativeLayout2.setOnClickListener(ButtonClickListener.clickAnimationFour);

            MainActivity.currentState = "";
        }
}
