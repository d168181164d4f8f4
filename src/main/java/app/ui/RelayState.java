/*
 * Keeps static state for a connection check, a stepwise chain of requests and a list of saved
 * files, with the methods that act on it. runRelayCheck starts a background task at most once per
 * cooldown. pollStatusFlags reads ScenarioRunner's received flags in a fixed order and sends a
 * request wherever one flag is set and the next is not. loadSavedEntries scans numbered
 * SharedPreferences files into savedEntries, and openPreferences points
 * MainActivity.deviceNamePrefs at a named file.
 */
package app.ui;

import android.content.SharedPreferences;

import com.example.sanwexs800_v2.MainActivity;

import java.util.ArrayList;

public final class RelayState {
    public static boolean pending = false;
    public static Boolean vpnWarned = Boolean.FALSE;
    public static int limit = 20;
    public static ArrayList<ResultItem> savedEntries = new ArrayList<>();
    public static int fileCount;
    public static int counter;
    public static int slotCount;
    public static int delayTicks;
    public static boolean tickBusy;
    public static int cooldown;

    public static void runRelayCheck() {
        // The body runs only while cooldown is zero and ends by setting it to 5, so calls do
        // nothing until cooldown is zero again.
        if (cooldown == 0) {
            // The non-short-circuit & evaluates every operand; the task starts only when a
            // connection exists, no socket is running and connectionText passes its check.
            if ((ConnectionCheck.isConnected(MainActivity.appContextActivity) & !SocketManager.running) &
                    !MainActivity.connectionText.equals("")) {
                new Thread(UiActionTask.TASK_17).start();
                // running is read again after the thread starts; while it is still false and
                // serverHost is set, connected is flipped rather than set, so two such calls
                // restore its earlier value.
                if ((!SocketManager.running) & MainActivity.serverHost != null) {
                    SocketManager.connected = !SocketManager.connected;
                }
            }
            cooldown = 5;
        }
    }

    /**
     * The flags form a chain from statusReceived to textReceived, and each check fires when one
     * flag is true and the next false. With status, outputs and remotes received but
     * buttonListStarted false, only the fourth check sends; flags set out of order can make
     * several checks send in one call.
     */
    public static void pollStatusFlags() {
        if (!ScenarioRunner.statusReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.statusReceived & !ScenarioRunner.outputsReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.outputsReceived & !ScenarioRunner.remotesReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.remotesReceived & !ScenarioRunner.buttonListStarted) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.buttonListStarted & !ScenarioRunner.buttonListComplete) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.buttonListComplete & !ScenarioRunner.scenarioListStarted) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.scenarioListStarted & !ScenarioRunner.scenarioListComplete) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.scenarioListComplete & !ScenarioRunner.zonesReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.zonesReceived & !ScenarioRunner.sensorsReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.sensorsReceived & !ScenarioRunner.managersReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.managersReceived & !ScenarioRunner.usersReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.usersReceived & !ScenarioRunner.securityRemotesReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.securityRemotesReceived & !ScenarioRunner.historyReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.historyReceived & !ScenarioRunner.textReceived) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
    }

    public static void loadSavedEntries() {
        // Probes file_0 to file_49; a file counts only if it contains the checked key, and its two
        // stored strings (null when absent) go into a new ResultItem with the file name.
        for (int fileIndex = 0; fileIndex < 50; fileIndex++) {
            SharedPreferences sharedPreferences = MainActivity.instance.
                    getSharedPreferences("file_" + fileIndex, 0);
            if (sharedPreferences.contains("")) {
                savedEntries.add(new ResultItem("file_" + fileIndex, sharedPreferences.getString
                        ("", null), sharedPreferences.getString
                        ("", null)));
                // fileCount ends one past the highest index found, not the number found: with only
                // file_0 and file_3 present it is 4. savedEntries is appended to and not cleared
                // here.
                fileCount = fileIndex + 1;
            }
        }
    }

    public static void openPreferences(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        MainActivity.deviceNamePrefs = MainActivity.instance.getSharedPreferences
                (name, 0);
        // frames read before this file was open are read again, so that they are saved in it
        ScenarioRunner.lastStatusFrame = ScenarioRunner.lastOutputsFrame = ScenarioRunner.lastRemotesFrame = null;
    }
}
