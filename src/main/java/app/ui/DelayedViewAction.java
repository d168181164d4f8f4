/*
 * Carries out one click response chosen by an integer kind, acting on the view that was clicked
 * and a position. The responses cover the login setup steps, a button's option menu, scenario
 * editing, relay output settings, router entries, sensor items and zone settings. An instance is
 * built with its three values and run later as a Runnable. run therefore reads and writes only the
 * static state of other classes, such as LoginController, MainActivity, ScenarioEditor,
 * RelaySettingsPage and SensorDialogState, as that state stands when it runs. Most branches
 * inflate a layout, build and show an AlertDialog, then wire its buttons to listeners that read
 * the shared state set just before; kinds 0 to 9 each have a branch and every other kind opens the
 * zone dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

import java.util.Arrays;

/**
 * The three final fields are fixed by the constructor, so run can be called more than once. Each
 * call repeats the same action against whatever shared state exists at that moment, including
 * opening a fresh dialog each time.
 */
public final class DelayedViewAction implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 9 match a case, and any other value, negative ones
     * included, runs the default zone branch.
     */
    public final int kind;
    /**
     * The view that triggered the action. Several branches reset its background below API 21, and
     * kind 1 reads its tag to find the button id.
     */
    public final View view;
    /**
     * Holds the setup step for kind 0, the menu choice for kind 1, and a list position for every
     * other kind. It is never range-checked here, so a list branch with an out-of-range value
     * throws from the list's get.
     */
    public final int index;

    @Override
    public final void run() {
        // kind selects the action; index is the setup step or the list position
        switch (kind) { case 0: {
         // Kind 0 drives the setup wizard: position names the step whose button was pressed. The
         // ifs below are independent rather than chained, but position holds one value, so at most
         // one runs. A position of 5, or one above 7, only resets the button.
         View _this = view;   int position = index;
                	// The pressed button gets its normal background back and the login button's
                	// animation stops before any step logic. Both happen even when validation
                	// below fails and the wizard stays on its step.
                	_this.setBackgroundResource(R.drawable.style_login_button);
                    LoginController.logInButton.clearAnimation();

                    if (position == 0) {
                        LoginController.showStep(1);
                    }
                    if (position == 1) {
                        // A stored "SD2" entry means a password was already saved. Step 2, where
                        // the password is entered, is then skipped and the wizard jumps straight
                        // to step 3.
                        if (MainActivity.appDataPrefs.contains("SD2")) {
                            LoginController.stepLayout2.startAnimation(LoginController.slideOutLeftAnimation);
                            LoginController.showStep(3);
                        } else {
                            LoginController.showStep(2);
                        }
                    }
                    if (position == 2) {
                        // Length is checked before equality, so a 3-character password shows the
                        // length toast even when the two fields differ. Only a password of 4 or
                        // more characters whose two fields match reaches the save.
                        if (LoginController.passwordField1.getText().toString().length() < 4) {
                            MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.passwordLessThan4Character));
                        } else {
                            if (!LoginController.passwordField1.getText().toString().equals(LoginController.passwordField2.getText().toString())) {
                                MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.passwordIsNot));
                            } else {
                                String rawInput = LoginController.passwordField1.getText().toString();
                                // The password is stored encoded under "SD2", the same key step 1
                                // tests to decide whether to skip password entry. apply writes to
                                // disk in the background, but the in-memory preferences already
                                // hold the key for later contains checks.
                                String encoded = AppHelpers.encodeCarriageReturns(rawInput);
                                SharedPreferences.Editor editor = MainActivity.appDataPrefs.edit();
                                editor.putString("SD2", encoded);
                                editor.apply();
                                // Set only after a successful save, so a failed length or match
                                // check leaves the pending login flag as it was.
                                MainActivity.pendingLoginCheck = true;
                                // The current layout slides out before step 3 is shown. Step 1's
                                // skip path runs this same pair of calls against stepLayout2.
                                LoginController.stepLayout3.startAnimation(LoginController.slideOutLeftAnimation);
                                LoginController.showStep(3);
                            }
                        }
                    }
                    if (position == 3) {
                        LoginController.stepLayout4.startAnimation(LoginController.slideOutLeftAnimation);
                        LoginController.showStep(4);
                    }
                    if (position == 4) {
                        // The device name field is read into LoginController.password. If that
                        // text equals "", a toast asks for a name, and the SIM number field is not
                        // read at all.
                        LoginController.password = LoginController.deviceNameField.getText().toString();
                        if (!LoginController.password.equals("")) {
                            // The typed SIM number is normalized first and stored in savedNumber
                            // whether or not it is accepted.
                            LoginController.savedNumber = AppHelpers.normalizePhoneNumber(LoginController.simNumberField.getText().toString());
                            // The literal string "false" returned from normalization counts as a
                            // rejected number. Nothing is saved and this branch shows no message.
                            if (!LoginController.savedNumber.equals("false")) {
                                // For an accepted number, the keyboard is hidden, the number is
                                // saved as the main record, and only then does the permission
                                // check start, with a fixed code built from a char array.
                                MainActivity.inputMethodManager.hideSoftInputFromWindow(LoginController.simNumberField.getWindowToken(), 0);
                                SettingsCodec.saveMainRecord(LoginController.savedNumber);
                                SmsPermissionHelper.checkPermission(String.valueOf(new char[]{'\u0014', '\0'}));
                            }
                        } else {
                            MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseEnterNameForDevice));
                        }
                    }
                    if (position == 6) {
                        // Step 6 does not move forward. Its layout slides out and the wizard
                        // returns to step 3.
                        LoginController.stepLayout7.startAnimation(LoginController.slideOutLeftAnimation);
                        LoginController.showStep(3);
                    }
                    if (position == 7) {
                        LoginController.stepLayout8.startAnimation(LoginController.slideOutLeftAnimation);
                        // Saved relay entries are reloaded at once. TASK_9 is posted to run 300 ms
                        // later, after the slide-out has had time to start.
                        RelayState.loadSavedEntries();
                        // A Handler created with no Looper argument binds to the calling thread's
                        // looper. This branch therefore has to run on a thread that has one, such
                        // as the main thread.
                        final Handler handler = new Handler();
                        handler.postDelayed(UiActionTask.TASK_9, 300);
                    }
            break;
        } case 1: {
         // Kind 1 handles a choice in a button's option dialog: position 0 renames, 1 picks an
         // icon and 2 asks whether to remove the button. The option dialog is cancelled first, so
         // it is gone before any new dialog opens.
         View _this = view;   int position = index;
                	RemoteDialogs.buttonDialog.cancel();
                    // The clicked view's tag must hold an Integer, or the cast throws. This local
                    // shadows the index field for the rest of the case.
                    final Integer index = (Integer) _this.getTag();
                    // The loop writes each entry into selectedButton and stops when the id
                    // matches. If nothing matches, selectedButton ends as the last entry; with an
                    // empty list it keeps its previous value. The dialogs below and their
                    // listeners all act on selectedButton.
                    for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
                        RemoteDialogs.selectedButton = MainActivity.buttonInfos.get(i);
                        if (RemoteDialogs.selectedButton.id == index) {
                            break;
                        }
                    }

                    if (position == 0) {
                        // The rename dialog is kept in RemoteDialogs.codeDialog, where the
                        // listeners wired below and other code can reach it to close it.
                        final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_edit_name_dialog, null);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(dialogLayout);

                        RemoteDialogs.codeDialog = builder.create();
                        // The window animation style is set between create and show. Every dialog
                        // in this class follows that same order.
                        RemoteDialogs.codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        RemoteDialogs.codeDialog.show();

                        final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                        final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                        final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);
                        final EditText editName = (EditText) dialogLayout.findViewById(R.id.name);
                        // The field starts with the button's current name, fully selected and
                        // focused, so typing replaces it.
                        editName.setText(RemoteDialogs.selectedButton.name);
                        editName.selectAll();
                        editName.requestFocus();

                        dialogTitle.setText(R.string.enterNewName);
                        positiveButton.setText(R.string.ok);
                        negativeButton.setText(R.string.cancel);
                        
                        // The OK listener is given the EditText itself, so the new name is read
                        // when OK is tapped, not now.
                        positiveButton.setOnClickListener(new EditTextClickListener(editName, 0));
                        negativeButton.setOnClickListener(ClickDispatcher.channelCancelAltAction);
                    }

                    if (position == 1) {
                        final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_list_view_limited_height_dialog, null);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(dialogLayout);

                        RemoteDialogs.codeDialog = builder.create();
                        RemoteDialogs.codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        RemoteDialogs.codeDialog.show();

                        final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                        final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                        final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                        // The icon adapter's selection is seeded with the button's current icon
                        // before the list is attached. The list can then mark the current choice
                        // as it draws its rows.
                        IconSelectAdapter.selectedIcon = RemoteDialogs.selectedButton.icon;

                        // The list view is published in MainActivity.secondList and uses the
                        // shared buttonIconAdapter. The save listener on OK works through that
                        // shared state rather than through arguments.
                        MainActivity.secondList = (ListView) dialogLayout.findViewById(R.id.listViewDialog);
                        MainActivity.secondList.setAdapter(MainActivity.buttonIconAdapter);

                        dialogTitle.setText(R.string.selectIcon);
                        positiveButton.setText(R.string.ok);
                        negativeButton.setText(R.string.cancel);

                        positiveButton.setOnClickListener(ClickDispatcher.channelSaveAction);
                        negativeButton.setOnClickListener(ClickDispatcher.channelCancelThirdAction);
                    }

                    if (position == 2) {
                        // Removal is offered only while the device is online. Offline, a toast is
                        // shown and no dialog opens.
                        if (MainActivity.deviceOnline) {
                            final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                            builder.setView(dialogLayout);

                            RemoteDialogs.codeDialog = builder.create();
                            RemoteDialogs.codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                            RemoteDialogs.codeDialog.show();

                            final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.textView);
                            final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                            final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                            dialogTitle.setText(R.string.removeButton);
                            positiveButton.setText(R.string.yes);
                            negativeButton.setText(R.string.no);

                            // Yes and No use shared ClickDispatcher listeners. They get no
                            // arguments here and act on the selectedButton found above.
                            positiveButton.setOnClickListener(ClickDispatcher.accountSaveAction);
                            negativeButton.setOnClickListener(ClickDispatcher.accountCancelAction);
                        } else {
                            UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleAddAndRemoveItemsOnline);
                        }
                    }
            break;
        } case 2: {
         View _this = view;   int position = index;
                    // Kinds 2 to 5 edit fields of the scenario held in ScenarioEditor. Each opens
                    // a dialog seeded from that state and passes position on to its OK listener.
                    final AlertDialog dialog = ScenarioEditor.dialog;
                    // Below API 21 the clicked row gets a fixed background drawable. From 21 on,
                    // nothing is changed here.
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_scenario_set_change_arm_dialog, null);

                    final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);
                    final RadioGroup radioGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroup);

                    // There are five choices. The second to fourth take their text from the three
                    // arm mode names; the first and last keep the text given in the layout.
                    final RadioButton radioArray[] = new RadioButton[5];
                    radioArray[0] = (RadioButton) dialogLayout.findViewById(R.id.radio1);
                    radioArray[1] = (RadioButton) dialogLayout.findViewById(R.id.radio2);
                    radioArray[2] = (RadioButton) dialogLayout.findViewById(R.id.radio3);
                    radioArray[3] = (RadioButton) dialogLayout.findViewById(R.id.radio4);
                    radioArray[4] = (RadioButton) dialogLayout.findViewById(R.id.radio5);

                    radioArray[1].setText(MainActivity.armMode1Name);
                    radioArray[2].setText(MainActivity.armMode2Name);
                    radioArray[3].setText(MainActivity.armMode3Name);
                    // changeType indexes the array directly, so it must lie between 0 and 4 or
                    // this line throws. For example, changeType 2 checks the third button, the one
                    // showing armMode2Name.
                    radioArray[ScenarioEditor.changeType].setChecked(true);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogLayout);
                    final AlertDialog codeDialog = builder.create();
                    codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    codeDialog.show();
                    codeDialog.show();

                    dialogTitle.setText(R.string.changeSecurityMode);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);

                    // RadioChoiceListener receives the group and reads the checked button when OK
                    // is tapped. Its last argument is 0 here and 1 in the run-with dialog of kind
                    // 5.
                    positiveButton.setOnClickListener(new RadioChoiceListener(radioGroup, codeDialog, position, 0));
                    // Each cancel listener gets its dialog and a code: 12 here, then 13, 11, 14
                    // and 15 in kinds 3 to 6.
                    negativeButton.setOnClickListener(new DialogCancelListener2(codeDialog, 12));
            break;
        } case 3: {
         View _this = view;   int position = index;
                    final AlertDialog dialog = ScenarioEditor.dialog;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_scenario_set_days_dialog, null);

                    final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                    // Seven checkboxes mirror ScenarioEditor.runDays entry by entry. runDays must
                    // have at least seven elements, and any beyond seven are ignored.
                    final CheckBox checkBoxArray[] = new CheckBox[7];

                    checkBoxArray[0] = (CheckBox) dialogLayout.findViewById(R.id.checkBox1);
                    checkBoxArray[1] = (CheckBox) dialogLayout.findViewById(R.id.checkBox2);
                    checkBoxArray[2] = (CheckBox) dialogLayout.findViewById(R.id.checkBox3);
                    checkBoxArray[3] = (CheckBox) dialogLayout.findViewById(R.id.checkBox4);
                    checkBoxArray[4] = (CheckBox) dialogLayout.findViewById(R.id.checkBox5);
                    checkBoxArray[5] = (CheckBox) dialogLayout.findViewById(R.id.checkBox6);
                    checkBoxArray[6] = (CheckBox) dialogLayout.findViewById(R.id.checkBox7);

                    for (int i = 0; i < 7; i++) {
                        checkBoxArray[i].setChecked(ScenarioEditor.runDays[i]);
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogLayout);
                    AlertDialog codeDialog = builder.create();
                    codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    codeDialog.show();

                    dialogTitle.setText(R.string.runDays);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);

                    // The checkbox array itself goes to the OK listener, so the day states are
                    // read from the boxes when OK is tapped.
                    positiveButton.setOnClickListener(new DialogClickListener(codeDialog, checkBoxArray, position));
                    negativeButton.setOnClickListener(new DialogCancelListener2(codeDialog, 13));
            break;
        } case 4: {
         View _this = view;   int position = index;
                    final AlertDialog dialog = ScenarioEditor.dialog;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_time_scenario_dialog, null);

                    final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogLayout);
                    final AlertDialog codeDialog = builder.create();
                    codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    codeDialog.show();

                    dialogTitle.setText(R.string.setTime);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);

                    final RelativeLayout upHour = (RelativeLayout) dialogLayout.findViewById(R.id.upHour);
                    final RelativeLayout upMinute = (RelativeLayout) dialogLayout.findViewById(R.id.upMinute);
                    final RelativeLayout downHour = (RelativeLayout) dialogLayout.findViewById(R.id.downHour);
                    final RelativeLayout downMinute = (RelativeLayout) dialogLayout.findViewById(R.id.downMinute);

                    // The hour and minute TextViews are published on ScenarioEditor so that the
                    // arrow listeners wired below can update them while the dialog is open.
                    ScenarioEditor.hourText = (TextView) dialogLayout.findViewById(R.id.textHour);
                    ScenarioEditor.minuteText = (TextView) dialogLayout.findViewById(R.id.textMinute);

                    // The dialog works on hour and minute, copied here from timeHour and
                    // timeMinute. This branch does not touch those two saved fields.
                    ScenarioEditor.hour = ScenarioEditor.timeHour;
                    ScenarioEditor.minute = ScenarioEditor.timeMinute;
                    // A value below 10 gets a leading zero, so 7 shows as "07" while 12 shows as
                    // "12". The minute below is padded the same way.
                    if (ScenarioEditor.hour < 10) {
                        ScenarioEditor.hourText.setText("0" + ScenarioEditor.hour);
                    } else {
                        ScenarioEditor.hourText.setText(Integer.toString(ScenarioEditor.hour));
                    }
                    if (ScenarioEditor.minute < 10) {
                        ScenarioEditor.minuteText.setText("0" + ScenarioEditor.minute);
                    } else {
                        ScenarioEditor.minuteText.setText(Integer.toString(ScenarioEditor.minute));
                    }

                    // Each arrow area gets a shared long-click listener and a shared click
                    // listener. Which of them changes the hour or the minute is decided in those
                    // listeners, not here.
                    upHour.setOnLongClickListener(RelayLongClickListener.relayListener0);
                    upMinute.setOnLongClickListener(RelayLongClickListener.relayListener1);
                    downHour.setOnLongClickListener(RelayLongClickListener.relayListener2);
                    downMinute.setOnLongClickListener(RelayLongClickListener.relayListener3);

                    upHour.setOnClickListener(ClickDispatcher.relayDecrementAction);
                    upMinute.setOnClickListener(ClickDispatcher.relayIncrementAction);
                    downHour.setOnClickListener(ClickDispatcher.relayStepAction);
                    downMinute.setOnClickListener(ClickDispatcher.relayAction);

                    // OK is given the dialog, position and 2; the time views are not passed to it,
                    // only reachable through ScenarioEditor.
                    positiveButton.setOnClickListener(new ListItemActionListener(codeDialog, position, 2));

                    negativeButton.setOnClickListener(new DialogCancelListener2(codeDialog, 11));
            break;
        } case 5: {
         View _this = view;   int position = index;
                    final AlertDialog dialog = ScenarioEditor.dialog;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_scenario_set_scenario_run_dialog, null);

                    final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);
                    final RadioGroup radioGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroup);

                    final RadioButton radioArray[] = new RadioButton[2];
                    radioArray[0] = (RadioButton) dialogLayout.findViewById(R.id.radio1);
                    radioArray[1] = (RadioButton) dialogLayout.findViewById(R.id.radio2);

                    // onlyWithApp true checks the second choice and false the first. One button is
                    // therefore always checked when the dialog opens.
                    if (ScenarioEditor.onlyWithApp) {
                        radioArray[1].setChecked(true);
                    } else {
                        radioArray[0].setChecked(true);
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogLayout);
                    final AlertDialog codeDialog = builder.create();
                    codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    codeDialog.show();

                    dialogTitle.setText(R.string.runWith);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);

                    // The same listener class as kind 2, built with this dialog's group and 1 as
                    // its last argument.
                    positiveButton.setOnClickListener(new RadioChoiceListener(radioGroup, codeDialog, position, 1));

                    negativeButton.setOnClickListener(new DialogCancelListener2(codeDialog, 14));
            break;
        } case 6: {
         View _this = view;   int position = index;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    // Renaming a scenario needs the device online. Otherwise a toast is shown and
                    // no dialog opens.
                    if (MainActivity.deviceOnline) {
                        final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_edit_name_dialog, null);

                        final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                        final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                        final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(dialogLayout);
                        final AlertDialog codeDialog = builder.create();
                        codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        codeDialog.show();

                        final EditText editName = (EditText) dialogLayout.findViewById(R.id.name);
                        // The field starts with the current scenario name, selected and focused so
                        // typing replaces it.
                        editName.setText(ScenarioEditor.scenarioName);
                        editName.selectAll();
                        editName.requestFocus();

                        dialogTitle.setText(R.string.enterNewName);
                        positiveButton.setText(R.string.ok);
                        negativeButton.setText(R.string.cancel);

                        // The OK listener gets the dialog, the field and position, so the name is
                        // read when OK is tapped.
                        positiveButton.setOnClickListener(new PasswordDialogClickListener(codeDialog, editName, position));

                        negativeButton.setOnClickListener(new DialogCancelListener2(codeDialog, 15));
                    } else {
                        UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleEditNameScenarioOnline);
                    }
            break;
        } case 7: {
         // Kind 7 opens the settings of one relay output. The entry is taken from outputList by
         // position.
         View _this = view;   int position = index;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    // This local shadows the index field and boxes position. position must lie
                    // within outputList, or get throws.
                    final Integer index = position;
                    // The record is read once here. Every listener wired below receives this same
                    // object or state copied from it.
                    final AccountRecord thisAccountRecord = MainActivity.outputList.get(index);

                    final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_relay_dialog, null);
                    final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);
                    final RelativeLayout switchButton = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutSwitchButton);
                    final RelativeLayout relayIcon = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutChangeIcon);
                    final LinearLayout linearLayout = (LinearLayout) dialogLayout.findViewById(R.id.linearSeekBar);

                    final ImageView imageButton = (ImageView) dialogLayout.findViewById(R.id.switchButton);
                    final TextView onOffText = (TextView) dialogLayout.findViewById(R.id.textSwitchButton);
                    final EditText editName = (EditText) dialogLayout.findViewById(R.id.relayEditName);
                    final ImageView iconRelay = (ImageView) dialogLayout.findViewById(R.id.relayIcon);

                    final RadioButton radioButton1 = (RadioButton) dialogLayout.findViewById(R.id.radio1);
                    final RadioButton radioButton2 = (RadioButton) dialogLayout.findViewById(R.id.radio2);
                    final SeekBar seekRelayPulseTime = (SeekBar) dialogLayout.findViewById(R.id.relayPulseTimeSeekBar);
                    final TextView textSeekProgress = (TextView) dialogLayout.findViewById(R.id.TextProgress);

                    // relayEnabled starts equal to the record's enabled flag, matching the switch
                    // image and text set alongside it.
                    if (thisAccountRecord.enabled) {
                        imageButton.setBackgroundResource(R.drawable.switch_on);
                        onOffText.setText(R.string.enable);
                        RelaySettingsPage.relayEnabled = true;
                    } else {
                        imageButton.setBackgroundResource(R.drawable.switch_off);
                        onOffText.setText(R.string.disable);
                        RelaySettingsPage.relayEnabled = false;
                    }

                    editName.setText(thisAccountRecord.name);
                    // RelaySettingsPage.relayIcon starts as the record's icon, so a dialog closed
                    // without choosing an icon leaves that value unchanged.
                    RelaySettingsPage.relayIcon = thisAccountRecord.icon;

                    // The icon drawable is looked up by name at run time: "@drawable/" plus the
                    // label from getScheduleLabel, resolved in this app's package. getIdentifier
                    // returns 0 when no drawable has that name.
                    final String imageName = "@drawable/" + AppHelpers.getScheduleLabel(thisAccountRecord.icon);
                    final int imageResource = MainActivity.appContextActivity.getResources().getIdentifier(imageName, null, MainActivity.appContextActivity.getPackageName());

                    final Drawable imgIcon = androidx.core.content.res.ResourcesCompat.getDrawable(MainActivity.appContextActivity.getResources(), imageResource, null);
                    iconRelay.setImageDrawable(imgIcon);

                    // A pulse time of 0 checks the first choice and hides the seek bar row. Any
                    // other value checks the second choice and fills in the bar and its label.
                    if (thisAccountRecord.pulseTime == 0) {
                        radioButton1.setChecked(true);
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        radioButton2.setChecked(true);
                        // pulse time in tenths of a second, offset by 3
                        textSeekProgress.setText((double) (thisAccountRecord.pulseTime + 3) / 10 + " " + MainActivity.appContextActivity.getResources().getString(R.string.second));
                        // For example, pulseTime 7 shows (7 + 3) / 10 = 1.0 and sets progress 6,
                        // while pulseTime 1 shows 0.4 and progress 0. The cast to double keeps the
                        // tenths that integer division would drop.
                        seekRelayPulseTime.setProgress(thisAccountRecord.pulseTime - 1);
                    }

                    // pulseTime starts at the record's, including 0 for the first radio choice.
                    RelaySettingsPage.pulseTime = thisAccountRecord.pulseTime;

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogLayout);
                    // The dialog is kept in RelaySettingsPage.settingsDialog, where the listeners
                    // below can close it after saving or cancelling.
                    RelaySettingsPage.settingsDialog = builder.create();
                    RelaySettingsPage.settingsDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    RelaySettingsPage.settingsDialog.show();

                    // From API 21 the switch row and the icon row get a click effect background.
                    // Below 21 they keep the layout's background.
                    if (MainActivity.sdkVersion >= 21) {
                        switchButton.setBackgroundResource(R.drawable.click_effect);
                        relayIcon.setBackgroundResource(R.drawable.click_effect);
                    }

                    // The title is the output string followed by id + 1, so record id 0 appears as
                    // 1.
                    dialogTitle.setText(MainActivity.appContextActivity.getResources().getString(R.string.output) + " " + (thisAccountRecord.id + 1));
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);

                    // The seek bar listener receives only the label, which it updates as the bar
                    // moves.
                    seekRelayPulseTime.setOnSeekBarChangeListener(new SecondsSeekBarListener(textSeekProgress));

                    // The switch row listener gets the image and the text view to flip. The record
                    // itself is not passed; the flag lives in RelaySettingsPage.relayEnabled.
                    switchButton.setOnClickListener(new DelayedClickListener(imageButton, onOffText, 0));

                    // Tapping the icon row opens a chooser that updates iconRelay.
                    relayIcon.setOnClickListener(new ImageClickListener(iconRelay, 3));

                    // The first choice hides the seek bar row. The second gets the row, the
                    // record, the bar and the label, so it can show the row and fill them in.
                    radioButton1.setOnClickListener(new HideLayoutListener(linearLayout, 0));

                    radioButton2.setOnClickListener(new DialogButtonClickListener(linearLayout, thisAccountRecord, seekRelayPulseTime, textSeekProgress, 1));

                    // OK gets the record and the name field. The enabled flag, icon and pulse time
                    // are read from RelaySettingsPage rather than passed.
                    positiveButton.setOnClickListener(new ActionClickListener(thisAccountRecord, editName, 3));

                    negativeButton.setOnClickListener(ActionClickListener4.ACTION_3);
            break;
        } case 8: {
         // Kind 8 acts on one entry of the router list.
         View _this = view;   int position = index;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }

                    // position must lie within routerList, or get throws.
                    final RouterItem contact = MainActivity.routerList.get(position);

                    // A disconnected entry without password protection connects at once with an
                    // empty password and no dialog. A protected one asks for the password first. A
                    // connected one gets a disconnect confirmation.
                    if (!contact.isConnected) {
                        if (!contact.isEncrypted) {
                            // sendNamedSetting receives the list position, not an id, so the list
                            // must not change before it runs.
                            AppHelpers.sendNamedSetting(position, "");
                        } else {
                            final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_enter_password_dialog, null);
                            final TextView textDialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                            final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                            final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                            builder.setView(dialogLayout);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                            alertDialog.show();

                            // The password field and the eye image are looked up after show; the
                            // layout is already inflated, so they exist either way.
                            final EditText password = (EditText) dialogLayout.findViewById(R.id.password);
                            final ImageView eyeButton = (ImageView) dialogLayout.findViewById(R.id.eye);
                            // The eye starts with its closed image, matching passwordVisible,
                            // which is reset just below.
                            eyeButton.setBackgroundResource(R.drawable.icon_eye_off);

                            // passwordVisible is reset to false each time the password dialog opens.
                            RouterConnectUi.passwordVisible = false;

                            // The toggle listener gets the field and the eye so it can switch both
                            // together.
                            eyeButton.setOnClickListener(new PasswordToggleListener(password, eyeButton, 2));

                            textDialogTitle.setText(R.string.password);

                            // The positive view is labelled cancel and the negative view connect.
                            // The listeners follow those labels, and only the connect listener
                            // receives position and the typed password field.
                            positiveButton.setText(R.string.cancel);
                            negativeButton.setText(R.string.connect);

                            positiveButton.setOnClickListener(new EditTextDialogListener(password, alertDialog, 3));

                            negativeButton.setOnClickListener(new PasswordDialogClickListener(password, alertDialog, position));
                        }

                    } else {
                        final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_simple_dialog, null);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                        builder.setView(dialogLayout);

                        AlertDialog codeDialog = builder.create();
                        codeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        codeDialog.show();

                        final TextView textDialogTitle = (TextView) dialogLayout.findViewById(R.id.textView);
                        final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                        final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                        // The disconnect question uses the simple dialog. Yes and No both get a
                        // DialogCancelListener with the dialog, told apart by codes 13 and 14.
                        textDialogTitle.setText(R.string.disconnect);

                        positiveButton.setText(R.string.yes);
                        negativeButton.setText(R.string.no);

                        positiveButton.setOnClickListener(new DialogCancelListener(codeDialog, 13));

                        negativeButton.setOnClickListener(new DialogCancelListener(codeDialog, 14));
                    }
            break;
        } case 9: {
         // Kind 9 only passes a sensor on to its own settings dialog.
         View _this = view;   int position = index;
                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }
                    // position must lie within sensorList, or get throws.
                    final ScheduleRecord latchItem = MainActivity.sensorList.get(position);
                    final int latchIndex = latchItem.id;
                    // The dialog is opened by the item's own number, not by its position in
                    // sensorList.
                    SensorSettingsDialog.showSensorDialog(latchIndex);
            break;
        } default: {
         View _this = view;   int position = index;
                    // Mirrors the zone's enabled flag below and is copied into
                    // SensorDialogState.switchState.
                    boolean state = true;

                    if (MainActivity.sdkVersion < 21) {
                        _this.setBackgroundResource(R.drawable.style_click_before);
                    }


                    // Kinds other than 0 to 9 end up here, and position indexes zoneList.
                    final TriggerItem triggerItem = MainActivity.zoneList.get(position);

                    final View dialogLayout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_zone_dialog, null);

                    final TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.title);
                    final TextView positiveButton = (TextView) dialogLayout.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) dialogLayout.findViewById(R.id.negativeButton);

                    final RelativeLayout switchButton = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutSwitchButton);
                    final ImageView imageButton = (ImageView) dialogLayout.findViewById(R.id.switchButton);
                    final TextView onOffText = (TextView) dialogLayout.findViewById(R.id.textSwitchButton);
                    final EditText editName = (EditText) dialogLayout.findViewById(R.id.zoneEditName);

                    // Three parallel arrays of six follow: the row, checkbox and label at the same
                    // index belong to one option.
                    final RelativeLayout[] layoutArray = new RelativeLayout[6];

                    layoutArray[0] = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutCheckBox1);
                    layoutArray[1] = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutCheckBox2);
                    layoutArray[2] = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutCheckBox3);
                    layoutArray[3] = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutCheckBox4);
                    layoutArray[4] = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutCheckBox5);
                    layoutArray[5] = (RelativeLayout) dialogLayout.findViewById(R.id.relativeLayoutCheckBox6);


                    final CheckBox[] checkBoxArray = new CheckBox[6];

                    checkBoxArray[0] = (CheckBox) dialogLayout.findViewById(R.id.checkBox1);
                    checkBoxArray[1] = (CheckBox) dialogLayout.findViewById(R.id.checkBox2);
                    checkBoxArray[2] = (CheckBox) dialogLayout.findViewById(R.id.checkBox3);
                    checkBoxArray[3] = (CheckBox) dialogLayout.findViewById(R.id.checkBox4);
                    checkBoxArray[4] = (CheckBox) dialogLayout.findViewById(R.id.checkBox5);
                    checkBoxArray[5] = (CheckBox) dialogLayout.findViewById(R.id.checkBox6);

                    final TextView txtViewArray[] = new TextView[6];

                    txtViewArray[0] = (TextView) dialogLayout.findViewById(R.id.textView1);
                    txtViewArray[1] = (TextView) dialogLayout.findViewById(R.id.textView2);
                    txtViewArray[2] = (TextView) dialogLayout.findViewById(R.id.textView3);
                    txtViewArray[3] = (TextView) dialogLayout.findViewById(R.id.textView4);
                    txtViewArray[4] = (TextView) dialogLayout.findViewById(R.id.textView5);
                    txtViewArray[5] = (TextView) dialogLayout.findViewById(R.id.textView6);

                    editName.setText(triggerItem.name);

                    if (triggerItem.enabled) {
                        imageButton.setBackgroundResource(R.drawable.switch_on);
                        onOffText.setText(R.string.enable);
                        state = true;
                    } else {
                        imageButton.setBackgroundResource(R.drawable.switch_off);
                        onOffText.setText(R.string.disable);
                        state = false;
                    }
                    // switchState starts equal to the zone's enabled flag, matching the switch
                    // image and text set above.
                    SensorDialogState.switchState = state;

                    if (MainActivity.sdkVersion >= 21) {
                        switchButton.setBackgroundResource(R.drawable.click_effect);
                    }

                    // The switch row listener flips the image and text; 4 is passed where kind 7
                    // passes 0.
                    switchButton.setOnClickListener(new DelayedClickListener(imageButton, onOffText, 4));

                    // The first three labels are the arm mode names and the last three come from
                    // string resources.
                    txtViewArray[0].setText(MainActivity.armMode1Name);
                    txtViewArray[1].setText(MainActivity.armMode2Name);
                    txtViewArray[2].setText(MainActivity.armMode3Name);
                    txtViewArray[3].setText(R.string.zone24Hour);
                    txtViewArray[4].setText(R.string.fireAlarm);
                    txtViewArray[5].setText(R.string.triggerUse);

                    // checkStates is cleared before the zone's flags are copied in, so states left
                    // from an earlier zone do not carry over. checkStates needs at least five
                    // elements, since indexes 0 to 4 are written.
                    Arrays.fill(SensorDialogState.checkStates, false);

                    // Each flag both checks its box and sets the matching entry in checkStates, so
                    // the view and the shared state start out in step.
                    if (triggerItem.lock1) {
                        checkBoxArray[0].setChecked(true);
                        SensorDialogState.checkStates[0] = true;
                    }

                    if (triggerItem.lock2) {
                        checkBoxArray[1].setChecked(true);
                        SensorDialogState.checkStates[1] = true;
                    }

                    if (triggerItem.lock3) {
                        checkBoxArray[2].setChecked(true);
                        SensorDialogState.checkStates[2] = true;
                    }

                    if (triggerItem.hours24) {
                        checkBoxArray[3].setChecked(true);
                        SensorDialogState.checkStates[3] = true;
                    }

                    if (triggerItem.fire) {
                        checkBoxArray[4].setChecked(true);
                        SensorDialogState.checkStates[4] = true;
                    }


                    if (triggerItem.electrical) {
                        checkBoxArray[5].setChecked(true);
                        SensorDialogState.checkStates[3] = true;
                        SensorDialogState.checkStates[4] = true;
                    }

                    // Each row gets a listener with its own index and the whole checkbox array, so
                    // a tap anywhere in the row reaches that row's box.
                    for (int i = 0; i < 6; i++) {
                        layoutArray[i].setOnClickListener(new CheckBoxGroupListener(i, checkBoxArray, 1));
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                    builder.setView(dialogLayout);
                    // The dialog is kept in SensorDialogState.dialog, where the OK and cancel
                    // listeners can reach it.
                    SensorDialogState.dialog = builder.create();
                    SensorDialogState.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    SensorDialogState.dialog.show();

                    // The title is the zone string followed by id + 1, so zone id 0 appears as 1.
                    dialogTitle.setText(MainActivity.appContextActivity.getResources().getString(R.string.zone) + " " + (triggerItem.id + 1));
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);

                    // OK gets the zone and the name field. The switch and checkbox states travel
                    // through SensorDialogState.
                    positiveButton.setOnClickListener(new ActionClickListener(triggerItem, editName, 6));

                    // Cancel uses a shared static listener that gets no reference to this dialog.
                    negativeButton.setOnClickListener(ButtonClickListener.dismissLoginDialog);
        } }
    }

    /**
     * Stores the arguments unchecked. The parameters come in the order view, position, kind, while
     * the fields are named kind, view and index.
     */
    public DelayedViewAction(View _this, int position, int _case) {
        this.kind = _case;
        this.view = _this;
        this.index = position;
    }
}
