/*
 * Holds one Runnable per task number, 0 to 29, and switches on it in run to perform a deferred
 * step: moving between login step layouts, showing pages, opening or cancelling dialogs, or
 * opening and closing the controller socket. Most tasks touch views and static fields of other
 * screens, so those screens must be built and the task must run on the main thread. Task 17 opens
 * a Socket and loops on blocking reads, so it needs a background thread. It ends when task 18
 * clears SocketManager.running and closes the socket.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Instances hold only taskId, so a shared TASK_ constant can be posted any number of times.
 */
public final class UiActionTask implements Runnable {
    /**
     * There are thirty shared instances, one per number from 0 to 29, declared in text order.
     * TASK_29 has no case of its own and reaches the default branch.
     */
    public static final UiActionTask TASK_0 = new UiActionTask(0);
    public static final UiActionTask TASK_1 = new UiActionTask(1);
    public static final UiActionTask TASK_10 = new UiActionTask(10);
    public static final UiActionTask TASK_11 = new UiActionTask(11);
    public static final UiActionTask TASK_12 = new UiActionTask(12);
    public static final UiActionTask TASK_13 = new UiActionTask(13);
    public static final UiActionTask TASK_14 = new UiActionTask(14);
    public static final UiActionTask TASK_15 = new UiActionTask(15);
    public static final UiActionTask TASK_16 = new UiActionTask(16);
    public static final UiActionTask TASK_17 = new UiActionTask(17);
    public static final UiActionTask TASK_18 = new UiActionTask(18);
    public static final UiActionTask TASK_19 = new UiActionTask(19);
    public static final UiActionTask TASK_2 = new UiActionTask(2);
    public static final UiActionTask TASK_20 = new UiActionTask(20);
    public static final UiActionTask TASK_21 = new UiActionTask(21);
    public static final UiActionTask TASK_22 = new UiActionTask(22);
    public static final UiActionTask TASK_23 = new UiActionTask(23);
    public static final UiActionTask TASK_24 = new UiActionTask(24);
    public static final UiActionTask TASK_25 = new UiActionTask(25);
    public static final UiActionTask TASK_26 = new UiActionTask(26);
    public static final UiActionTask TASK_27 = new UiActionTask(27);
    public static final UiActionTask TASK_28 = new UiActionTask(28);
    public static final UiActionTask TASK_29 = new UiActionTask(29);
    public static final UiActionTask TASK_3 = new UiActionTask(3);
    public static final UiActionTask TASK_4 = new UiActionTask(4);
    public static final UiActionTask TASK_5 = new UiActionTask(5);
    public static final UiActionTask TASK_6 = new UiActionTask(6);
    public static final UiActionTask TASK_7 = new UiActionTask(7);
    public static final UiActionTask TASK_8 = new UiActionTask(8);
    public static final UiActionTask TASK_9 = new UiActionTask(9);
    public final int taskId;

