package com.example.sanwexs800_v2;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import controller.ControllerStandIn;

/** The history page shows the controller's event log; full access online clears it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @After
    public void defaultData() {
        System.clearProperty("controller.data");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View openHistory(MainActivity activity) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.home);
        AppHost.run(500);
        nav.setSelectedItemId(R.id.history);
        AppHost.run(1000);
        return MainActivity.currentPageView;
    }

    @Test
    public void logShowsControllerEventsAndFullAccessClearsIt() throws Exception {
        // the stand-in's log gets three more events: scenario 1 run by manager 0 on 1404/05/12 10:30,
        // and button 2 edited, whose remote has id 3 at list position 1, and zone id 7, which the
        // controller doesn't have, triggered
        Path data = Files.createTempFile("controller", ".txt");
        Files.write(data, (new String(Files.readAllBytes(Paths.get("stubs/controller/controller-data.txt")))
                + "\nmodule 4 5 12 10 30 0 39 1 0\nremote 3 3 Bedroom AC\nbutton 2 3 0 Cooling\nmodule 4 5 12 11 0 0 12 2 0\nmodule 4 5 12 11 5 0 29 7 0\n").getBytes());
        System.setProperty("controller.data", data.toString());
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            View page = openHistory(activity);
            assertEquals("4 " + activity.getString(R.string.recentEvent),
                    text(MainActivity.currentTitleView, R.id.titleText2));
            ListView list = page.findViewById(R.id.listView);
            assertEquals(4, list.getAdapter().getCount());
            View row = list.getAdapter().getView(1, null, list);
            assertEquals("1404/05/12   10:30:00", text(row, R.id.logDate));
            assertEquals(activity.getString(R.string.scenario) + " : Morning", text(row, R.id.logType));
            assertEquals("Owner", text(row, R.id.logAgent));
            assertEquals(activity.getString(R.string.runed), text(row, R.id.logAction));
            assertEquals("Cooling : Bedroom AC", text(list.getAdapter().getView(2, null, list), R.id.logType));
            // a row reused for an unknown zone's event shows that zone, not the row's last type
            assertEquals(activity.getString(R.string.zone) + " 8 : " + activity.getString(R.string.unknown),
                    text(list.getAdapter().getView(3, row, list), R.id.logType));

            // clearing asks first; "yes" clears the controller's log, which the page then shows
            View clear = page.findViewById(R.id.clearButton);
            assertEquals(View.VISIBLE, clear.getVisibility());
            clear.performClick();
            AppHost.run(300);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.clearLog), text(dialog.getWindow().getDecorView(), R.id.textView));
            dialog.findViewById(R.id.positiveButton).performClick();
            AppHost.run(3000);
            assertEquals(0, MainActivity.eventList.size());
            assertEquals(0, list.getAdapter().getCount());
            assertEquals(activity.getString(R.string.empty), text(MainActivity.currentTitleView, R.id.titleText2));

            // an account without full access gets no clear button
            MainActivity.accessLevel = 1;
            page = openHistory(activity);
            assertEquals(View.INVISIBLE, page.findViewById(R.id.clearButton).getVisibility());
        }
    }
}
