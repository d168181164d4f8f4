package com.example.sanwexs800_v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import controller.ControllerStandIn;

/** Settings (users, SIM): the settings pages show the controller's data and keep or send the edits; USSD is dialed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountsTest {
    private static void click(View view) {
        view.performClick();
        AppHost.run(900);
    }

    private static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // the settings page, then its row
    private static View open(MainActivity activity, int row) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.home);
        AppHost.run(900);
        nav.setSelectedItemId(R.id.settings);
        AppHost.run(900);
        click(MainActivity.currentPageView.findViewById(row));
        return MainActivity.currentPageView;
    }

    @Test
    public void usersAccessReachesControllerAndSimSettingsAreKept() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();

            // users: the controller's user is listed; a right added in its access dialog comes back
            ListView users = open(activity, R.id.relativeLayout5).findViewById(R.id.listView);
            assertEquals(1, users.getAdapter().getCount());
            shadowOf(users).performItemClick(0);
            AppHost.run(900);
            Dialog user = ShadowDialog.getLatestDialog();
            assertEquals("+989127654321", ((TextView) user.findViewById(R.id.managerEditPhoneNumber)).getText().toString());
            click(user.findViewById(R.id.relativeLayoutAccess));
            click(dialog(R.id.accessCheckBox3));
            click(dialog(R.id.positiveButton));
            click(user.findViewById(R.id.positiveButton));
            AppHost.run(2500);
            assertTrue(MainActivity.userList.get(0).accessFlags[2]);
            assertFalse(MainActivity.userList.get(0).receiveFlags[2]);

            // SIM: the number edited in its dialog is kept and shown
            click(open(activity, R.id.relativeLayout8).findViewById(R.id.relativeLayout1));
            ((EditText) dialog(R.id.simNumber)).setText("+989120000001");
            click(dialog(R.id.positiveButton));
            assertEquals("+989120000001", ((TextView) MainActivity.currentPageView.findViewById(R.id.simDetail1)).getText().toString());

            // SIM: the charge check as the controller holds it; a new cycle and code saved close
            // the dialog and show again on the page opened anew
            assertEquals(activity.getString(R.string.enable), text(MainActivity.currentPageView.findViewById(R.id.simDetail2)));
            click(MainActivity.currentPageView.findViewById(R.id.relativeLayout2));
            Dialog charge = ShadowDialog.getLatestDialog();
            assertEquals("Every 30 days", text(charge.findViewById(R.id.TextProgress)));
            ((SeekBar) charge.findViewById(R.id.checkCycleSeekBar)).setProgress(13);
            ((EditText) charge.findViewById(R.id.chargeCode)).setText("*141*1#");
            click(charge.findViewById(R.id.positiveButton));
            AppHost.run(1500);
            assertFalse(charge.isShowing());
            click(open(activity, R.id.relativeLayout8).findViewById(R.id.relativeLayout2));
            assertEquals("Every 20 days", text(dialog(R.id.TextProgress)));
            // the code comes in its 20-char field, padded with zeros (SettingsCodec.readCode keeps them)
            assertEquals("*141*1#", text(dialog(R.id.chargeCode)).trim());
            ShadowDialog.getLatestDialog().cancel();

            // USSD: a code dialed, the controller's answer shown
            click(MainActivity.currentPageView.findViewById(R.id.relativeLayout3));
            ((EditText) dialog(R.id.ussdCode)).setText("*140*11#");
            click(dialog(R.id.negativeButton));
            AppHost.run(2000);
            assertEquals("Your balance is 52,300. Valid until 1404/12/29", text(dialog(R.id.textView)));
        }
    }
}
