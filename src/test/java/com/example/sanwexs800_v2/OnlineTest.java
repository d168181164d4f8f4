package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;

import java.net.ServerSocket;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import controller.ControllerStandIn;

/** Job 4: with a device saved, the app connects to the controller, logs in and goes online. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    @Test
    public void savedDeviceConnectsAndGoesOnline() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            for (int id : new int[]{R.id.textOnline, R.id.time, R.id.date, R.id.textBattery, R.id.textSignal, R.id.textThermometer, R.id.deviceName})
                System.out.println(activity.getResources().getResourceEntryName(id) + "=" + ((TextView) activity.findViewById(id)).getText());
            assertTrue(MainActivity.deviceOnline);
            assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), MainActivity.hourValue);
        }
    }
}
