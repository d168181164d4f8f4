/*
 * Builds MainActivity with no saved data and advances the main looper by hand to check the start
 * sequence. After 1.2 s the splash layout is visible and the login layout is not yet in the view
 * tree. After another 1.5 s the login layout exists while the splash layout is still visible.
 * Recreating the activity then checks the registered receiver count.
 */
package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.sanwexs800_v2_sms_intent.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A fresh start shows the splash, then the first "add device" login step. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshStartShowsSplashThenFirstLoginStep() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // 1200 ms falls before the login step, so relativeLogIn must still be absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        View logo = activity.findViewById(R.id.layout1);
        assertNotNull(activity.findViewById(R.id.textBottom));
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNull(activity.findViewById(R.id.relativeLogIn));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNotNull(activity.findViewById(R.id.relativeLogIn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout1).getVisibility());

        // a recreated activity (a rotation) leaves one SMS and one network receiver, not two
        controller.recreate();
        // Two receivers are expected after recreate. A destroyed instance that left its receivers
        // registered would give four.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
