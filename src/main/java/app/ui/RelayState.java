package app.ui;

import android.content.SharedPreferences;

import com.example.sanwexs800_v2.MainActivity;

import java.util.ArrayList;

public final class RelayState {
    public static boolean pending = false;
    public static Boolean enabledFlag = Boolean.FALSE;
    public static int limit = 20;
    public static ArrayList<ResultItem> savedEntries = new ArrayList<>();
    public static int fileCount;
    public static int counter;
    public static int slotCount;
    public static int delayTicks;
    public static boolean started;
    public static int cooldown;

    public static void runRelayCheck() {
        if (cooldown == 0) {
            if ((ConnectionCheck.isConnected(MainActivity.appContextActivity) & !SocketManager.running) &
                    !MainActivity.connectionText.equals("")) {
                new Thread(UiActionTask.TASK_17).start();
                if ((!SocketManager.running) & MainActivity.serverHost != null) {
                    SocketManager.connected = !SocketManager.connected;
                }
            }
            cooldown = 5;
        }
    }

    public static void pollStatusFlags() {
        if (!ScenarioRunner.flagOne) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagOne & !ScenarioRunner.flagTwo) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagTwo & !ScenarioRunner.flagThree) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagThree & !ScenarioRunner.flagFour) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagFour & !ScenarioRunner.flagFive) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagFive & !ScenarioRunner.flagSix) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagSix & !ScenarioRunner.flagSeven) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagSeven & !ScenarioRunner.flagEight) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagEight & !ScenarioRunner.flagNine) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagNine & !ScenarioRunner.flagTen) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagTen & !ScenarioRunner.flagEleven) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagEleven & !ScenarioRunner.flagTwelve) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagTwelve & !ScenarioRunner.flagThirteen) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
        if (ScenarioRunner.flagThirteen & !ScenarioRunner.flagFourteen) {
            SocketManager.sendMessage(true, String.valueOf(new char[]{}));
        }
    }

    public static void loadSavedEntries() {
        for (int fileIndex = 0; fileIndex < 50; fileIndex++) {
            SharedPreferences sharedPreferences = MainActivity.instance.
                    getSharedPreferences("file_" + fileIndex, 0);
            if (sharedPreferences.contains("")) {
                savedEntries.add(new ResultItem("file_" + fileIndex, sharedPreferences.getString
                        ("", null), sharedPreferences.getString
                        ("", null)));
                fileCount = fileIndex + 1;
            }
        }
    }

    public static void openPreferences(String name) {
        MainActivity.deviceNamePrefs = MainActivity.instance.getSharedPreferences
                (name, 0);
        // frames read before this file was open are read again, so that they are saved in it
        ScenarioRunner.tag = ScenarioRunner.label = ScenarioRunner.title = null;
    }
}
