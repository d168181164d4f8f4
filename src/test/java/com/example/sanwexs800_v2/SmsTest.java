package com.example.sanwexs800_v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Offline, a command goes by SMS when chosen: the SMS permission is asked for, the SMS app
 * opens with the command, and the controller's SMS reply fills the same list as its Wi-Fi frame.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    private static final String[] SMS = {Manifest.permission.RECEIVE_SMS};
    private MainActivity activity;

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(View view) {
        view.performClick();
        idle(1200);
    }

    private void clickDialogButton() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
    }

    private void answerPermission(int result) {
        assertArrayEquals(SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The system's permission screen answers as the framework delivers it
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", SMS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, answer);
        idle(500);
    }

    @Test
    public void offlineCommandGoesBySmsAfterPermissionAndReplyFillsZones() {
        // a saved device; the blank key is the name the device list shows and the number the SMS
        // receiver checks the sender against (both blank in the first commit)
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("file_0", 0).edit().putString("", "989121234567").putString("SR1", "Home")
                .putString("SR2", "989121234567").putString("SR4", "?").putString("SR5", "\u0001\u0002\u0003\u0004\u0005")
                .putString("SR17", "\u0001\u0000989121234567?Owner\u0000").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(0);
        idle(2500);
        click(activity.findViewById(R.id.buttonStartOffline));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.sensors);
        idle(1000);
        click(MainActivity.currentPageView.findViewById(R.id.relativeLayout4));

        // offline, a changed security mode asks "by SMS?"; yes asks for the permission: denied
        click(MainActivity.currentPageView.findViewById(R.id.relativeLayout1));
        click(MainActivity.applyButton);
        clickDialogButton();
        clickDialogButton();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.noPermission),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // again, granted: the confirm dialog, then the SMS app with the command
        click(MainActivity.currentPageView.findViewById(R.id.relativeLayout1));
        click(MainActivity.applyButton);
        clickDialogButton();
        clickDialogButton();
        shadowOf(app).grantPermissions(SMS);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        clickDialogButton();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:989121234567", sms.getDataString());
        // 24-hour zone mode ('1'): on, the day bits and minutes from the cache, the app's word
        assertEquals("\u00161\u0001\u0001\u0002 Brightlock", sms.getStringExtra("sms_body"));

        // the controller's SMS reply with the zones list, as its Wi-Fi frame: only from the device
        String zones = "\u0014\u001c\u0002\u0000\u001dFront door\u0000\u0001\rKitchen window\u0000";
        receiveSms("989120000000", zones);
        assertEquals(0, MainActivity.zoneList.size());
        receiveSms("989121234567", zones);
        assertEquals(2, MainActivity.zoneList.size());
        assertEquals("Kitchen window", MainActivity.zoneList.get(1).name);
        assertTrue(MainActivity.zoneList.get(0).enabled);
    }

    private void receiveSms(String from, String body) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu(from, body)});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        idle(500);
    }

    /** A 3GPP SMS-DELIVER PDU from an international number, with a UCS-2 body. */
    private static byte[] pdu(String from, String body) {
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        byte[] pdu = new byte[4 + from.length() / 2 + 10 + text.length];
        int p = 0;
        pdu[p++] = 0;                    // no service centre
        pdu[p++] = 0x04;                 // SMS-DELIVER
        pdu[p++] = (byte) from.length();
        pdu[p++] = (byte) 0x91;          // international
        for (int i = 0; i < from.length(); i += 2)
            pdu[p++] = (byte) ((from.charAt(i) - '0') | (from.charAt(i + 1) - '0') << 4);
        p += 1;                          // protocol id 0
        pdu[p++] = 0x08;                 // UCS-2
        p += 7;                          // time stamp
        pdu[p++] = (byte) text.length;
        System.arraycopy(text, 0, pdu, p, text.length);
        return pdu;
    }
}
