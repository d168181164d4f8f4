/*
 * Runs one of several floating-menu actions, chosen by an integer code, as a Runnable. Every
 * branch first resets the given layout's background to the floating-button frame. Code 0 opens the
 * clear-log yes/no dialog. Code 1 opens the scenario editor, but only while the device is online.
 * Code 2 closes the remote dialog and restarts the add-button dialog at state 0. Any other code
 * opens preferences and shows the first login step. State moves through static fields of other UI
 * classes rather than through parameters.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value other than 0, 1 or 2 takes the default branch.
     */
    public final int action; // describe the action to be preformed

    /**
     * Its background is put back to the plain floating-button frame whichever action runs.
     */
    public final RelativeLayout layout;

    public ActionRunnable(RelativeLayout layout, int actionType) {
        this.action = actionType;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (action) {

            case 0 -> {
                layout.setBackgroundResource(R.drawable.frame_floating_button);
                View view1 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder1.setView(view1);
                // The dialog is kept in a shared static field rather than a local, so code outside
                // this method can reach it after show().
                SharedDialogHolder.dialog = builder1.create();
                SharedDialogHolder.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                SharedDialogHolder.dialog.show();

                // These views are found through view1, the inflated content, after the dialog is
                // already showing.
                TextView textView = (TextView) view1.findViewById(R.id.textView);
                TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);

                textView.setText(R.string.clearLog);
                positiveButton.setText(R.string.yes);
                negativeButton.setText(R.string.no);

                positiveButton.setOnClickListener(ButtonActions.CONFIRM_CLEAR_LOG);
                negativeButton.setOnClickListener(ButtonActions.CANCEL_CLEAR_LOG);
            }

            case 1 -> {
                layout.setBackgroundResource(R.drawable.frame_floating_button);
                // Items can be added only while the device is online; offline, the editor is not
                // opened and a toast is shown instead.
                if (MainActivity.deviceOnline) {
                    MainActivity.showTwoPages(
                            MainActivity.appContextActivity.getResources().getString(R.string.manageRun),
                            MainActivity.appContextActivity.getResources().getString(R.string.commands)
                    );
                    // The two-page layout is set up before the editor is opened with id -1.
                    ScenarioEditor.openScenario(-1);
                } else {
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
            }

            case 2 -> {
                layout.setBackgroundResource(R.drawable.frame_floating_button);
                RemoteDialogs.remoteDialog.cancel();
                // The state fields are assigned before updateState(0) is called; pendingState
                // takes the id currently selected in the remote dialog.
                AddButtonDialog.state = 0;
                AddButtonDialog.pendingState = RemoteDialogs.selectedId;
                AddButtonDialog.updateState(0);
            }

            default -> {
                layout.setBackgroundResource(R.drawable.frame_floating_button);
                // The preferences name is built from fileCount; for example, fileCount 3 gives
                // "file_3".
                RelayState.openPreferences("file_" + RelayState.fileCount);
                LoginController.showStep(0);
            }
        }
    }

}
