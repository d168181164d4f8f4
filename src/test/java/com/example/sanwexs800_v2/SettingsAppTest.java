package com.example.sanwexs800_v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import controller.ControllerStandIn;

/** Settings (power, test), online: the pages show the controller's data and a change reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppTest {
    static void click(View view) {
        view.performClick();
        AppHost.run(900);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // a bottom navigation item (another one first, so the bar passes the selection on), then a row
    static void open(MainActivity activity, int item, int row) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(item == R.id.home ? R.id.history : R.id.home);
        AppHost.run(300);
        nav.setSelectedItemId(item);
        AppHost.run(900);
        click(MainActivity.currentPageView.findViewById(row));
    }

    @Test
    public void managerTestShowsTheAccountAndPowerAlertReachesTheController() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();

            // test: a manager's test call shows the manager's name and number
            open(activity, R.id.settings, R.id.relativeLayout4);
            shadowOf((ListView) MainActivity.currentPageView.findViewById(R.id.listView)).performItemClick(0);
            AppHost.run(900);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.relativeLayoutTestCall));
            assertEquals("Owner\n+989121234567", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView));

            // power (security page): the outage alert is off as the controller says; switched on, applied
            open(activity, R.id.sensors, R.id.relativeLayout6);
            assertEquals("pe", MainActivity.currentState);
            assertEquals(activity.getString(R.string.disable), text(MainActivity.currentTitleView, R.id.titleText2));
            click(MainActivity.currentPageView.findViewById(R.id.relativeLayout1));
            assertEquals(activity.getString(R.string.enable), text(MainActivity.currentTitleView, R.id.titleText2));
            click(MainActivity.applyButton);
            AppHost.run(2000);
            assertTrue(MainActivity.powerAlertEnabled);
        }
    }
}
