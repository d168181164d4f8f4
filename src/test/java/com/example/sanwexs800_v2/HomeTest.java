package com.example.sanwexs800_v2;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.CoolerDialogHelper;
import app.ui.RemoteDialogs;
import controller.ControllerStandIn;

/** The home page shows the controller's modes, account, devices and cooler; its taps reach the controller. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheControllerAndSendsTaps() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity a = AppHost.online();
            View title = MainActivity.currentTitleView, page = MainActivity.currentPageView;
            assertEquals("Away Home Night", text(title, R.id.securityMode1) + " " + text(title, R.id.securityMode2) + " " + text(title, R.id.securityMode3));
            assertEquals("Owner", text(title, R.id.accountName));
            GridView grid = MainActivity.homeGrid;
            assertEquals(3, grid.getChildCount());
            assertEquals("Garden light", text(grid.getChildAt(0), R.id.name));
            assertEquals("Living room TV", text(grid.getChildAt(2), R.id.name));
            assertEquals("24\u00B0c", text(page, R.id.coolerTemp));

            // a mode tab: the controller takes the mode, the tab follows its status
            title.findViewById(R.id.relativeLayout2).performClick();
            AppHost.run(2000);
            assertEquals(2, MainActivity.statusCode);

            // a relay: switched on at the controller
            assertEquals(a.getString(R.string.off), text(grid.getChildAt(0), R.id.detail));
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            AppHost.run(2000);
            assertEquals(a.getString(R.string.on), text(MainActivity.homeGrid.getChildAt(0), R.id.detail));

            // a remote: its buttons; a tap sends one and the controller tells it was sent
            grid.performItemClick(grid.getChildAt(2), 2, 2);
            AppHost.run(300);
            ListView buttons = RemoteDialogs.remoteDialog.findViewById(R.id.listView);
            assertEquals(2, buttons.getCount());
            buttons.performItemClick(buttons.getAdapter().getView(0, null, buttons), 0, 0);
            AppHost.run(1500);
            assertEquals("Power " + a.getString(R.string.sent), text(ShadowToast.getLatestToast().getView(), R.id.text));
            RemoteDialogs.remoteDialog.cancel();
            AppHost.run(500);

            // the account button: the logged-in manager's own settings
            title.findViewById(R.id.account).performClick();
            AppHost.run(300);
            AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Owner", text(account.getWindow().getDecorView(), R.id.managerEditName));
            account.cancel();

            // the cooler: its dialog, a warmer set point and the slow fan, applied; the controller's done closes it
            page.findViewById(R.id.coolerStyle).performClick();
            AppHost.run(300);
            View cooler = CoolerDialogHelper.coolerView;
            assertEquals("25\u00B0", text(cooler, R.id.textSetTemp));
            cooler.findViewById(R.id.addTemp).performClick();
            cooler.findViewById(R.id.relativeSlow).performClick();
            cooler.findViewById(R.id.positiveButton).performClick();
            AppHost.run(3500);
            assertFalse(CoolerDialogHelper.coolerDialog.isShowing());
            assertEquals(26, (int) MainActivity.coolerSetTemp);
            assertTrue(MainActivity.coolerSlowOn);
            assertEquals(a.getString(R.string.slow), text(page, R.id.coolerDetail));
        }
    }
}
