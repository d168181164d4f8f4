/*
 * A deferred navigation action whose constructor picks one of two modes. Mode 0 opens a settings
 * entry by index. For indices 1 to 6 it builds a title view and a list page into MainActivity's
 * shared frames, wires the adapter and listeners, and records currentState. Other indices hand off
 * to page classes or open a web page. It then saves the scroll offset. Mode 1 clears the home grid
 * selection and opens the relay dialog for a filtered zone item. All page state it touches lives
 * in MainActivity static fields.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class NavigationRunnable implements Runnable {

    /**
     * A ScrollView in mode 0 and a FilteredZoneItem in mode 1; run casts by mode, so the
     * constructor used fixes the type.
     */
    public final Object source;
    /**
     * Settings entry index in mode 0; item index passed to the relay dialog in mode 1.
     */
    public final int id;
    public final int mode;

    /**
     * Sets mode 1, the relay dialog for a zone item.
     */
    public NavigationRunnable(FilteredZoneItem f, int id) {
        this.mode = 1;
        this.source = f;
        this.id = id;
    }

    /**
     * Sets mode 0, the settings navigation from a ScrollView.
     */
    public NavigationRunnable(int id, ScrollView s) {
        this.mode = 0;
        this.id = id;
        this.source = s;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int index = this.id;
                ScrollView target = (ScrollView) this.source;
                // Only index 13 keeps the current pager page. Any other value resets it first,
                // including values above 13 or below 0, which still fall to the final else.
                if (index != 13) {
                    MainActivity.resetPagerToHome();
                }
                // Index 0 opens the relay settings page.
                if (index == 0) {
                    RelaySettingsPage.showRelaySettingsPage();
                } else {
                    if (index == 1) {
                        // Inflated with no parent, then attached to titleFrame; the list pages for
                        // 1 to 6 all reuse this title layout.
                        MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
                        MainActivity.titleFrame.addView(MainActivity.currentTitleView);
                        ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).setText(R.string.remoteDevices);
                        // Indices 1 to 4 share one page layout that holds a ListView and a
                        // floating add button.
                        MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_listview_include_addbutton, null);
                        RemoteSettingsDialog.remoteLayout = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd);
                        // historyList is static and is reassigned on each open, so it refers to
                        // the list of the last page built.
                        MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
                        MainActivity.historyList.setAdapter(MainActivity.remoteAdapter);
                        MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                        // Posting with a 50 ms delay runs the animation after this runnable has
                        // added the page to pageFrame1.
                        new Handler().postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON_C, 50);
                        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenRemote);
                        // A long press on a row opens that row's menu, and a tap opens its
                        // details.
                        MainActivity.historyList.setOnItemLongClickListener(LongClickHandler.remoteMenu);
                        // The floating add button gets its own action, separate from the list
                        // clicks.
                        RemoteSettingsDialog.remoteLayout.setOnClickListener(ActionClickListener4.ACTION_4);
                        // currentState records which list page is showing.
                        MainActivity.currentState = "re";
                    } else if (index == 2) {
                        MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
                        MainActivity.titleFrame.addView(MainActivity.currentTitleView);
                        ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).setText(R.string.securityRemoteSystems);
                        MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_listview_include_addbutton, null);
                        RemoteDialogs2.layout = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd);
                        MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
                        MainActivity.historyList.setAdapter(MainActivity.securityRemoteAdapter);
                        // This page slides the view pager in at once instead of posting a delayed
                        // button animation.
                        MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                        MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenSecurityRemote);
                        MainActivity.historyList.setOnItemLongClickListener(LongClickHandler.securityRemoteMenu);
                        RemoteDialogs2.layout.setOnClickListener(ActionClickListener4.ACTION_7);
                        MainActivity.currentState = "sre";
                    } else if (index == 3) {
                        MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
                        MainActivity.titleFrame.addView(MainActivity.currentTitleView);
                        ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).setText(R.string.managers);
                        MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_listview_include_addbutton, null);
                        ManagerDialog.rootLayout = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd);
                        MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
                        MainActivity.historyList.setAdapter(MainActivity.managerAdapter);
                        MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                        new Handler().postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON, 50);
                        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenManager);
                        MainActivity.historyList.setOnItemLongClickListener(LongClickHandler.managerMenu);
                        ManagerDialog.rootLayout.setOnClickListener(ButtonActions.CLICK_MANAGER_DIALOG_BUTTON);
                        // The managers page stores "ae" as its state.
                        MainActivity.currentState = "ae";
                    } else if (index == 4) {
                        MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
                        MainActivity.titleFrame.addView(MainActivity.currentTitleView);
                        ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).setText(R.string.users);
                        MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_listview_include_addbutton, null);
                        UserDialog.layout = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd);
                        MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
                        MainActivity.historyList.setAdapter(MainActivity.userAdapter);
                        MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                        new Handler().postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON_D, 50);
                        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenUser);
                        MainActivity.historyList.setOnItemLongClickListener(LongClickHandler.userMenu);
                        UserDialog.layout.setOnClickListener(ActionClickListener4.ACTION_29);
                        // The users page also stores "ae", the same value as the managers page.
                        MainActivity.currentState = "ae";
                    } else if (index == 5) {
                        MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
                        MainActivity.titleFrame.addView(MainActivity.currentTitleView);
                        ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).setText(R.string.zones);
                        // The zones page has its own layout, with no floating add button and no
                        // long-click menu.
                        MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_setting_zone, null);
                        MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
                        MainActivity.historyList.setAdapter(MainActivity.zoneAdapter);
                        MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                        new Handler().postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON_E, 50);
                        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenZone);
                        // Zones set the state "ze".
                        MainActivity.currentState = "ze";
                    } else if (index == 6) {
                        MainActivity.currentTitleView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.title_simple_margin_bottom_20, null);
                        MainActivity.titleFrame.addView(MainActivity.currentTitleView);
                        ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).setText(R.string.wirelessSensors);
                        // Wireless sensors use their own layout, which still has a floating add
                        // button.
                        MainActivity.currentPageView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.page_setting_wireless_sensor, null);
                        SensorSettingsDialog.switchLayout = (RelativeLayout) MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd);
                        MainActivity.historyList = (ListView) MainActivity.currentPageView.findViewById(R.id.listView);
                        MainActivity.historyList.setAdapter(MainActivity.sensorAdapter);
                        MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                        new Handler().postDelayed(UiActionRunnable.ANIMATE_MAIN_BUTTON_F, 50);
                        MainActivity.historyList.setOnItemClickListener(DeviceItemClickListener.clickOpenSensor);
                        MainActivity.historyList.setOnItemLongClickListener(LongClickHandler.sensorMenu);
                        SensorSettingsDialog.switchLayout.setOnClickListener(ButtonClickListener.clickFloatingButton);
                        MainActivity.currentState = "wse";
                    } else if (index == 7) {
                        // Indices 7 to 12 hand the whole page off to other classes.
                        SimPageHelper.showSimPage();
                    } else if (index == 8) {
                        RouterConnectUi.showWifiSettings();
                    } else if (index == 9) {
                        TimeSettingPage.showTimeSettingPage();
                    } else if (index == 10) {
                        BatteryPage.buildBatteryPage();
                    } else if (index == 11) {
                        AppSettingPage.showAppSettingPage();
                    } else if (index == 12) {
                        AppHelpers.showAboutDevice();
                    } else {
                        // Any other index opens the fixed web address in whatever app handles
                        // ACTION_VIEW; startActivity throws ActivityNotFoundException if none
                        // does.
                        MainActivity.appContextActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://manufacturer.example/contact/")));
                    }
                }
                // Runs for every id and stores the ScrollView's scroll offset.
                MainActivity.settingsScrollY = target.getScrollY();
                return;
            default:
                // Mode 1 path, where id is the zone item's index.
                FilteredZoneItem item = (FilteredZoneItem) this.source;
                int itemIndex = this.id;
                Boolean showLocking = RelayDialogHelper.relayOn;
                // -1 clears the tile selection, and invalidateViews redraws the grid without the
                // highlight.
                MainActivity.selectedTilePosition = -1;
                MainActivity.homeGrid.invalidateViews();
                // relayOn takes the item's enabled state before showRelayDialog is called.
                RelayDialogHelper.relayOn = item.enabled;
                RelayDialogHelper.showRelayDialog(itemIndex, item.name);
                return;
        }
    }
}
