/*
 * Handles cancel-button clicks for many dialogs, with the behaviour chosen by an integer type
 * fixed at construction. Every type first cancels its dialog, and most do nothing more. Type 6
 * copies flags between two SimPageHelper arrays. Type 13 also closes the router dialog. Type 16
 * schedules a follow-up runnable. Type 18 marks the start screen busy and checks SMS permission.
 * Types 23 and 25 act further only when the device is online. Commands are handed on only when the
 * settings-change access check passes.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DialogCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;
    /**
     * Chooses the branch in onClick; any value without its own case only cancels the dialog.
     */
    public final int type;

    public DialogCancelListener(AlertDialog alertDialog, int cancelType) {
        this.type = cancelType;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {

            case 0 -> dialog.cancel();

            case 1 -> dialog.cancel();

            case 2 -> dialog.cancel();

            case 3 -> dialog.cancel();

            case 4 -> dialog.cancel();

            case 5 -> dialog.cancel();

            case 6 -> {
                // Close the dialog and keep the edited receive-account flags
                dialog.cancel();
                // Copies savedFlagsA.length elements from B into A, so B must be at least as long
                // as A, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(SimPageHelper.savedFlagsB, 0, SimPageHelper.savedFlagsA, 0, SimPageHelper.savedFlagsA.length);
            }

            case 7 -> dialog.cancel();

            case 8 -> dialog.cancel();

            case 9 -> dialog.cancel();

            case 10 -> dialog.cancel();

            case 11 -> dialog.cancel();

            case 12 -> dialog.cancel();

            case 13 -> {
                // Cancel both dialogs and send the command
                dialog.cancel();
                // The router dialog is closed as well, so routerDialog must already have been
                // created when this type is used.
                RouterConnectUi.routerDialog.cancel();

                Boolean access = AppHelpers.isAccessAllowed("myAccountAccessChangeSettings");
                String message = String.valueOf(new char[]{});
                if (access) {
                    SmsWifiDialogs.showSendConfirmDialog(message);
                }
            }

            case 14 -> dialog.cancel();

            case 15 -> dialog.cancel();

            case 16 -> {
                // Cancel dialog, then run the follow-up action after 0.2s
                dialog.cancel();
                // A Handler built with no arguments posts to the calling thread's Looper, here the
                // UI thread. The runnable therefore runs 200 ms after the dialog has been
                // cancelled.
                new Handler().postDelayed(UiActionRunnable.SHOW_ACCESS_DIALOG, 200);
            }

            case 17 -> dialog.cancel();

            case 18 -> {
                // Cancel dialog and start permission check
                dialog.cancel();
                // The busy flag is set before the permission check starts.
                StartScreen.busy = true;

                String message = String.valueOf(new char[]{});
                SmsPermissionHelper.checkPermission(message);
            }

            case 19 -> dialog.cancel();

            case 20 -> dialog.cancel();

            case 21 -> dialog.cancel();

            case 22 -> dialog.cancel();

            case 23 -> {
                // Cancel dialog and send the command if online
                dialog.cancel();
                if (MainActivity.deviceOnline) {

                    // playMode is read at click time and becomes the last character of the
                    // command.
                    int actionIndex = VoiceMessageUi.playMode;
                    Boolean access = AppHelpers.isAccessAllowed("myAccountAccessChangeSettings");

                    if (access) {
                        // The last character is playMode cast to char; for example, playMode 2
                        // gives the character value 2.
                        String message = String.valueOf(new char[]{22, '9', (char) 2, (char) actionIndex});
                        SmsWifiDialogs.showSendConfirmDialog(message);
                        // Cleared after the command is handed to showSendConfirmDialog.
                        ScenarioRunner.statusReceived = false;
                    }

                } else {
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleRecordMassageOnline);
                }
            }

            case 24 -> dialog.cancel();

            case 25 -> {
                // Cancel dialog and handle message send or warning
                dialog.cancel();
                if (MainActivity.deviceOnline) {

                    int actionIndex = VoiceMessageUi.playMode;
                    // Unlike type 23, this passes playMode and true to sendIndexAndClear instead
                    // of building a command here.
                    AppHelpers.sendIndexAndClear(actionIndex, true);

                } else {
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleRecordMassageOnline);
                }
            }

            default -> dialog.cancel();

        }
    }

}
