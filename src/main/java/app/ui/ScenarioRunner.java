package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ScenarioRunner {

    public static int index;
    public static String lastText;
    public static char symbol;
    // the last frame of each kind, so that an unchanged frame is not read again
    public static String lastRemotesFrame, lastTextFrame, lastZonesFrame, lastOutputsFrame, lastStatusFrame, lastSecurityRemotesFrame, lastSensorsFrame, lastUsersFrame, lastManagersFrame, lastHistoryFrame;
    public static Boolean statusReceived, outputsReceived, remotesReceived, buttonListStarted, buttonListComplete, scenarioListStarted, scenarioListComplete, zonesReceived, sensorsReceived, managersReceived, usersReceived, securityRemotesReceived, historyReceived, textReceived;

    static {
        Boolean off = Boolean.FALSE;
        statusReceived = off;
        outputsReceived = off;
        remotesReceived = off;
        buttonListStarted = off;
        buttonListComplete = off;
        scenarioListStarted = off;
        scenarioListComplete = off;
        zonesReceived = off;
        sensorsReceived = off;
        managersReceived = off;
        usersReceived = off;
        securityRemotesReceived = off;
        historyReceived = off;
        textReceived = off;
    }

    // Step 0 stores the first part of a split message, step 1 appends the second part and parses the whole.
    public static void applyMessageTypeOne(final char[] data, final char step) {
        index++;
        if (step == '\0') {
            symbol = data[index];
            lastText = String.valueOf(data).substring(index + 1);
        } else if (step == '\u0001') {
            symbol = (char) (symbol + data[index]);
            lastText = lastText + String.valueOf(data).substring(index + 1);
            char[] chars = String.valueOf(symbol).concat(lastText).toCharArray();
            SettingsCodec.readButtons(chars, 0, true);
        }

    }

    public static void applyMessageTypeTwo(final char[] data, final char step) {
        index++;
        if (step == '\0') {
            symbol = data[index];
            lastText = String.valueOf(data).substring(index + 1);
        } else if (step == '\u0001') {
            symbol = (char) (symbol + data[index]);
            lastText = lastText + String.valueOf(data).substring(index + 1);
            char[] chars = String.valueOf(symbol).concat(lastText).toCharArray();
            SettingsCodec.readPrograms(chars, 0, true, false);
        }

    }

    public static void notifySent(int id) {
        for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
            ButtonInfo info = MainActivity.buttonInfos.get(i);
            if (info.id == id) {
                MainActivity.showToast(info.name + " " + MainActivity.appContextActivity.getResources().getString(R.string.sent));
                break;
            }
        }

    }

    public static void showScenarioStatus(final char[] bytes) {
        char state = bytes[2];
        char scenarioId = bytes[3];
        String scenarioName = "";
        for (int i = 0; i < MainActivity.programs.size(); i++) {
            Program program = MainActivity.programs.get(i);
            if (program.id == scenarioId) {
                scenarioName = program.name;
                break;
            }
        }

        String statusText;
        if (state == 1) {
            PendingState.pending = true;
            statusText = scenarioName + "\n" + MainActivity.appContextActivity.getResources().getString(R.string.scenarioRun);
            @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_icon_alert_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            TextView textView = dialogView.findViewById(R.id.textView);
            TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
            ImageView imageView = dialogView.findViewById(R.id.imageView);

            textView.setText(statusText);
            imageView.setBackgroundResource(R.drawable.icon_scenario_playing);
            positiveButton.setText(R.string.ok);
            positiveButton.setOnClickListener(new DialogCancelListener2(dialog, 27));
        } else if (state == 2) {
            PendingState.pending = true;
            statusText = scenarioName + "\n" + MainActivity.appContextActivity.getResources().getString(R.string.scenarioRunning);
            AlertDialogs.showErrorDialog(statusText);
        } else if (state == 3) {
            statusText = MainActivity.appContextActivity.getResources().getString(R.string.twoScenarioCannotRunAtSameTimePart1) + " \"" + scenarioName + "\" " + MainActivity.appContextActivity.getResources().getString(R.string.twoScenarioCannotRunAtSameTimePart2);
            AlertDialogs.showErrorDialog(statusText);
        }

    }
}
