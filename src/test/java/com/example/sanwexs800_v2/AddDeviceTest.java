package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The first-run steps add a device (app password, name, SIM number), with the code's checks. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private MainActivity activity;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void next() {
        activity.findViewById(R.id.buttonLogIn).performClick();
        idle(1000);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void assertToast(int res) {
        assertEquals(activity.getString(res),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void addDeviceStepsWithChecks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        next();
        next();
        assertTrue(shown(R.id.passwordEditText1));

        // the app password: at least 4 characters, typed twice alike
        type(R.id.passwordEditText1, "123");
        type(R.id.passwordEditText2, "123");
        next();
        assertToast(R.string.passwordLessThan4Character);
        type(R.id.passwordEditText1, "1234");
        next();
        assertToast(R.string.passwordIsNot);
        assertTrue(shown(R.id.passwordEditText2));
        type(R.id.passwordEditText2, "1234");
        next();
        assertEquals("1234", MainActivity.appDataPrefs.getString("SD2", null));
        assertTrue(shown(R.id.layout4));
        next();
        assertTrue(shown(R.id.editTextDeviceName));

        // the device: a name is needed, and a SIM number in a form the code accepts
        next();
        assertToast(R.string.pleaseEnterNameForDevice);
        type(R.id.editTextDeviceName, "Home");
        type(R.id.editTextDeviceSimNumber, "0912");
        next();
        SharedPreferences device = activity.getSharedPreferences("file_0", 0);
        assertFalse(device.contains("SR2"));
        type(R.id.editTextDeviceSimNumber, "09121234567");
        next();
        assertEquals("989121234567", device.getString("SR2", null));

        // the add request goes out by SMS to that number, and the app waits for the reply
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:989121234567", sms.getDataString());
        idle(700);
        assertTrue(shown(R.id.timer));
        assertFalse(shown(R.id.buttonLogIn));

        // no reply within the two minutes: the failed step, whose button goes back to adding a device
        idle(121000);
        assertTrue(shown(R.id.layout7));
        next();
        assertTrue(shown(R.id.layout4));
    }
}
