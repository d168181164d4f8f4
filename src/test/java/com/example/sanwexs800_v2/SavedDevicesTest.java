/*
 * Seeds SharedPreferences with an "appData" file holding the pass-key and two device files, then
 * starts MainActivity. It drives the pad, the device list's row buttons and an item click. Each
 * step is checked both on the views and in what the preference files hold afterwards. idle()
 * advances the paused main looper, so posted and delayed work runs before each check.
 */
package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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

/** The pass-key pad, then the saved devices: rename, delete, pick. */
@RunWith(RobolectricTestRunner.class)
public class SavedDevicesTest {
    /**
     * idleFor moves the main looper's clock forward by ms milliseconds and runs every task that
     * falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Each device lives in its own preferences file, with its name under SR1 and its phone number
     * under SR2.
     */
    private static void save(String file, String name, String phone) {
        // "" is the first commit's (blanked) key that marks a saved device and the pass-key
        prefs(file).edit().putString("", name).putString("SR1", name).putString("SR2", phone).commit();
    }

    private static View dialogButton(int id) {
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    @Test
    public void passKeyThenRenameDeleteAndPick() {
        // SD2 in appData holds the pass-key "1234" that the pad must match.
        prefs("appData").edit().putString("", "1").putString("SD2", "1234").commit();
        save("file_0", "Home", "989121234567");
        save("file_1", "Shop", "989127654321");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        View pad = activity.findViewById(R.id.linearPassword);
        View list = activity.findViewById(R.id.layout3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout2).getVisibility());

        // a wrong digit is erased, then the right code opens the list of saved devices
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button5}) {
            pad.findViewById(id).performClick();
        }
        idle(1000);
        // Even after the wait, the wrong code leaves the device list hidden.
        assertNotEquals(View.VISIBLE, list.getVisibility());
        // buttonB erases the last digit, so "123" followed by 4 becomes "1234".
        pad.findViewById(R.id.buttonB).performClick();
        pad.findViewById(R.id.button4).performClick();
        assertEquals("1234", ((TextView) pad.findViewById(R.id.textShowPassword)).getText().toString());
        idle(1000);
        assertEquals(View.VISIBLE, list.getVisibility());
        ListView devices = activity.findViewById(R.id.listView);
        // populateItems lays out the list's rows, so getChildAt can return them.
        shadowOf(devices).populateItems();
        assertEquals(2, devices.getCount());

        // rename: an empty name is refused, then the new name and number are stored
        devices.getChildAt(0).findViewById(R.id.edit).performClick();
        // dialogButton finds any view in the latest dialog, here its name field.
        EditText name = (EditText) dialogButton(R.id.name);
        name.setText("");
        dialogButton(R.id.positiveButton).performClick();
        assertEquals(activity.getString(R.string.pleaseEnterNameForDevice),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        name.setText("Villa");
        ((EditText) dialogButton(R.id.phoneNumber)).setText("+989120000000");
        dialogButton(R.id.positiveButton).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Villa", prefs("file_0").getString("SR1", null));
        // The number is stored without its leading "+", so "+989120000000" is saved as
        // "989120000000".
        assertEquals("989120000000", prefs("file_0").getString("SR2", null));

        // delete the second device, after the question
        devices.getChildAt(1).findViewById(R.id.delete).performClick();
        // Answers yes to the delete question.
        dialogButton(R.id.positiveButton).performClick();
        idle(500);
        assertEquals(1, devices.getCount());
        // The deleted device's file no longer holds a phone number.
        assertFalse(prefs("file_1").contains("SR2"));

        // pick the first: its name shows with the connection choice
        shadowOf(devices).performItemClick(0);
        idle(3000);
        assertEquals("Villa", ((TextView) activity.findViewById(R.id.selectedDevice)).getText().toString());
        // Picking a device shows layout4 along with the device's name.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout4).getVisibility());
    }
}
