package com.example.sanwexs800_v2;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.OrderDialog;
import app.ui.Program;
import app.ui.ScenarioEditor;
import controller.ControllerStandIn;

/** The program page lists the controller's scenarios; run, enable, add with an order, remove. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {
    /**
     * Returns the alert dialog shown most recently, so each call must come after the click that
     * opened the dialog it means.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String names() {
        StringBuilder b = new StringBuilder();
        // Each program becomes id, name, "+" or "-" for enabled, "app" when onlyWithApp is set,
        // then a comma; id 1 "Morning", disabled and run with the app, gives "1Morning-app,".
        for (Program p : MainActivity.programs) b.append(p.id).append(p.name).append(p.enabled ? "+" : "-").append(p.onlyWithApp ? "app" : "").append(",");
        return b.toString();
    }

    // the row of the list that shows the program with this name
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so clicks reach
            // that row's own listeners without the list being laid out.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.scenarioName)).getText().toString().equals(name)) return row;
        }
        // Fails the test when no row shows the name.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void listsRunsEnablesAddsAndRemovesScenarios() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity a = AppHost.online();
            BottomNavigationView nav = a.findViewById(R.id.bottom_navigation);
            nav.setSelectedItemId(R.id.scenario);
            AppHost.run(1000);
            // The program rows are read from the list held in MainActivity.historyList.
            ListView list = MainActivity.historyList;
            assertEquals("0Night lights-,1Morning-app,", names());
            assertEquals(2, list.getAdapter().getCount());

            // run: only a scenario run with the app has the play button; "yes" runs it
            assertEquals(View.INVISIBLE, row(list, "Night lights").findViewById(R.id.scenarioPlay).getVisibility());
            row(list, "Morning").findViewById(R.id.scenarioPlay).performClick();
            AppHost.run(200);
            // The positive button answers yes to the run question.
            dialog().findViewById(R.id.positiveButton).performClick();
            AppHost.run(1000);
            assertEquals("Morning\n" + a.getString(R.string.scenarioRun), ((TextView) dialog().findViewById(R.id.textView)).getText().toString());

            // the switch enables a scheduled scenario
            row(list, "Night lights").findViewById(R.id.scenarioSwitchButton).performClick();
            AppHost.run(1500);
            assertEquals("0Night lights+,1Morning-app,", names());

            // remove, from the long-press menu, after a question
            list.getOnItemLongClickListener().onItemLongClick(list, row(list, "Night lights"), 0, 0);
            // btn2 is the long-press menu entry that leads to the remove question.
            dialog().findViewById(R.id.btn2).performClick();
            AppHost.run(400);
            dialog().findViewById(R.id.positiveButton).performClick();
            AppHost.run(1500);
            assertEquals("1Morning-app,", names());

            // add a scenario with one order (relay 0 on) and apply it
            AppHost.run(800);
            MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd).performClick();
            AppHost.run(1000);
            // the row that shows the time opens the time dialog
            ((View) ScenarioEditor.runView.findViewById(R.id.scenarioText3).getParent()).performClick();
            AppHost.run(900);
            assertEquals(a.getString(R.string.setTime), ((TextView) dialog().findViewById(R.id.title)).getText().toString());
            // Cancel closes the time dialog without setting a time.
            dialog().cancel();
            ScenarioEditor.floatingAddButton.performClick();
            AppHost.run(300);
            ListView devices = OrderDialog.list1;
            // the cooler in use is offered after the relays and the remotes
            int last = devices.getAdapter().getCount() - 1;
            // The last adapter position must show the cooler label, after the relays and remotes.
            assertEquals(a.getString(R.string.cooler), ((TextView) devices.getAdapter().getView(last, null, devices).findViewById(R.id.radioButton)).getText().toString());
            // Position 0 picks the first device, which the final check shows as number 0.
            devices.getAdapter().getView(0, null, devices).findViewById(R.id.radioButton).performClick();
            String state = MainActivity.currentState;
            // Three presses of the negative button walk the order dialog. Before the second press
            // relay ON is checked, and before the third "+" raises the delay once, giving delay 1.
            for (int step = 0; step < 3; step++) {
                if (step == 1) ((RadioButton) dialog().findViewById(R.id.radioRelayON)).setChecked(true);
                // "+" on the order's delay keeps the scenario being edited
                if (step == 2) {
                    dialog().findViewById(R.id.upTime).performClick();
                    AppHost.run(200);
                }
                dialog().findViewById(R.id.negativeButton).performClick();
                AppHost.run(100);
            }
            // The state must be the same as before the order dialog, so the scenario editor is
            // still open.
            assertEquals(state, MainActivity.currentState);
            assertEquals(1, MainActivity.orderItems.size());
            assertEquals(1, MainActivity.orderItems.get(0).delay);
            MainActivity.applyButton.performClick();
            AppHost.run(1500);
            assertEquals("1Morning-app,2New scenario-,", names());
            Program added = MainActivity.programs.get(1);
            // The first order must read type 1, number 0, value 1, written as "1 0 1".
            assertEquals("1 0 1", added.orderTypes[0] + " " + added.orderNumbers[0] + " " + added.orderValues[0]);
        }
    }
}
