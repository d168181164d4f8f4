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

/** With a device saved, the app connects to the controller, logs in and goes online. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedDeviceConnectsAndGoesOnline() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            assertTrue(MainActivity.deviceOnline);
            // the title bar: online, the controller's clock and date, battery, signal operator, temperature
            assertEquals(activity.getString(R.string.online), text(activity, R.id.textOnline));
            // The expected hour is read from the test machine's clock when this line runs, so
            // hourValue must equal the local hour of day at that moment.
            assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), MainActivity.hourValue);
            // "%02d:" pads the hour to two digits, so hour 7 expects the time text to begin with
            // "07:".
            assertTrue(text(activity, R.id.time).startsWith(String.format("%02d:", MainActivity.hourValue)));
            // The day is joined as a plain number, so day 5 expects the date text to end with
            // "/5", with no leading zero.
            assertTrue(text(activity, R.id.date).endsWith("/" + MainActivity.dayValue));
            assertEquals("87%", text(activity, R.id.textBattery));
            assertEquals("Operator", text(activity, R.id.textSignal));
            assertEquals("24", text(activity, R.id.textThermometer));
            assertEquals(Boolean.TRUE, MainActivity.powerPlugged);
        }
    }
}