    public UiActionTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        // Every case ends in return, so none falls through into the next one.
        switch (this.taskId) {
            case 0:
                LoginController.logInButton.setVisibility(View.VISIBLE);
                // The slide-in animation object is shared from LoginController, so it must be
                // loaded before this task runs.
                LoginController.logInButton.startAnimation(LoginController.slideInRightAnimation);
                return;
            case 1:
                LoginController.showStep(4);
                return;
            case 2:
                // Tasks 2 to 8 each hide the current step layout, clear its animation so it stops
                // on the hidden view, and slide in the next layout.
                LoginController.stepLayout1.setVisibility(View.INVISIBLE);
                LoginController.stepLayout1.clearAnimation();
                LoginController.stepLayout2.setVisibility(View.VISIBLE);
                LoginController.stepLayout2.startAnimation(LoginController.slideInRightAnimation);
                return;
            case 3:
                LoginController.stepLayout2.setVisibility(View.INVISIBLE);
                LoginController.stepLayout2.clearAnimation();
                LoginController.stepLayout3.setVisibility(View.VISIBLE);
                LoginController.stepLayout3.startAnimation(LoginController.slideInRightAnimation);
                return;
            case 4:
                // Task 4 hides steps 2, 3 and 7 together. It can therefore follow any of those
                // steps and always ends on step 4.
                LoginController.stepLayout2.setVisibility(View.INVISIBLE);
                LoginController.stepLayout2.clearAnimation();
                LoginController.stepLayout3.setVisibility(View.INVISIBLE);
                LoginController.stepLayout3.clearAnimation();
                LoginController.stepLayout7.setVisibility(View.INVISIBLE);
                LoginController.stepLayout7.clearAnimation();
                LoginController.stepLayout4.setVisibility(View.VISIBLE);
                LoginController.stepLayout4.startAnimation(LoginController.slideInRightAnimation);
                return;
            case 5:
                LoginController.stepLayout4.setVisibility(View.INVISIBLE);
                LoginController.stepLayout4.clearAnimation();
                LoginController.stepLayout5.setVisibility(View.VISIBLE);
                LoginController.stepLayout5.startAnimation(LoginController.slideInRightAnimation);
                return;
            case 6:
                LoginController.stepLayout5.setVisibility(View.INVISIBLE);
                LoginController.stepLayout5.clearAnimation();
                LoginController.stepLayout6.setVisibility(View.VISIBLE);
                LoginController.stepLayout6.startAnimation(LoginController.slideInRightAnimation);
                return;
            case 7:
                LoginController.stepLayout6.setVisibility(View.INVISIBLE);
                LoginController.stepLayout6.clearAnimation();
                LoginController.stepLayout7.setVisibility(View.VISIBLE);
                LoginController.stepLayout7.startAnimation(LoginController.slideInRightAnimation);
                // Tasks 7 and 8 both leave step 6, for step 7 or step 8 respectively. Both also
                // show the log-in button relabelled Continue.
                LoginController.logInButton.setVisibility(View.VISIBLE);
                LoginController.logInButtonText.setText(R.string.Continue);
                return;
            case 8:
                LoginController.stepLayout6.setVisibility(View.INVISIBLE);
                LoginController.stepLayout6.clearAnimation();
                LoginController.stepLayout8.setVisibility(View.VISIBLE);
                LoginController.stepLayout8.startAnimation(LoginController.slideInRightAnimation);
                LoginController.logInButton.setVisibility(View.VISIBLE);
                LoginController.logInButtonText.setText(R.string.Continue);
                return;
            case 9:
                // The state is set to su before showStep runs, so that call already sees the new
                // state.
                MainActivity.currentState = "su";
                StartScreen.showStep(0);
                return;
            case 10:
                // This reopens the click gate that the click listeners close.
                MainActivity.enabled = true;
                return;
            case 11:
                // Task 11 clears historyReceived only while the state is 4. In any other state it
                // does nothing.
                if (MainActivity.currentState.equals("4")) {
                    ScenarioRunner.historyReceived = false;
                    return;
                }
                return;
            case 12:
                MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                // The state is read before it is overwritten with 2. The slide therefore comes
                // from the left when leaving se, and from the right in any other state.
                if (MainActivity.currentState.equals("se")) {
                    MainActivity.viewPager.startAnimation(MainActivity.slideInLeftAnim);
                } else {
                    MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                }
                MainActivity.currentState = "2";
                return;
            case 13:
                // Task 13 adds the page view like task 12, but always slides in from the right and
                // leaves currentState as it is.
                MainActivity.pageFrame1.addView(MainActivity.currentPageView);
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                return;
            case 14:
                // The pager is reset to home before the power page is shown. Task 15 follows the
                // same order for the speaker protection page.
                MainActivity.resetPagerToHome();
                PowerPageHelper.showPowerEditPage();
                return;
            case 15:
                MainActivity.resetPagerToHome();
                SpeakerProtectionUi.showSpeakerProtectionPage();
                return;
            case 16:
                // Only the offline case shows a toast. When the device is online, task 16 does
                // nothing.
                if (!MainActivity.deviceOnline) {
                    MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.disconnected1));
                    return;
                }
                return;
            case 17:
                try {
                    // While not yet connected, the host comes from the controller.host system
                    // property, falling back to the default written here. Otherwise it comes from
                    // MainActivity.serverHost. The port is 1400 in both cases.
                    if (!SocketManager.connected) {
                        SocketManager.socket = new Socket(System.getProperty("controller.host", "192.168.4.1"), 1400);
                    } else {
                        SocketManager.socket = new Socket(MainActivity.serverHost, 1400);
                    }
                    // The PrintWriter is built with autoflush on, so each println is sent to the
                    // socket at once.
                    SocketManager.writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(SocketManager.socket.getOutputStream())), true);
                    SocketManager.reader = new BufferedReader(new InputStreamReader(SocketManager.socket.getInputStream()));
                    // The loop runs until running is cleared or a read fails. When task 18 closes
                    // the socket, a blocked read throws and the inner catch ends the task.
                    SocketManager.running = true;
                    char[] buffer = new char[2048];
                    while (SocketManager.running) {
                        try {
                            // read returns the number of chars it got, and only that many are
                            // kept. For example, a read of 5 keeps the first 5 of the 2048. The
                            // read comes first, so the kept chars are the ones it got. At end
                            // of stream read returns -1, substring throws, and the catch ends the
                            // task, as does any other read error. Text longer than 2048 chars
                            // arrives in pieces, and only the last piece remains in lastCommand.
                            int count = SocketManager.reader.read(buffer);
                            SocketManager.lastMessage = new String(buffer).substring(0, count);
                            RelayState.limit = 20;
                            // lastCommand keeps the latest chunk until the next read replaces it.
                            // lastMessage is set back to null immediately.
                            SocketManager.lastCommand = SocketManager.lastMessage;
                            SocketManager.lastMessage = null;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 18:
                try {
                    // running is cleared before the socket is closed, so task 17's loop ends on
                    // its next check rather than reading again.
                    MainActivity.deviceOnline = false;
                    SocketManager.running = false;
                    SocketManager.writer = null;
                    SocketManager.reader = null;
                    // If socket is null or close throws, control jumps to the catch, and the
                    // received flags below keep their current values.
                    SocketManager.socket.close();
                    // Twelve ScenarioRunner flags are reset to false after the close, including
                    // the historyReceived flag that task 11 also clears.
                    ScenarioRunner.statusReceived = false;
                    ScenarioRunner.outputsReceived = false;
                    ScenarioRunner.remotesReceived = false;
                    ScenarioRunner.buttonListStarted = false;
                    ScenarioRunner.scenarioListStarted = false;
                    ScenarioRunner.zonesReceived = false;
                    ScenarioRunner.sensorsReceived = false;
                    ScenarioRunner.managersReceived = false;
                    ScenarioRunner.usersReceived = false;
                    ScenarioRunner.securityRemotesReceived = false;
                    ScenarioRunner.historyReceived = false;
                    ScenarioRunner.textReceived = false;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 19:
                // orderList gets orderAdapter only while currentState is se. In any other state
                // the task does nothing.
                if (MainActivity.currentState.equals("se")) {
                    ScenarioEditor.orderList.setAdapter(MainActivity.orderAdapter);
                    return;
                }
                return;
            case 20:
                View personalView = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_question_change_zone_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder.setView(personalView);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                // Back and outside touches cannot dismiss this dialog, and the blanked negative
                // button gets no listener. DialogCancelListener2 on the positive button is
                // therefore the only handler attached.
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView description = personalView.findViewById(R.id.detail);
                TextView positiveButton = personalView.findViewById(R.id.positiveButton);
                TextView negativeButton = personalView.findViewById(R.id.negativeButton);
                description.setText(R.string.warningChangeSecurity);
                positiveButton.setText(R.string.iRealized);
                negativeButton.setText("");
                positiveButton.setOnClickListener(new DialogCancelListener2(alertDialog, 21));
                return;
            case 21:
                // Tasks 21 and 22 both set the panel to style_off. They differ only in the account
                // icon and in which dialog opens for MainActivity.accountId.
                ControlPanel.panel.setBackgroundResource(R.drawable.style_off);
                ControlPanel.accountIcon.setBackgroundResource(R.drawable.icon_account_user_secondary);
                UserDialog.showUserDialog(MainActivity.accountId);
                return;
            case 22:
                ControlPanel.panel.setBackgroundResource(R.drawable.style_off);
                ControlPanel.accountIcon.setBackgroundResource(R.drawable.icon_account_manager_secondary);
                ManagerDialog.showManagerDialog(MainActivity.accountId);
                return;
            case 23:
                // Task 23 swaps the signal text for the edit field and relabels the negative
                // button. Task 28 does the same for AddSecurityRemoteDialog.
                AddButtonDialog.editText.setVisibility(View.VISIBLE);
                AddButtonDialog.signalText.setVisibility(View.INVISIBLE);
                AddButtonDialog.detailText.setText(R.string.addButtonDetail6);
                AddButtonDialog.negativeButton.setText(R.string.Continue);
                return;
            case 24:
                View alertTwoLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_list_view_limited_height_dialog, null);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder2.setView(alertTwoLayout);
                // The new dialog replaces AddButtonDialog.dialog, which tasks 25 to 27 cancel.
                // Those tasks therefore need a dialog to have been stored there first.
                AddButtonDialog.dialog = builder2.create();
                AddButtonDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                AddButtonDialog.dialog.show();
                TextView title2 = alertTwoLayout.findViewById(R.id.title);
                TextView positiveButton2 = alertTwoLayout.findViewById(R.id.positiveButton);
                TextView negativeButton2 = alertTwoLayout.findViewById(R.id.negativeButton);
                // The selected icon is reset to 0 before the list is given its adapter.
                IconSelectAdapter.selectedIcon = 0;
                MainActivity.secondList = (ListView) alertTwoLayout.findViewById(R.id.listViewDialog);
                MainActivity.secondList.setAdapter(MainActivity.buttonIconAdapter);
                title2.setText(R.string.selectIcon);
                // The labels run opposite to the button names: positiveButton reads cancel and
                // runs CANCEL_OPTION, while negativeButton reads add and runs SAVE_ITEM.
                positiveButton2.setText(R.string.cancel);
                negativeButton2.setText(R.string.add);
                positiveButton2.setOnClickListener(ButtonActions.CANCEL_OPTION);
                negativeButton2.setOnClickListener(ButtonActions.SAVE_ITEM);
                return;
            case 25:
                // Tasks 25, 26 and 27 are identical; each cancels whichever dialog task 24 last
                // stored.
                AddButtonDialog.dialog.cancel();
                return;
            case 26:
                AddButtonDialog.dialog.cancel();
                return;
            case 27:
                AddButtonDialog.dialog.cancel();
                return;
            case 28:
                AddSecurityRemoteDialog.editText.setVisibility(View.VISIBLE);
                AddSecurityRemoteDialog.signalText.setVisibility(View.INVISIBLE);
                AddSecurityRemoteDialog.detailText.setText(R.string.addSecurityRemoteDetail3);
                AddSecurityRemoteDialog.negativeButton.setText(R.string.add);
                return;
            default:
                // This branch is taken by task 29 and by any number outside 0 to 28.
                // AddSecurityRemoteDialog.dialog must already exist.
                AddSecurityRemoteDialog.dialog.cancel();
                return;
        }
    }
}
