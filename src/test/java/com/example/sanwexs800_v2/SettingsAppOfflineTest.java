package com.example.sanwexs800_v2;

import static com.example.sanwexs800_v2.SettingsAppTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.sanwexs800_v2_sms_intent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings (app settings, auto time sync, battery, about device), started offline with the
 * controller's data cached: online these pages keep the start state's name ("", blanked), which the
 * socket timer takes for the login step and replaces with the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppOfflineTest {
    // the password dialog's ok with the given text
    private static void enter(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.passwordEditText)).setText(password);
        click(dialog.findViewById(R.id.positiveButton));
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.text);
    }

    private static View find(int id) {
        return MainActivity.currentPageView.findViewById(id);
    }

    @Test
    public void appSettingsTimeSyncBatteryAndAboutDevice() {
        // cached: options, managers, battery options (check 1 on) and the controller's header
        RuntimeEnvironment.getApplication().getSharedPreferences("file_0", 0).edit()
                .putString("", "Home").putString("SR1", "Home").putString("SR5", "\u0001\u0002\u0003\u0004\u0005")
                .putString("SR17", "\u0001\u0000989121234567?Owner\u0000").putString("SR25", "\u0008").putString("SR22", "\u0000Controller 2.1\u0000").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.run(3000);
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(0);
        AppHost.run(2500);
        click(activity.findViewById(R.id.buttonStartOffline));

        // app settings: the password, four chars at least, typed twice alike, is saved
        open(activity, R.id.settings, R.id.relativeLayout12);
        assertEquals(activity.getString(R.string.appSetting), text(MainActivity.currentTitleView, R.id.titleText1));
        click(find(R.id.relativeLayout1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "123");
        assertEquals(activity.getString(R.string.passwordLessThan4Character), toast());
        enter(dialog, "1234");
        enter(dialog, "1235");
        assertEquals(activity.getString(R.string.passwordIsNot), toast());
        assertFalse(MainActivity.appDataPrefs.contains("SD2"));
        enter(dialog, "1234");
        assertEquals("1234", MainActivity.appDataPrefs.getString("SD2", null));
        assertEquals(activity.getString(R.string.passwordChanged), toast());

        // auto time sync (time page): switched off, saved at once
        open(activity, R.id.settings, R.id.relativeLayout10);
        click(find(R.id.relativeLayout1));
        assertFalse(MainActivity.autoTimeSync);
        assertEquals("0", MainActivity.appDataPrefs.getString("SD4", null));

        // battery: the cached options show; the second one checked and applied asks how to send
        open(activity, R.id.settings, R.id.relativeLayout11);
        assertTrue(((CheckBox) find(R.id.checkBox1)).isChecked());
        assertEquals(activity.getString(R.string.highConsumption), text(MainActivity.currentPageView, R.id.textView2));
        click(find(R.id.checkBox2));
        assertEquals(activity.getString(R.string.optimizedConsumption), text(MainActivity.currentPageView, R.id.textView2));
        click(MainActivity.applyButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals(View.INVISIBLE, MainActivity.applyButton.getVisibility());

        // about device: the controller's header
        open(activity, R.id.settings, R.id.relativeLayout13);
        assertEquals("Controller 2.1", text(MainActivity.currentPageView, R.id.text));
    }
}
