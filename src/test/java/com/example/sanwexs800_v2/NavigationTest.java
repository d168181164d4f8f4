package com.example.sanwexs800_v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Bottom navigation over the five pages, the apply question, back and double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String title() {
        return ((TextView) MainActivity.currentTitleView.findViewById(R.id.titleText1)).getText().toString();
    }

    // a tap, then the time the app keeps further taps closed
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle(900);
    }

    // the question of the apply button: answer it with yes or no
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.changesToApply),
                ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        dialog.findViewById(button).performClick();
        idle(200);
    }

    // security page, 24-hour zone mode, its switch toggled: the apply button shows
    private static void changeSecurityMode(BottomNavigationView nav) {
        nav.setSelectedItemId(R.id.sensors);
        idle(400);
        click(MainActivity.currentPageView, R.id.relativeLayout4);
        assertEquals("sye", MainActivity.currentState);
        click(MainActivity.currentPageView, R.id.relativeLayout1);
        assertEquals(View.VISIBLE, MainActivity.applyButton.getVisibility());
    }

    @Test
    public void offlineStartNavigatesPagesAsksToApplyAndExitsOnDoubleBack() {
        // a device saved while online: its name, options and managers are cached
        RuntimeEnvironment.getApplication().getSharedPreferences("file_0", 0).edit()
                .putString("", "Home").putString("SR1", "Home").putString("SR5", "\u0001\u0002\u0003\u0004\u0005")
                .putString("SR17", "\u0001\u0000989121234567?Owner\u0000").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(0);
        idle(2500);
        click(activity.findViewById(android.R.id.content), R.id.buttonStartOffline);
        assertEquals("1", MainActivity.currentState);
        assertTrue(activity.findViewById(R.id.gridView).isShown());

        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        int[] items = {R.id.scenario, R.id.sensors, R.id.history, R.id.settings};
        int[] titles = {R.string.program, R.string.security, R.string.history, R.string.setting};
        int[] pageViews = {R.id.buttonFloatingAdd, R.id.securityName1, R.id.clearButton, R.id.scrollViewMain};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            idle(1000);
            assertEquals(String.valueOf(i + 2), MainActivity.currentState);
            assertEquals(activity.getString(titles[i]), title());
            assertNotNull(activity.findViewById(pageViews[i]));
            assertTrue(MainActivity.currentPageView.isShown());
        }

        // with changes to apply, another item asks first; "no" drops them and opens the item
        changeSecurityMode(nav);
        nav.setSelectedItemId(R.id.home);
        idle(400);
        assertEquals("sye", MainActivity.currentState);
        answer(R.id.negativeButton);
        assertEquals("1", MainActivity.currentState);
        // the bar shows the item of the page that opened, and its other items open again
        assertEquals(R.id.home, nav.getSelectedItemId());
        assertEquals(View.INVISIBLE, MainActivity.applyButton.getVisibility());

        // back on an edit page asks too; "yes" applies and goes back to the security page
        changeSecurityMode(nav);
        activity.onBackPressed();
        assertEquals("sye", MainActivity.currentState);
        answer(R.id.positiveButton);
        assertEquals("3", MainActivity.currentState);
        assertFalse(MainActivity.applyVisible);
        // without changes, back goes straight back
        click(MainActivity.currentPageView, R.id.relativeLayout4);
        assertEquals("sye", MainActivity.currentState);
        activity.onBackPressed();
        assertEquals("3", MainActivity.currentState);

        // on a main page, one back only warns; a second one at once exits
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exitMessage),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertFalse(activity.isFinishing());
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
