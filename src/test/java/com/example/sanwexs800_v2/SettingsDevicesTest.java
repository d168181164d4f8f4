package com.example.sanwexs800_v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AddButtonDialog;
import app.ui.AddSecurityRemoteDialog;
import app.ui.AddWirelessSensorDialog;
import app.ui.AppHelpers;
import app.ui.DialogState;
import app.ui.RemoteDialogs;
import controller.ControllerStandIn;

/**
 * The settings page's outputs, remote devices, security remotes, zones and
 * wireless sensors show the controller's items, and a rename made in each reaches the controller;
 * the cooler setting is kept; a remote's button, a key fob and a wireless sensor are learned, a
 * button is removed, and added remotes stay.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDevicesTest {
    /**
     * Null until the test's first step assigns it; every helper that changes the page reads it.
     */
    private static BottomNavigationView nav;

    // settings, then one of its rows: the row's list page
    private static ListView open(int row, String state) {
        // Home first, so the settings selection that follows is always a change of item, even when
        // settings was already selected.
        nav.setSelectedItemId(R.id.home);
        AppHost.run(200);
        nav.setSelectedItemId(R.id.settings);
        AppHost.run(400);
        MainActivity.currentPageView.findViewById(row).performClick();
        AppHost.run(900);
        // Fails early if the row opened the wrong page, before the list is read, e.g. "de" for
        // outputs and "sre" for security remotes.
        assertEquals(state, MainActivity.currentState);
        ListView list = MainActivity.currentPageView.findViewById(R.id.listView);
        // Robolectric does not lay out a ListView's rows by itself; without this, getChildAt(0) in
        // the test would return null.
        shadowOf(list).populateItems();
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Always the most recently shown alert dialog, so each call has to come after the dialog it
     * targets has opened.
     */
    private static View inDialog(int id) {
        return ShadowAlertDialog.getLatestDialog().findViewById(id);
    }

    // opens the list's first item, types a new name and confirms it
    private static void rename(ListView list, int nameField, String name) {
        // Only the first item is renamed; the 300 ms wait lets its edit dialog show before its
        // name field is looked up.
        shadowOf(list).performItemClick(0);
        AppHost.run(300);
        ((EditText) inDialog(nameField)).setText(name);
        // There is no wait here: callers run the clock themselves, or first answer the technician
        // password dialog for zones and sensors.
        inDialog(R.id.positiveButton).performClick();
    }

    // zones and sensors ask for the technician's password first
    private static void technician(String password) {
        ((EditText) inDialog(R.id.passwordEditText)).setText(password);
        inDialog(R.id.positiveButton).performClick();
        AppHost.run(1500);
    }

    // the add dialog's search; once the controller has found the item, its name and the button again
    private static void learn(TextView button, EditText name, String text) {
        button.performClick();
        AppHost.run(5000);
        name.setText(text);
        // The same button, pressed again after the name is typed, stores the learned item.
        button.performClick();
        AppHost.run(1500);
    }

    // the home page's remote and its buttons dialog
    private static ListView remoteButtons() {
        // Settings then home, so the home selection is always a change of item.
        nav.setSelectedItemId(R.id.settings);
        AppHost.run(400);
        nav.setSelectedItemId(R.id.home);
        AppHost.run(900);
        GridView grid = MainActivity.homeGrid;
        // the remote's tile, scrolled into view
        grid.setSelection(2);
        AppHost.run(100);
        grid.performItemClick(grid.getChildAt(2 - grid.getFirstVisiblePosition()), 2, 2);
        AppHost.run(300);
        // The buttons list of the dialog that RemoteDialogs keeps statically; some callers ignore
        // it and only need the dialog open.
        return RemoteDialogs.remoteDialog.findViewById(R.id.listView);
    }

    // the list page's add button, a remote's name and icon
    private static void addRemote(String name) {
        MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd).performClick();
        AppHost.run(900);
        ((EditText) inDialog(R.id.name)).setText(name);
        inDialog(R.id.negativeButton).performClick();
        AppHost.run(900);
        inDialog(R.id.negativeButton).performClick();
        AppHost.run(2000);
    }

    @Test
    public void devicePagesShowRenameAndLearnTheControllersItems() throws Exception {
        try (ServerSocket controller = ControllerStandIn.start()) {
            MainActivity activity = AppHost.online();
            nav = activity.findViewById(R.id.bottom_navigation);

            ListView outputs = open(R.id.relativeLayout1, "de");
            assertEquals(2, outputs.getCount());
            assertEquals("Garden light", text(outputs.getChildAt(0), R.id.relayName));
            rename(outputs, R.id.relayEditName, "Porch light");
            // Waits for the rename command and the poll whose relay section updates outputList.
            AppHost.run(1500);
            assertEquals("Porch light", MainActivity.outputList.get(0).name);

            // the cooler switched off, 25 seconds: the controller's done closes the dialog, its modes frame follows
            assertEquals(activity.getString(R.string.enable), text(MainActivity.currentPageView, R.id.coolerDetail));
            MainActivity.currentPageView.findViewById(R.id.relativeLayoutCoolerSetting).performClick();
            AppHost.run(900);
            inDialog(R.id.relativeLayoutSwitchButton).performClick();
            AppHost.run(900);
            ((SeekBar) inDialog(R.id.relayPulseTimeSeekBar)).setProgress(15);
            inDialog(R.id.positiveButton).performClick();
            AppHost.run(3000);
            assertFalse(DialogState.dialog.isShowing());
            assertEquals(activity.getString(R.string.disable), text(MainActivity.currentPageView, R.id.coolerDetail));
            // Reopening shows the values as read back, not as set in the closed dialog.
            MainActivity.currentPageView.findViewById(R.id.relativeLayoutCoolerSetting).performClick();
            AppHost.run(900);
            assertEquals(activity.getString(R.string.disable), text(DialogState.dialog.getWindow().getDecorView(), R.id.textSwitchButton));
            assertEquals("25 " + activity.getString(R.string.second), text(DialogState.dialog.getWindow().getDecorView(), R.id.TextProgress));
            // Cancelled so the next lookups cannot reach this dialog.
            DialogState.dialog.cancel();

            ListView remotes = open(R.id.relativeLayout2, "re");
            assertEquals("Living room TV", text(remotes.getChildAt(0), R.id.remoteName));
            // The row text is built as containing + button count + button; this remote has 2
            // buttons.
            assertEquals(activity.getString(R.string.containing) + " 2 " + activity.getString(R.string.button),
                    text(remotes.getChildAt(0), R.id.remoteNumber));
            rename(remotes, R.id.remoteEditName, "Bedroom TV");
            AppHost.run(1500);
            assertEquals("Bedroom TV", MainActivity.remoteList.get(0).name);

            ListView keys = open(R.id.relativeLayout3, "sre");
            assertEquals("Key fob", text(keys.getChildAt(0), R.id.remoteName));
            rename(keys, R.id.remoteEditName, "Car key");
            AppHost.run(1500);
            assertEquals("Car key", MainActivity.securityRemoteList.get(0).name);

            ListView zones = open(R.id.relativeLayout6, "ze");
            assertEquals(3, zones.getCount());
            assertEquals("Front door", text(zones.getChildAt(0), R.id.deviceName));
            rename(zones, R.id.zoneEditName, "Back door");
            // a wrong technician's password sends nothing
            technician("1234");
            assertEquals(activity.getString(R.string.error),
                    text(ShadowToast.getLatestToast().getView(), R.id.text));
            assertEquals("Front door", MainActivity.zoneList.get(0).name);
            // The latest dialog still takes the password, and the correct one lets the rename
            // through.
            technician("8822");
            assertEquals("Back door", MainActivity.zoneList.get(0).name);

            ListView sensors = open(R.id.relativeLayout7, "wse");
            assertEquals("Garage motion", text(sensors.getChildAt(0), R.id.deviceName));
            rename(sensors, R.id.zoneEditName, "Hall motion");
            technician("8822");
            assertEquals("Hall motion", MainActivity.sensorList.get(0).name);

            // a remote's button learned, named and given an icon; the controller's done closes the dialog
            remoteButtons();
            RemoteDialogs.remoteDialog.findViewById(R.id.buttonFloatingAdd).performClick();
            AppHost.run(900);
            // The learned button is named Mute; the negative press that follows confirms its icon.
            learn(AddButtonDialog.negativeButton, AddButtonDialog.editText, "Mute");
            inDialog(R.id.negativeButton).performClick();
            AppHost.run(2000);
            assertFalse(AddButtonDialog.dialog.isShowing());
            ListView buttons = remoteButtons();
            // Rows inside a dialog are not laid out, so the adapter builds them. Index 2 is the
            // new third button, after Power and Volume up.
            View mute = buttons.getAdapter().getView(2, null, buttons);
            assertEquals("Mute", text(mute, R.id.name));

            // the button renamed from its long-tap menu
            buttons.getOnItemLongClickListener().onItemLongClick(buttons, mute, 2, 2);
            RemoteDialogs.buttonDialog.findViewById(R.id.btn1).performClick();
            AppHost.run(900);
            ((EditText) inDialog(R.id.name)).setText("Silence");
            inDialog(R.id.positiveButton).performClick();
            AppHost.run(2000);
            assertFalse(RemoteDialogs.codeDialog.isShowing());
            // Reopened so the name is read from the refreshed list.
            buttons = remoteButtons();
            assertEquals("Silence", text(buttons.getAdapter().getView(2, null, buttons), R.id.name));

            // "Volume up" (button 1) removed from its menu: that button alone goes, and the dialogs close
            View volumeUp = buttons.getAdapter().getView(1, null, buttons);
            buttons.getOnItemLongClickListener().onItemLongClick(buttons, volumeUp, 1, 1);
            RemoteDialogs.buttonDialog.findViewById(R.id.btn3).performClick();
            AppHost.run(900);
            inDialog(R.id.positiveButton).performClick();
            AppHost.run(3000);
            assertFalse(RemoteDialogs.codeDialog.isShowing());
            assertFalse(RemoteDialogs.remoteDialog.isShowing());
            buttons = remoteButtons();
            // Two rows left, Power then Silence, so removal by id took only button 1 and kept the
            // order.
            assertEquals(2, buttons.getAdapter().getCount());
            assertEquals("Power", text(buttons.getAdapter().getView(0, null, buttons), R.id.name));
            assertEquals("Silence", text(buttons.getAdapter().getView(1, null, buttons), R.id.name));
            RemoteDialogs.remoteDialog.cancel();

            // a key fob and a wireless sensor learned and named
            open(R.id.relativeLayout3, "sre");
            MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd).performClick();
            AppHost.run(900);
            learn(AddSecurityRemoteDialog.negativeButton, AddSecurityRemoteDialog.editText, "Gate key");
            assertFalse(AddSecurityRemoteDialog.dialog.isShowing());
            assertEquals("Gate key", text(open(R.id.relativeLayout3, "sre").getChildAt(1), R.id.remoteName));

            open(R.id.relativeLayout7, "wse");
            MainActivity.currentPageView.findViewById(R.id.buttonFloatingAdd).performClick();
            AppHost.run(900);
            learn(AddWirelessSensorDialog.negativeButton, AddWirelessSensorDialog.editText, "Hall window");
            assertFalse(AddWirelessSensorDialog.dialog.isShowing());
            assertEquals("Hall window", text(open(R.id.relativeLayout7, "wse").getChildAt(1), R.id.deviceName));

            // two remotes added: each gets its own id
            open(R.id.relativeLayout2, "re");
            addRemote("Fan");
            addRemote("Heater");
            remotes = open(R.id.relativeLayout2, "re");
            assertEquals(3, remotes.getCount());
            assertEquals("Fan", text(remotes.getChildAt(1), R.id.remoteName));
            assertEquals("Heater", text(remotes.getChildAt(2), R.id.remoteName));
        }
    }
}
