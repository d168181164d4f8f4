package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import controller.ControllerStandIn;

/** A setting changed on a page goes to the controller with the apply button, and the app shows the new state. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    private static void click(int id) {
        MainActivity.currentPageView.findViewById(id).performClick();
        AppHost.run(900);
    }

    @Test
    public void appliedChangeReachesTheControllerAndComesBack() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
            nav.setSelectedItemId(R.id.history);
            nav.setSelectedItemId(R.id.sensors);
            AppHost.run(400);
            String enable = activity.getString(R.string.enable);
            assertEquals(enable, ((TextView) MainActivity.currentPageView.findViewById(R.id.securityDetail4)).getText().toString());

            // the 24-hour zone page: switch it off and apply
            click(R.id.relativeLayout4);
            click(R.id.relativeLayout1);
            assertEquals(View.VISIBLE, MainActivity.applyButton.getVisibility());
            MainActivity.applyButton.performClick();
            AppHost.run(3000);
            assertFalse(MainActivity.zone24HourEnabled);
            // the controller's answer hides the apply button; the security page shows the new state
            assertEquals(View.INVISIBLE, MainActivity.applyButton.getVisibility());
            nav.setSelectedItemId(R.id.history);
            nav.setSelectedItemId(R.id.sensors);
            AppHost.run(900);
            assertEquals(activity.getString(R.string.disable), ((TextView) MainActivity.currentPageView.findViewById(R.id.securityDetail4)).getText().toString());
        }
    }
}
