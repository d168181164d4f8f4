/*
 * Gathers small UI steps into one Runnable class whose int mode picks the step. Shared static
 * instances, one per mode, are handed to Handler.postDelayed here and presumably elsewhere. Most
 * modes act on dialogs and views kept in static fields of other classes, so those fields must
 * already hold built objects when the step runs. Some steps chain: CONFIRM_SENSOR posts
 * SHOW_ADD_SENSOR_TEXT after 1500 ms, and SHOW_FIRST_PANEL may post SHOW_RETRY_PANEL after 2000
 * ms. Mode 6 is different: it loops forever, cancelling whichever dialog a numeric request names.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class UiActionRunnable implements Runnable {
    /**
     * Each constant's number is its mode in run(). Several names share one behaviour: the
     * ANIMATE_MAIN_BUTTON variants all run the same animation, and CANCEL_SENSOR_DIALOG, _B and _C
     * all cancel the same dialog.
     */
    public static final UiActionRunnable  CANCEL_SECURITY_REMOTE_DIALOG = new UiActionRunnable(0),
          CONFIRM_SENSOR = new UiActionRunnable(1),
          CANCEL_SENSOR_DIALOG = new UiActionRunnable(2),
          CANCEL_SENSOR_DIALOG_B = new UiActionRunnable(3),
          CANCEL_SENSOR_DIALOG_C = new UiActionRunnable(4),
          SHOW_ADD_SENSOR_TEXT = new UiActionRunnable(5),
          DISMISS_DIALOG_QUEUE = new UiActionRunnable(6),
          CANCEL_HOLDER_DIALOG = new UiActionRunnable(7),
          ANIMATE_MAIN_BUTTON = new UiActionRunnable(8),
          ADD_MANAGER = new UiActionRunnable(9),
          ANIMATE_MAIN_BUTTON_B = new UiActionRunnable(10),
          ANIMATE_MAIN_BUTTON_C = new UiActionRunnable(11),
          SHOW_EDIT_NAME_DIALOG = new UiActionRunnable(12),
          ADD_SECURITY_REMOTE = new UiActionRunnable(13),
          ANIMATE_MAIN_BUTTON_D = new UiActionRunnable(14),
          ADD_USER = new UiActionRunnable(15),
          RESET_ROUTER_DIALOG_FLAG = new UiActionRunnable(16),
          ANIMATE_MAIN_BUTTON_E = new UiActionRunnable(17),
          ADD_WIRELESS_SENSOR = new UiActionRunnable(18),
          ANIMATE_MAIN_BUTTON_F = new UiActionRunnable(19),
          SHOW_ICON_WARNING_DIALOG = new UiActionRunnable(20),
          SHOW_ACCESS_DIALOG = new UiActionRunnable(21),
          SHOW_STEP_THREE = new UiActionRunnable(22),
          SHOW_THIRD_PANEL = new UiActionRunnable(23),
          SHOW_FIRST_PANEL = new UiActionRunnable(24),
          SHOW_RETRY_PANEL = new UiActionRunnable(25);

    public final int mode;
    public UiActionRunnable(int mode) {this.mode = mode;}

    @Override
    public final void run() {
        switch (mode) {
            // Reached by mode 25 (SHOW_RETRY_PANEL) and any mode above 24. The fourth panel only
            // appears while MainActivity.currentState still equals "su", so a state change during
            // the delay cancels the reveal.
            default:
                if (MainActivity.currentState.equals("su")) {
                    StartScreen.firstPanel.clearAnimation();
                    StartScreen.fourthPanel.setVisibility(View.VISIBLE);
                    StartScreen.fourthPanel.startAnimation(MainActivity.slideInRightAnim);
                    StartScreen.bindStartButtons();
                }
                break;
            case 0:
                AddSecurityRemoteDialog.dialog.cancel();
                break;
            // First half of a two-step confirmation: the signal text reads confirmed, and 1.5 s
            // later mode 5 switches the dialog to its naming step.
            case 1:
                AddWirelessSensorDialog.progressBar.setVisibility(View.INVISIBLE);
                AddWirelessSensorDialog.signalText.setVisibility(View.VISIBLE);
                AddWirelessSensorDialog.signalText.setText(R.string.confirmed);
                new Handler().postDelayed(UiActionRunnable.SHOW_ADD_SENSOR_TEXT, 1500L);
                break;
            case 2:
                AddWirelessSensorDialog.dialog.cancel();
                break;
            case 3:
                AddWirelessSensorDialog.dialog.cancel();
                break;
            case 4:
                AddWirelessSensorDialog.dialog.cancel();
                break;
            // Turns the sensor dialog into its add step: the button reads add, the name field
            // appears and the signal text hides.
            case 5:
                AddWirelessSensorDialog.negativeButton.setText(R.string.add);
                AddWirelessSensorDialog.editText.setVisibility(View.VISIBLE);
                AddWirelessSensorDialog.signalText.setVisibility(View.INVISIBLE);
                AddWirelessSensorDialog.detailText.setText(R.string.addWirelessSensorDetail3);
                break;
            // This case has no exit, so run() in this mode never returns and keeps whatever thread
            // runs it busy.
            case 6:
                // Polls forever for a pending dismiss request and cancels the matching dialog
                while (true) {
                    // The code is read once into a local, so the switch acts on one value even if
                    // the field changes mid-pass.
                    int action = PendingState.pendingCode;
                    // Both conditions are needed: a positive code with pending still false waits,
                    // as does pending with code 0.
                    if (action > 0 & PendingState.pending) {
                        // A cancel on a dialog field that is still null, or otherwise fails, is
                        // caught and printed. The request is still cleared, so the loop moves on.
                        try {
                            switch (action) {
                                case 1: // MAINACTIVITY
                                    MainActivity.hideApplyButton();
                                    // pendingStatusRefresh is set only when the main dialog was
                                    // actually showing and got cancelled.
                                    if (MainActivity.currentDialog.isShowing()) {
                                        MainActivity.currentDialog.cancel();
                                        MainActivity.pendingStatusRefresh = true;
                                    }
                                    break;
                                case 2: // SENSORDIALOGSTATE
                                    SensorDialogState.dialog.cancel();
                                    break;
                                case 3: // REMOTESETTINGSDIALOG
                                    RemoteSettingsDialog.dialog.cancel();
                                    break;
                                case 4: // RELAYSETTINGSPAGE
                                    RelaySettingsPage.settingsDialog.cancel();
                                    break;
                                case 5: // ADDBUTTONDIALOG
                                    AddButtonDialog.dialog.cancel();
                                    break;
                                case 6: // DIALOGHOLDER2
                                    DialogHolder2.dialog.cancel();
                                    break;
                                case 7: // ADDSECURITYREMOTEDIALOG
                                    AddSecurityRemoteDialog.dialog.cancel();
                                    break;
                                case 8: // ADDWIRELESSSENSORDIALOG
                                    AddWirelessSensorDialog.dialog.cancel();
                                    break;
                                case 9: // SHAREDDIALOGHOLDER
                                    SharedDialogHolder.dialog.cancel();
                                    break;
                                case 10: // COOLERDIALOGHELPER
                                    CoolerDialogHelper.coolerDialog.cancel();
                                    break;
                                case 11: // SCENARIOADAPTER
                                    ScenarioAdapter.dialog.cancel();
                                    break;
                                // If cancelling codeDialog throws, remoteDialog stays open,
                                // because the catch skips the rest of this case.
                                case 12: // REMOTEDIALOGS
                                    RemoteDialogs.codeDialog.cancel();
                                    RemoteDialogs.remoteDialog.cancel();
                                    break;
                                case 13: // SCENARIOEDITOR
                                    ScenarioEditor.dialog.cancel();
                                    break;
                                case 14: // DIALOGSTATE
                                    DialogState.dialog.cancel();
                                    break;
                                case 15: // MANAGERDIALOG
                                    ManagerDialog.dialog.cancel();
                                    break;
                                case 16: // USERDIALOG
                                    UserDialog.dialog.cancel();
                                    break;
                                case 17: // REMOTEDIALOGS2
                                    RemoteDialogs2.dialog.cancel();
                                    break;
                                case 18: // SIMPAGEHELPER
                                    SimPageHelper.secondDialog.cancel();
                                    break;
                                case 19: // SENSORSETTINGSDIALOG
                                    SensorSettingsDialog.dialog.cancel();
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared after every handled request, including codes outside 1 to 19,
                        // which match no case and cancel nothing.
                        PendingState.pendingCode = 0;
                        PendingState.pending = false;
                    }
                }
            // Cancels only when showing, unlike the other cancel modes here.
            case 7:
                if (DialogHolder.dialog.isShowing()) DialogHolder.dialog.cancel();
                break;
            // Modes 8, 10, 11, 14, 17 and 19 all run this same slide-in on the view pager.
            case 8:
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                break;
            // Modes 9, 12 and 15 restore their floating button's background before the online
            // check, so the button is reset even when only the offline toast follows.
            case 9:
                ManagerDialog.rootLayout.setBackgroundResource(R.drawable.frame_floating_button);
                if (MainActivity.deviceOnline) {
                    ManagerDialog.showManagerDialog(-1);
                } else {
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
                break;
            case 10:
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                break;
            case 11:
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                break;
            case 12:
                RemoteSettingsDialog.remoteLayout.setBackgroundResource(R.drawable.frame_floating_button);
                if (MainActivity.deviceOnline) {
                    View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_edit_name_dialog, null);
                    TextView textView = view.findViewById(R.id.title);
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(view);
                    // Kept in DialogHolder2.dialog so that other code, including dismiss request 6
                    // in mode 6, can cancel it.
                    DialogHolder2.dialog = builder.create();
                    DialogHolder2.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    DialogHolder2.dialog.show();
                    EditText editText = view.findViewById(R.id.name);
                    // Runs after show(), so the field is already attached when its text is
                    // selected and it takes focus.
                    editText.selectAll();
                    editText.requestFocus();
                    textView.setText(R.string.enterName);
                    positiveButton.setText(R.string.cancel);
                    negativeButton.setText(R.string.Continue);
                    positiveButton.setOnClickListener(ButtonActions.CANCEL_HOLDER_DIALOG_ALT);
                    negativeButton.setOnClickListener(new EditTextClickListener(editText, 1));
                } else {
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
                break;
            // Unlike modes 9, 12 and 15, modes 13 and 18 open their add dialog without checking
            // deviceOnline.
            case 13:
                RemoteDialogs2.layout.setBackgroundResource(R.drawable.frame_floating_button);
                AddSecurityRemoteDialog.showDialog(0);
                break;
            case 14:
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                break;
            case 15:
                UserDialog.layout.setBackgroundResource(R.drawable.frame_floating_button);
                if (MainActivity.deviceOnline) {
                    UserDialog.showUserDialog(-1);
                } else {
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                }
                break;
            // Clears the flag on RouterConnectUi so a later step may show that dialog again.
            case 16:
                RouterConnectUi.dialogShowing = false;
                break;
            case 17:
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                break;
            case 18:
                SensorSettingsDialog.switchLayout.setBackgroundResource(R.drawable.frame_floating_button);
                AddWirelessSensorDialog.showDialog(0);
                break;
            case 19:
                MainActivity.viewPager.startAnimation(MainActivity.slideInRightAnim);
                break;
            // Builds a permission-warning dialog; its two buttons pass codes 15 and 16 to
            // DialogCancelListener.
            case 20:
                View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_icon_alert_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                TextView textView = view.findViewById(R.id.textView);
                TextView positiveButton = view.findViewById(R.id.positiveButton);
                TextView negativeButton = view.findViewById(R.id.negativeButton);
                ImageView imageView = view.findViewById(R.id.imageView);
                textView.setText(R.string.youDoNotHavePermission);
                positiveButton.setText(R.string.iRealized);
                negativeButton.setText(R.string.showPermission);
                imageView.setBackgroundResource(R.drawable.icon_warning);
                positiveButton.setOnClickListener(new DialogCancelListener(dialog, 15));
                negativeButton.setOnClickListener(new DialogCancelListener(dialog, 16));
                break;
            // The six access flags and the six check icons are paired by index.
            case 21:
                boolean[] arr = new boolean[]{MainActivity.accessFlag1, MainActivity.accessEditScenario, MainActivity.accessRunScenario, MainActivity.accessDevices, MainActivity.accessChangeSettings, MainActivity.accessChangeSecurityMode};
                View view2 = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_show_access_dialog, null);
                TextView textView2 = view2.findViewById(R.id.title);
                TextView positiveButton2 = view2.findViewById(R.id.positiveButton);
                ImageView[] imageViewArr = new ImageView[]{view2.findViewById(R.id.check1), view2.findViewById(R.id.check2), view2.findViewById(R.id.check3), view2.findViewById(R.id.check4), view2.findViewById(R.id.check5), view2.findViewById(R.id.check6)};
                int i1 = 0;
                while (i1 < 6) {
                    // Example: accessRunScenario is index 2, so when it is true check3 is shown.
                    // Hidden checks use INVISIBLE, so they keep their space and the rows stay
                    // aligned.
                    if (arr[i1]) {
                        imageViewArr[i1].setVisibility(View.VISIBLE);
                    } else {
                        imageViewArr[i1].setVisibility(View.INVISIBLE);
                    }
                    i1++;
                }
                textView2.setText(R.string.permissionAccessTo);
                positiveButton2.setText(R.string.iRealized);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder3.setView(view2);
                AlertDialog alertDialog = builder3.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                alertDialog.show();
                positiveButton2.setOnClickListener(new DialogCancelListener(alertDialog, 17));
                break;
            case 22:
                StartScreen.showStep(3);
                break;
            case 23:
                StartScreen.firstPanel.setVisibility(View.INVISIBLE);
                StartScreen.firstPanel.clearAnimation();
                StartScreen.secondPanel.setVisibility(View.INVISIBLE);
                StartScreen.secondPanel.clearAnimation();
                StartScreen.thirdPanel.setVisibility(View.VISIBLE);
                StartScreen.thirdPanel.startAnimation(MainActivity.slideInRightAnim);
                break;
            // Returns to the first panel and hides the third.
            case 24:
                StartScreen.firstPanel.setVisibility(View.VISIBLE);
                StartScreen.firstPanel.startAnimation(MainActivity.slideInRightAnim);
                StartScreen.thirdPanel.setVisibility(View.INVISIBLE);
                StartScreen.thirdPanel.clearAnimation();
                // Without internet the fourth panel and its buttons appear at once.
                boolean hasInternet = ConnectionCheck.hasInternetConnection(MainActivity.appContextActivity);
                if (!hasInternet) {
                    StartScreen.fourthPanel.setVisibility(View.VISIBLE);
                    StartScreen.fourthPanel.startAnimation(MainActivity.slideInRightAnim);
                    StartScreen.bindStartButtons();
                } else {
                    // With internet the panel is deferred 2 s through mode 25, which shows it only
                    // if currentState is still "su".
                    new Handler().postDelayed(UiActionRunnable.SHOW_RETRY_PANEL, 2000L);
                }
                break;
        }
    }
}
