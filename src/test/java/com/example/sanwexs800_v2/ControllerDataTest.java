package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.*;
import controller.ControllerStandIn;

/** The controller's frames fill the app's lists, the pages show them, the saved sections read back the same. */
@RunWith(RobolectricTestRunner.class)
public class ControllerDataTest {
    private static <T> String show(List<T> list, Function<T, String> item) {
        return list.stream().map(item).collect(Collectors.joining(",")) + ";";
    }

    // the lists that the online start saves to the device's SR* preferences
    private static String savedLists() {
        return show(MainActivity.outputList, r -> r.id + r.name + r.icon + "/" + r.pulseTime) + show(MainActivity.buttonInfos, b -> b.id + b.name + b.remoteId + "/" + b.icon)
                + show(MainActivity.programs, p -> p.id + p.name + p.hour + ":" + p.minute + Arrays.toString(p.days))
                + show(MainActivity.zoneList, z -> z.id + z.name + z.enabled + z.lock1 + z.lock2 + z.lock3 + z.electrical)
                + show(MainActivity.sensorList, s -> s.id + s.name + s.enabled + s.lock1Flag)
                + show(MainActivity.managerList, m -> m.index + m.title + m.label + Arrays.toString(m.flags))
                + show(MainActivity.userList, u -> u.id + u.name + u.number + Arrays.toString(u.receiveFlags) + Arrays.toString(u.accessFlags))
                + show(MainActivity.securityRemoteList, f -> f.id + f.name + f.enabled)
                + show(MainActivity.eventList, e -> e.year + "/" + e.month);
    }

    @Test
    public void controllerDataFillsListsShowsThemAndReadsBackFromSavedSections() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            String online = savedLists();
            String all = "0Power0/1,1Volume up0/2;"
                    + "0Night lights22:30[true, true, true, true, true, true, true],1Morning7:0[true, true, true, true, true, false, false];"
                    + "0Front doortruetruetruetruefalse,1Kitchen windowtruetruetruefalsefalse,2Smoke detectortruefalsefalsefalsetrue;"
                    + "0Garage motiontruetrue;0Owner989121234567[true, true, true, true, true, true];"
                    + "0Guest989127654321[true, true, false, false, false, false][true, false, false, false, false, false];"
                    + "0Key fobtrue;1/0;";
            assertEquals("0Garden light1/0,1Gate2/7;" + all, online);
            assertEquals("0Living room TVtrue1;", show(MainActivity.remoteList, l -> l.id + l.name + l.enabled + l.icon));
            assertEquals("true false 3 HomeNet;", show(MainActivity.routerList, r -> r.isConnected + " " + r.isEncrypted + " " + r.signal + " " + r.name));
            assertEquals("Away Home Night 30 87 3", MainActivity.armMode1Name + " " + MainActivity.armMode2Name + " " + MainActivity.armMode3Name
                    + " " + MainActivity.armMode3Minutes + " " + MainActivity.batteryLevel + " " + MainActivity.signalLevel);

            // the program page lists the scenarios of the two-part list
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.scenario);
            AppHost.run(500);
            ListView list = MainActivity.currentPageView.findViewById(R.id.listView);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Morning", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.scenarioName)).getText().toString());

            // the offline start reads the saved sections back into the same lists (the status frame,
            // read again on the home page once the device's file is open, is saved by then)
            AppHost.run(3000);
            for (List<?> l : Arrays.asList(MainActivity.outputList, MainActivity.buttonInfos, MainActivity.programs, MainActivity.zoneList, MainActivity.sensorList,
                    MainActivity.managerList, MainActivity.userList, MainActivity.securityRemoteList, MainActivity.eventList)) l.clear();
            new ViewActionTask(new View(activity), 16).run();
            assertEquals(online, savedLists());
        }
    }

    // a frame as the socket timer hands it on: a part of a two-part list, or a list
    private static void part(String frame) {
        ScenarioRunner.index = 2;
        ScenarioRunner.applyMessageTypeTwo(frame.toCharArray(), frame.charAt(2));
    }

    private static void zones(String frame) {
        SettingsCodec.readZones(frame.toCharArray(), 2, false, false);
    }

    private static String zone(int id, String name) {
        return "" + (char) id + '\u0001' + name + '\0';
    }

    @Test
    public void listInTwoPartsOneRecordUpdateAndEmptyList() {
        String program = "\u0000\u0007\u0000\u0000\u007f" + new String(new char[40]);
        part("\u0014\u001b\u0000\u0001\u0000" + program + "First\0");
        part("\u0014\u001b\u0001\u0001\u0001" + program + "Second\0");
        assertEquals("0First,1Second;", show(MainActivity.programs, p -> p.id + p.name));

        zones("\u0014\u001c\u0002" + zone(0, "Door") + zone(1, "Window"));
        // a zero count with a record after it changes that record alone
        zones("\u0014\u001c\u0000" + zone(1, "Hall"));
        assertEquals("Door,Hall;", show(MainActivity.zoneList, z -> z.name));
        zones("\u0014\u001c\u0000");
        assertEquals(";", show(MainActivity.zoneList, z -> z.name));
    }
}
