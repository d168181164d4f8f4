package com.example.sanwexs800_v2;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import controller.ControllerStandIn;

/** The security page online; mode, zone, speaker protection and voice message changes reach the controller. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private static String text(int id) {
        return ((TextView) MainActivity.currentPageView.findViewById(id)).getText().toString();
    }

    // a tap, then the time the app keeps further taps closed
    private static void click(View view) {
        view.performClick();
        AppHost.run(900);
    }

    private static void click(int id) {
        click(MainActivity.currentPageView.findViewById(id));
    }

    private static View dialog(int id) {
        return ShadowAlertDialog.getLatestDialog().findViewById(id);
    }

    // a dialog button
    private static void tap(int id) {
        dialog(id).performClick();
        AppHost.run(200);
    }

    // the apply button sends; the controller's answer refills the app
    private static void apply() {
        MainActivity.applyButton.performClick();
        AppHost.run(1500);
    }

    // back to the security page; should the apply button still show, "no" leaves it
    private static void back(MainActivity activity) {
        boolean ask = MainActivity.applyVisible;
        activity.onBackPressed();
        if (ask) tap(R.id.negativeButton);
        AppHost.run(300);
        assertEquals("3", MainActivity.currentState);
    }

    @Test
    public void securityPageShowsAndChangesTheControllersSettings() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
            // the first zone disabled from its switch, reached through the settings page
            nav.setSelectedItemId(R.id.settings);
            AppHost.run(1000);
            click(R.id.relativeLayout6);
            ListView list = MainActivity.currentPageView.findViewById(R.id.listView);
            assertEquals("Front door", ((TextView) list.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());
            click(list.getChildAt(0).findViewById(R.id.switchButton));
            tap(R.id.positiveButton);
            AppHost.run(1500);
            assertFalse(MainActivity.zoneList.get(0).enabled);

            nav.setSelectedItemId(R.id.sensors);
            AppHost.run(1000);
            assertEquals("Away Home Night", text(R.id.securityName1) + " " + text(R.id.securityName2) + " " + text(R.id.securityName3));
            String enable = activity.getString(R.string.enable), disable = activity.getString(R.string.disable);
            assertEquals(enable, text(R.id.securityDetail4));
            assertEquals(enable, text(R.id.securityDetail5));
            assertEquals(disable, text(R.id.securityDetail6));
            assertEquals(disable, text(R.id.securityDetail7));

            // the first mode renamed and applied
            click(R.id.relativeLayout1);
            assertEquals("sye", MainActivity.currentState);
            click(R.id.relativeLayout2);
            ((EditText) dialog(R.id.name)).setText("Vacation");
            tap(R.id.positiveButton);
            apply();
            assertEquals("Vacation", MainActivity.armMode1Name);
            back(activity);
            assertEquals("Vacation", text(R.id.securityName1));

            // the 24-hour zone switched off
            click(R.id.relativeLayout4);
            click(R.id.relativeLayout1);
            apply();
            assertFalse(MainActivity.zone24HourEnabled);
            back(activity);
            assertEquals(disable, text(R.id.securityDetail4));

            // the security voice message's dialog opened, the message deleted
            click(R.id.relativeLayout8);
            assertEquals("00:12", text(R.id.voiceDetail1));
            click(R.id.relativeLayout1);
            click(app.ui.VoiceMessageUi.deleteButton);
            tap(R.id.positiveButton);
            AppHost.run(1500);
            assertEquals(activity.getString(R.string.noMessage), text(R.id.voiceDetail1));
            back(activity);

            // speaker protection switched on; the controller's done hides the apply button (its
            // page's state name is blank: last, no way back)
            click(R.id.relativeLayout7);
            click(R.id.relativeLayout1);
            apply();
            assertTrue(MainActivity.speakerProtection);
            assertNotEquals(View.VISIBLE, MainActivity.applyButton.getVisibility());
        }
    }
}
