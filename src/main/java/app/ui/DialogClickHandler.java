/*
 * Runs the open or remove action chosen for one list item. caseIndex picks the item kind: 0 uses
 * ScenarioEditor, 1 ManagerDialog, 2 RemoteSettingsDialog, 3 RemoteDialogs2, 4 UserDialog, and any
 * other value SensorSettingsDialog. Every case first cancels the dialog it was given. Action 0
 * then opens that kind's editor for itemIndex. Action 1 builds a yes/no confirmation, stores it in
 * the matching class's static dialog field, and wires the yes button to a removal listener with a
 * per-kind code. Every kind's removal requires deviceOnline, and managers and users also require
 * accessLevel 0. Any action value other than 0 or 1 only cancels the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Holds all four values as final fields, so one instance always repeats the same action when run.
 */
public final class DialogClickHandler implements Runnable {
    public final int caseIndex;
    public final AlertDialog dialog;
    public final int action;
    public final int itemIndex;

    // caseIndex selects the item type; action 0 opens the item, action 1 asks to remove it
    @Override
    public final void run() {
        // Each case ends with return, so no case falls through. The default case is last and needs
        // no return.
        switch (caseIndex) {
            case 0:
                // The cancel comes before the online and permission checks, so the chooser closes
                // even when removal is then refused.
                dialog.cancel();
                if (action == 0) {
                    // Switches to the two-page layout titled with the manageRun and commands
                    // strings before the scenario at itemIndex is opened into it.
                    MainActivity.showTwoPages(
                            MainActivity.appContextActivity.getResources().getString(R.string.manageRun), MainActivity.appContextActivity.getResources().getString(R.string.commands));
                    ScenarioEditor.openScenario(itemIndex);
                }
                if (action == 1) {
                    // Removal is keyed by the program's id rather than its list position, unlike
                    // the other cases. itemIndex must be a valid index into programs.
                    Program program = MainActivity.programs.get(itemIndex);
                    if (MainActivity.deviceOnline) {
                        // The id is read before the confirmation is built, so the yes listener
                        // keeps that id even if the programs list changes later.
                        int programId = program.id;
                        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(view);
                        ScenarioEditor.dialog = builder.create();
                        ScenarioEditor.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        ScenarioEditor.dialog.show();
                        TextView message = view.findViewById(R.id.textView);
                        TextView buttonYes = view.findViewById(R.id.positiveButton);
                        TextView buttonNo = view.findViewById(R.id.negativeButton);
                        message.setText(R.string.removeScenario);
                        buttonYes.setText(R.string.yes);
                        buttonNo.setText(R.string.no);
                        // Removal code 12 is paired with the program id here. The other cases pass
                        // itemIndex to ActionClickListener2 instead.
                        buttonYes.setOnClickListener(new ActionClickListener6(programId, 12));
                        buttonNo.setOnClickListener(ClickDispatcher.relayPageAltAction);
                    } else
                        UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
                return;
            case 1:
                dialog.cancel();
                if (action == 0) ManagerDialog.showManagerDialog(itemIndex);
                if (action == 1) {
                    if (MainActivity.deviceOnline) {
                        // Only accessLevel 0 may remove managers. Any other level gets the
                        // permission warning.
                        if (MainActivity.accessLevel == 0) {
                            // The manager at accountId is the current account, and it can
                            // never be offered for removal.
                            if (MainActivity.accountId != itemIndex) {
                                View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                                builder.setView(view);
                                ManagerDialog.dialog = builder.create();
                                ManagerDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                                ManagerDialog.dialog.show();
                                TextView message = view.findViewById(R.id.textView);
                                TextView buttonYes = view.findViewById(R.id.positiveButton);
                                TextView buttonNo = view.findViewById(R.id.negativeButton);
                                message.setText(R.string.removeManager);
                                buttonYes.setText(R.string.yes);
                                buttonNo.setText(R.string.no);
                                // Removal code 2 with the manager's index.
                                buttonYes.setOnClickListener(new ActionClickListener2(itemIndex, 2));
                                buttonNo.setOnClickListener(ButtonActions.CANCEL_REMOVE_MANAGER);
                            } else
                                AlertDialogs.showWarningDialog(MainActivity.appContextActivity.getResources().getString(R.string.youCannotDeleteYourAccount));
                        } else
                            AlertDialogs.showWarningDialog(MainActivity.appContextActivity.getResources().getString(R.string.onlyManagersHavePermissionAddAndEdit));
                    } else
                        AlertDialogs.showWarningDialog(MainActivity.appContextActivity.getResources().getString(R.string.onlyPossibleAddAndRemoveItemsOnline));
                }
                return;
            case 2:
                dialog.cancel();
                // Action 0 opens the remote settings dialog for itemIndex.
                if (action == 0) RemoteSettingsDialog.showRemoteSettings(itemIndex);
                if (action == 1) {
                    // Offline removal here goes through UiHelpers.showToast. Cases 1 and 4 use a warning dialog
                    // instead.
                    if (MainActivity.deviceOnline) {
                        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(view);
                        RemoteSettingsDialog.dialog = builder.create();
                        RemoteSettingsDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        RemoteSettingsDialog.dialog.show();
                        TextView message = view.findViewById(R.id.textView);
                        TextView buttonYes = view.findViewById(R.id.positiveButton);
                        TextView buttonNo = view.findViewById(R.id.negativeButton);
                        message.setText(R.string.removeRemote);
                        buttonYes.setText(R.string.yes);
                        buttonNo.setText(R.string.no);
                        // Removal code 4. The no button uses ActionClickListener4.ACTION_6.
                        buttonYes.setOnClickListener(new ActionClickListener2(itemIndex, 4));
                        buttonNo.setOnClickListener(ActionClickListener4.ACTION_6);
                    } else
                        UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
                return;
            case 3:
                dialog.cancel();
                // Action 0 opens RemoteDialogs2 for itemIndex.
                if (action == 0) RemoteDialogs2.showRemoteDialog(itemIndex);
                if (action == 1) {
                    if (MainActivity.deviceOnline) {
                        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(view);
                        RemoteDialogs2.dialog = builder.create();
                        RemoteDialogs2.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        RemoteDialogs2.dialog.show();
                        TextView message = view.findViewById(R.id.textView);
                        TextView buttonYes = view.findViewById(R.id.positiveButton);
                        TextView buttonNo = view.findViewById(R.id.negativeButton);
                        message.setText(R.string.removeRemote);
                        buttonYes.setText(R.string.yes);
                        buttonNo.setText(R.string.no);
                        // Removal code 5. The no button uses ActionClickListener4.ACTION_9. The
                        // message is the same removeRemote text as case 2.
                        buttonYes.setOnClickListener(new ActionClickListener2(itemIndex, 5));
                        buttonNo.setOnClickListener(ActionClickListener4.ACTION_9);
                    } else
                        UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
                return;
            case 4:
                dialog.cancel();
                if (action == 0) {
                    // Action 0 opens the user dialog for itemIndex.
                    UserDialog.showUserDialog(itemIndex);
                }
                if (action == 1) {
                    if (MainActivity.deviceOnline) {
                        // The same accessLevel 0 requirement as for managers, but with no check
                        // against the current account.
                        if (MainActivity.accessLevel == 0) {
                            View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                            builder.setView(view);
                            UserDialog.dialog = builder.create();
                            UserDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                            UserDialog.dialog.show();
                            TextView message = view.findViewById(R.id.textView);
                            TextView buttonYes = view.findViewById(R.id.positiveButton);
                            TextView buttonNo = view.findViewById(R.id.negativeButton);
                            message.setText(R.string.removeUser);
                            buttonYes.setText(R.string.yes);
                            buttonNo.setText(R.string.no);
                            // Removal code 8 with the user's index.
                            buttonYes.setOnClickListener(new ActionClickListener2(itemIndex, 8));
                            buttonNo.setOnClickListener(ButtonClickListener.dismissSecondDialog);
                        } else
                            AlertDialogs.showWarningDialog(MainActivity.appContextActivity.getResources().getString(R.string.onlyManagersHavePermissionAddAndEdit));
                    } else
                        AlertDialogs.showWarningDialog(MainActivity.appContextActivity.getResources().getString(R.string.onlyPossibleAddAndRemoveItemsOnline));
                }
                return;
            // Covers every caseIndex outside 0 to 4, including negative values.
            default:
                dialog.cancel();
                if (action == 0) SensorSettingsDialog.showSensorDialog(itemIndex);
                if (action == 1) {
                    if (MainActivity.deviceOnline) {
                        // This case uses the question layout, whose message view has the id detail
                        // rather than textView.
                        View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_question_change_zone_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(view);
                        SensorSettingsDialog.dialog = builder.create();
                        SensorSettingsDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        SensorSettingsDialog.dialog.show();
                        TextView message = view.findViewById(R.id.detail);
                        TextView buttonYes = view.findViewById(R.id.positiveButton);
                        TextView buttonNo = view.findViewById(R.id.negativeButton);
                        message.setText(R.string.removeSensor);
                        buttonYes.setText(R.string.yes);
                        buttonNo.setText(R.string.no);
                        // Removal code 9. The no button uses
                        // ButtonClickListener.dismissWarningDialogTwo.
                        buttonYes.setOnClickListener(new ActionClickListener2(itemIndex, 9));
                        buttonNo.setOnClickListener(ButtonClickListener.dismissWarningDialogTwo);
                    } else
                        UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
        }
    }

    /**
     * Creates a new runnable for the given dialog context.
     *
     * @param dialog the dialog reference
     * @param action the selected action
     * @param caseIndex the case currently being processed
     */
    public DialogClickHandler(AlertDialog dialog, int action, int itemIndex, int caseIndex) {
        // The constructor takes (dialog, action, itemIndex, caseIndex), which is not the field
        // order. Callers must pass caseIndex last.
        this.caseIndex = caseIndex;
        this.dialog = dialog;
        this.action = action;
        this.itemIndex = itemIndex;
    }
}
