/*
 * Runs one of twenty-nine UI actions chosen by an int code, most of them building and showing an
 * AlertDialog for a settings page. A caller makes a task with the view that was tapped and an
 * action code, then posts or runs it on a thread that can touch views. The run method seeds
 * widgets from static fields on MainActivity and helper classes such as SecurityModePage,
 * SimPageHelper and DialogState, then attaches listener objects that carry small integer modes.
 * Some branches also write static state, such as pending values or the open dialog, so those
 * branches must run before their listeners fire.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Each instance is immutable and single-purpose. The action code is fixed at construction, and
 * every run call repeats the same branch on the same view.
 */
public final class DialogActionTask implements Runnable
{
	/**
	 * Selects the branch in run. Codes 0 to 28 have their own case, and any other value falls to
	 * default, which only swaps the view's background.
	 */
	public final int action;
	/**
	 * The view that triggered the task. Every branch writes its background, and cases 16 and 19
	 * also read its tag as an Integer.
	 */
	public final View view;

	/**
	 * Stores both arguments without checks. A null view makes the first setBackgroundResource or
	 * getTag call in run throw.
	 */
	public DialogActionTask(View view, int action)
	{
		this.action = action;
		this.view = view;
	}

	@Override
	public final void run()
	{
		// Cases fall into three groups. Some only swap a background drawable. Some hand off to
		// another page or dialog. The rest inflate a layout, seed it from static state, show an
		// AlertDialog and wire its buttons.
		switch(action)
		{
			case 0:
			{
				final View view = this.view;

				// On API levels below 21 the tapped view gets style_click_before back explicitly.
				// On 21 and later its background is left as it is. The same check opens most
				// dialog branches below.
				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				// The pager is reset to home first, and the voice message page is shown after
				// that.
				MainActivity.resetPagerToHome();

				VoiceMessageUi.showVoiceMessagePage();

				break;
			}

			case 1:
			{
				// Unlike case 0, this sets style_click_before on every API level, with no version
				// check.
				view.setBackgroundResource(R.drawable.style_click_before);

				break;
			}

			case 2:
			{
				final View view = this.view;

				// Cases 2 to 5, 11 to 14, 24 to 28 and default all do only this: they put
				// style_relay_off on the view and do nothing else.
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 3:
			{
				final View view = this.view;

				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 4:
			{
				final View view = this.view;

				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 5:
			{
				final View view = this.view;

				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 6:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}

				// The no-argument Handler binds to the calling thread's Looper, so this case must
				// run on a thread that has one. TASK_20 fires about 1000 ms after the
				// dialog is built.
				Handler handle_0 = new Handler();
				Runnable r = UiActionTask.TASK_20;
				long delayMillis = 1000;
				handle_0.postDelayed(r, delayMillis);

				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				// Inflating with a null parent means the root's layout params are not applied
				// until builder.setView attaches the view to the dialog.
				final View DialogView = factory.inflate(R.layout.layout_security_set_alarm_type_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);
				TextView text1View = DialogView.findViewById(R.id.preferenceText);
				RadioButton radio1 = DialogView.findViewById(R.id.radio1);
				// radio1 and radio0 form the pair whose checked state later reflects
				// activeSchedule[6]. radio1 is passed on alone to the OK listener.
				RadioButton radio0 = DialogView.findViewById(R.id.radio2);

				// Declared final so the same array can be handed to every checkbox listener and to
				// the OK listener. All of them then see the same six box objects.
				final CheckBox[] checkBoxes = new CheckBox[6];
				checkBoxes[0] = DialogView.findViewById(R.id.checkBox1);
				checkBoxes[1] = DialogView.findViewById(R.id.checkBox2);
				checkBoxes[2] = DialogView.findViewById(R.id.checkBox3);
				checkBoxes[3] = DialogView.findViewById(R.id.checkBox4);
				checkBoxes[4] = DialogView.findViewById(R.id.checkBox5);
				checkBoxes[5] = DialogView.findViewById(R.id.checkBox6);

				// Copies activeSchedule[0..5] into the six boxes, so activeSchedule must hold at
				// least six entries here. The read of index 6 below needs a seventh.
				for(int j = 0; j < 6; j++)
				{
					checkBoxes[j].setChecked(SecurityModePage.activeSchedule[j]);
				}
				// Each box gets its own listener instance, but every instance is built from the
				// same array, both radios, the label and mode 0.
				for(int j = 0; j < 6; j++)
				{
					final CheckBox checkBox = checkBoxes[j];
					final RadioButton radioButton1 = radio1;
					final RadioButton radioButton0 = radio0;

					checkBox.setOnClickListener(
						new DialogButtonClickListener(checkBoxes, radioButton1, radioButton0, text1View, 0));
				}
				// The radios and their label are enabled only when a box at index 2 or 3 is
				// checked and a box at index 4 or 5 is checked. For example, boxes 2 and 5 checked
				// enables them, while boxes 0, 1 and 2 checked disables them and greys the label
				// with colorIconDisable.
				if((checkBoxes[2].isChecked() || checkBoxes[3].isChecked()) &&
					(checkBoxes[4].isChecked() || checkBoxes[5].isChecked()))
				{
					radio1.setEnabled(true);
					radio0.setEnabled(true);

					text1View.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorPrimary));
				}
				else
				{
					radio1.setEnabled(false);
					radio0.setEnabled(false);

					text1View.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.colorIconDisable));
				}
				// Exactly one radio is checked from the stored flag. true checks radio1, false
				// checks radio0, and this holds even when both are disabled.
				if(SecurityModePage.activeSchedule[6])
				{
					radio1.setChecked(true);
				}
				else
				{
					radio0.setChecked(true);
				}

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				// The dialog stays local here. Only the listeners built below receive it, so
				// closing it is left to them.
				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				// getAttributes returns the window's own params object. Setting windowAnimations
				// on it before show() lets the window use the animation when it is first added.
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();
				// Texts are filled after show(). This works because DialogView was fully inflated
				// before the dialog was created, so the found views already exist.
				title.setText(R.string.alarmType);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// The OK listener gets the checkbox array and radio1 to read the choice. Cancel
				// gets the dialog with code 16.
				positiveButton.setOnClickListener(new DialogClickListener2(alertDialog, checkBoxes, radio1));
				negativeButton.setOnClickListener(new DialogCancelListener2(alertDialog, 16));

				break;
			}

			case 7:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}

				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_security_set_chirp_type_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				final CheckBox[] checkBoxes = new CheckBox[2];
				checkBoxes[0] = DialogView.findViewById(R.id.checkBox1);
				checkBoxes[1] = DialogView.findViewById(R.id.checkBox2);

				// Seeds the two boxes from alternateSchedule[0] and [1], so that array needs at
				// least two entries.
				for(int l = 0; l < 2; l++)
				{
					checkBoxes[l].setChecked(SecurityModePage.alternateSchedule[l]);
				}
				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();
				title.setText(R.string.chirp);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// CheckBoxDialogListener is shared with cases 10 and 17. Mode 0 here, 1 in case 10
				// and 2 in case 17 tell the instances apart.
				positiveButton.setOnClickListener(new CheckBoxDialogListener(alertDialog, checkBoxes, 0));
				// Cancel codes differ per dialog: 18 here, 16 in case 6 and 17 in case 8.
				negativeButton.setOnClickListener(new DialogCancelListener2(alertDialog, 18));
				break;
			}

			case 8:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_edit_name_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();

				EditText editText = DialogView.findViewById(R.id.name);

				// The field is prefilled with the current securityName and fully selected. Typing
				// then replaces the old name instead of appending to it.
				editText.setText(SecurityModePage.securityName);
				editText.selectAll();
				// Focus is requested after show(), once the field is in a visible window.
				editText.requestFocus();
				title.setText(R.string.enterNewName);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// The confirm listener gets the dialog and the EditText and reads the new name
				// from the field itself.
				positiveButton.setOnClickListener(new EditTextDialogListener(alertDialog, editText));
				negativeButton.setOnClickListener(new DialogCancelListener2(alertDialog, 17));
				break;
			}

			case 9:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_security_set_alarm_delay_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				final SeekBar seekBar = DialogView.findViewById(R.id.seekBar);
				final TextView textView = DialogView.findViewById(R.id.TextProgress);

				// Integer addition runs before string concatenation here, so the label is one more
				// than the bar progress. For example, minuteDuration 4 puts the bar at 4 and shows
				// "5" followed by the minute string, and progress 0 shows 1.
				textView.setText(SecurityModePage.minuteDuration + 1 + " " + MainActivity.appContextActivity.getResources().getString(R.string.minute));

				seekBar.setProgress(SecurityModePage.minuteDuration);
				// pendingValue is seeded with the stored value before the seek listener is
				// attached, so it starts equal to the current setting.
				SecurityModePage.pendingValue = SecurityModePage.minuteDuration;
				seekBar.setOnSeekBarChangeListener(new MinuteSeekBarListener(textView));

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();
				title.setText(R.string.alarmTime);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// Both buttons use DialogCancelListener2. Code 19 on OK and 20 on cancel let one
				// listener class treat the two cases differently.
				positiveButton.setOnClickListener(new DialogCancelListener2(alertDialog, 19));
				negativeButton.setOnClickListener(new DialogCancelListener2(alertDialog, 20));

				break;
			}

			case 10:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}

				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_change_power_set_alarm_type_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				final CheckBox[] checkBoxes = new CheckBox[2];
				checkBoxes[0] = DialogView.findViewById(R.id.checkBox1);
				checkBoxes[1] = DialogView.findViewById(R.id.checkBox2);
				for(int i = 0; i < 2; i++)
				{
					// Seeds both boxes from PowerPageHelper.savedSwitches[0] and [1].
					checkBoxes[i].setChecked(PowerPageHelper.savedSwitches[i]);
				}

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();
				title.setText(R.string.alarmType);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				positiveButton.setOnClickListener(new CheckBoxDialogListener(alertDialog, checkBoxes, 1));
				negativeButton.setOnClickListener(new DialogCancelListener2(alertDialog, 22));
				break;
			}

			case 11:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 12:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 13:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 14:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			} case 15:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				// lastValue is cleared each time the dialog opens, so nothing from an earlier
				// password entry carries over.
				AppSettingPage.lastValue = null;
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_set_app_password, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				EditText passwordText = DialogView.findViewById(R.id.passwordEditText);
				ImageView passwordView = DialogView.findViewById(R.id.eye);
				// The eye icon starts as off and AppSettingPage.enabled starts FALSE. The toggle
				// listener attached next therefore begins from a matching icon and flag.
				passwordView.setBackgroundResource(R.drawable.icon_eye_off);
				AppSettingPage.enabled = Boolean.FALSE;
				passwordView.setOnClickListener(new PasswordToggleListener(passwordText, passwordView, 0));

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();

				title.setText(R.string.enterNewPassword);
				passwordText.setHint(R.string.password);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// This DialogClickListener2 constructor takes the password field, the title and
				// the dialog. Case 6 uses a different constructor with the checkbox array.
				positiveButton.setOnClickListener(new DialogClickListener2(passwordText, title, alertDialog));
				negativeButton.setOnClickListener(new DialogCancelListener(alertDialog, 1));

				break;
			}

			case 16:
			{
				final View view = this.view;
				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				// The tag must be an Integer. A null tag throws NullPointerException on unboxing,
				// and a tag of another type throws ClassCastException.
				ManagerDialog.showManagerDialog((Integer) view.getTag());
				break;
			}

			case 17:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}

				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_set_account_receive_alarm_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				final CheckBox[] checkBoxes = new CheckBox[6];
				checkBoxes[0] = DialogView.findViewById(R.id.receiveAlarmCheckBox1);
				checkBoxes[1] = DialogView.findViewById(R.id.receiveAlarmCheckBox2);
				checkBoxes[2] = DialogView.findViewById(R.id.receiveAlarmCheckBox3);
				checkBoxes[3] = DialogView.findViewById(R.id.receiveAlarmCheckBox4);
				checkBoxes[4] = DialogView.findViewById(R.id.receiveAlarmCheckBox5);
				checkBoxes[5] = DialogView.findViewById(R.id.receiveAlarmCheckBox6);

				for(int i0 = 0; i0 < 6; i0++)
				{
					// Copies ManagerDialog.enabledStates[0..5] into the six receive-alarm boxes,
					// so that array needs at least six entries.
					checkBoxes[i0].setChecked(ManagerDialog.enabledStates[i0]);
				}

				// Unlike most branches, texts are set before show(). The order does not matter
				// because the views already exist in DialogView.
				title.setText(R.string.notificationsReceive);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();

				positiveButton.setOnClickListener(new CheckBoxDialogListener(alertDialog, checkBoxes, 2));
				negativeButton.setOnClickListener(new DialogCancelListener(alertDialog, 2));

				break;
			}

			case 18:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_set_cooler, null);

				TextView title = DialogView.findViewById(R.id.title);
				final TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				final TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				final RelativeLayout switchButtonLayout = DialogView.findViewById(R.id.relativeLayoutSwitchButton);
				final ImageView switchButton = DialogView.findViewById(R.id.switchButton);
				final TextView textSwitch = DialogView.findViewById(R.id.textSwitchButton);
				final LinearLayout linearLayoutSeekBar = DialogView.findViewById(R.id.linearSeekBar);
				final SeekBar seekBar = DialogView.findViewById(R.id.relayPulseTimeSeekBar);
				final TextView textView = DialogView.findViewById(R.id.TextProgress);

				// coolerEnabled mirrors the saved cooler state, so the switch listener starts from
				// the value shown on screen.
				if(MainActivity.coolerEnabled)
				{
					switchButton.setBackgroundResource(R.drawable.switch_on);
					linearLayoutSeekBar.setVisibility(View.VISIBLE);
					textSwitch.setText(R.string.enable);
					// DialogState.coolerEnabled starts equal to MainActivity.coolerEnabled. The
					// switch icon, the seek bar row and the label are set from the same flag.
					DialogState.coolerEnabled = true;
				}
				else
				{
					switchButton.setBackgroundResource(R.drawable.switch_off);
					linearLayoutSeekBar.setVisibility(View.GONE);
					textSwitch.setText(R.string.disable);
					DialogState.coolerEnabled = false;
				}
				// On API 21 and later the switch row gets the click_effect background. Below 21 it
				// keeps the layout's own background.
				if(MainActivity.sdkVersion >= 21)
				{
					switchButtonLayout.setBackgroundResource(R.drawable.click_effect);
				}

				// The switch listener gets the icon, the seek bar row and the label, so it can
				// change all three together.
				switchButtonLayout.setOnClickListener(
					new ClickDelayListener(switchButton, linearLayoutSeekBar, textSwitch, 0));
				// The label shows coolerSeconds directly, while the bar below is offset by 10.
				textView.setText(MainActivity.coolerSeconds + " " + MainActivity.appContextActivity.getResources().getString(R.string.second));

				// the seek bar starts at 10 seconds
				seekBar.setProgress(MainActivity.coolerSeconds - 10);
				// coolerSeconds holds seconds, not bar progress, so it starts at coolerSeconds,
				// for example 25 rather than 15.
				DialogState.coolerSeconds = MainActivity.coolerSeconds;
				seekBar.setOnSeekBarChangeListener(new SeekBarListener(textView));

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				// The dialog goes into the static DialogState.dialog rather than a local. The save
				// and cancel listeners attached below are shared constants with no dialog
				// argument.
				DialogState.dialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = DialogState.dialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				DialogState.dialog.show();
				title.setText(R.string.cooler);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// SAVE_COOLER and CANCEL_COOLER are static instances, so only one cooler dialog
				// should be open at a time for DialogState to match it.
				positiveButton.setOnClickListener(ButtonActions.SAVE_COOLER);
				negativeButton.setOnClickListener(ButtonActions.CANCEL_COOLER);
				break;
			}

			case 19:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				// Same tag rule as case 16: the view's tag must be a non-null Integer.
				RemoteDialogs2.showRemoteDialog((Integer) view.getTag());
				break;
			}

			case 20:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_dialing_ussd_dialog_1, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				EditText editText = DialogView.findViewById(R.id.ussdCode);

				// Texts are set before show() here. Both orders work once DialogView is inflated.
				title.setText(R.string.dialingUSSD);
				// The ids and labels are crossed here. positiveButton shows cancel and gets
				// ACTION_13, and negativeButton shows dial and gets the listener built from the
				// USSD field.
				positiveButton.setText(R.string.cancel);
				negativeButton.setText(R.string.dial);
				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				// Kept in a static field so the shared USSD cancel listener and other code can
				// reach the open dialog. dialogShowing is set just after show() to match.
				SimPageHelper.simDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = SimPageHelper.simDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				SimPageHelper.simDialog.show();
				SimPageHelper.dialogShowing = true;

				positiveButton.setOnClickListener(ActionClickListener4.ACTION_13);

				// Mode 5 and the USSD EditText go to the dial listener, which reads the code from
				// the field when it is clicked.
				negativeButton.setOnClickListener(new EditTextClickListener(editText, 5));

				break;
			}

			case 21:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_edit_sim_number_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				EditText editText = DialogView.findViewById(R.id.simNumber);

				// The "SR2" key is checked first, so the field is filled only when a value was
				// saved. The stored value is shown with a leading "+".
				if(MainActivity.deviceNamePrefs.contains("SR2"))
				{
					editText.setText("+" + MainActivity.deviceNamePrefs.getString("SR2", null));
				}
				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog dialog1 = builder.create();

				//设置对话框出现和消失的动画
				final Window window = dialog1.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				dialog1.show();
				title.setText(R.string.numberSimDevice);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// EditTextDialogListener also has the two-argument form used in case 8. Here the
				// field comes first, then the dialog and mode 2.
				positiveButton.setOnClickListener(new EditTextDialogListener(editText, dialog1, 2));
				negativeButton.setOnClickListener(new DialogCancelListener(dialog1, 5));

				break;
			}

			case 22:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				// The merged list holds managers first, then users. With 3 managers and 2
				// users the array has 5 entries: indices 0 to 2 read SecuritySnapshot.flags[4]
				// and 3 to 4 read Schedule.receiveFlags[4].
				int size = MainActivity.managerList.size();
				// The array length is the number of managers plus users, read once before the
				// loop. The managerList size is read again inside the loop for the split.
				SimPageHelper.savedFlagsA = new boolean[MainActivity.userList.size() + size];

				// managers come first in the merged list, users after them
				for(int i = 0; i < SimPageHelper.savedFlagsA.length; i++)
				{
					if(i < MainActivity.managerList.size())
					{
						// getMergedItem must return a SecuritySnapshot for indices below the
						// manager count and a Schedule after it, or these casts throw
						// ClassCastException.
						SecuritySnapshot securitySnapshot = (SecuritySnapshot) SimPageHelper.getMergedItem(i);
						SimPageHelper.savedFlagsA[i] = securitySnapshot.flags[4];
					}
					else
					{
						Schedule schedule = (Schedule) SimPageHelper.getMergedItem(i);
						SimPageHelper.savedFlagsA[i] = schedule.receiveFlags[4];
					}
				}
				// savedFlagsB is a separate array with the same values. Later writes to one array
				// do not change the other.
				SimPageHelper.savedFlagsB = new boolean[SimPageHelper.savedFlagsA.length];
				System.arraycopy(SimPageHelper.savedFlagsA, 0, SimPageHelper.savedFlagsB, 0,
					SimPageHelper.savedFlagsA.length);

				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(R.layout.layout_auto_check_sim_charge_dialog, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				title.setText(R.string.checkChargeAuto);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				// Stored in SimPageHelper.secondDialog so the shared ACTION_14 and ACTION_15
				// listeners, which take no dialog argument, are not the only holders of it.
				SimPageHelper.secondDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = SimPageHelper.secondDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				SimPageHelper.secondDialog.show();

				// These views are found after show(). They belong to DialogView, which was
				// inflated before the dialog existed.
				final SeekBar seekBar = DialogView.findViewById(R.id.checkCycleSeekBar);
				final TextView textView = DialogView.findViewById(R.id.TextProgress);
				final TextView textApplyDayCheckCharge = DialogView.findViewById(R.id.TextRemainingDay);

				final TextView textWarning = DialogView.findViewById(R.id.warningPleaseEnterCode);
				final EditText editText = DialogView.findViewById(R.id.chargeCode);

				final RelativeLayout switchButtonLayout = DialogView.findViewById(R.id.relativeLayoutSwitchButton);
				final RelativeLayout smsCheckChargeLayout = DialogView.findViewById(R.id.checkNowCode);
				final RelativeLayout smsReceiveAccountLayout = DialogView.findViewById(R.id.receiveAccount);

				final ImageView switchButton = DialogView.findViewById(R.id.switchButton);
				final TextView textSwitch = DialogView.findViewById(R.id.textSwitchButton);

				final LinearLayout linearLayoutToHide = DialogView.findViewById(R.id.addLinearLayout);
				// INVISIBLE keeps the warning's space in the layout, so the rows below do not
				// shift when it is later shown.
				textWarning.setVisibility(View.INVISIBLE);

				// daysUntilCheck is a nullable Integer. null hides the line, a positive value
				// shows the count with remainingDayCheck, and 0 or less shows willControlledToday.
				if(MainActivity.daysUntilCheck == null)
				{
					textApplyDayCheckCharge.setVisibility(View.GONE);
				}
				else if(MainActivity.daysUntilCheck > 0)
				{
					textApplyDayCheckCharge.setText(MainActivity.daysUntilCheck + " " +
													MainActivity.appContextActivity.getResources().getString(R.string.remainingDayCheck));
				}
				else
				{
					textApplyDayCheckCharge.setText(R.string.willControlledToday);
				}
				// the check cycle is at least 7 days
				if(MainActivity.checkCycleDays < 7)
				{
					// The clamp writes back to MainActivity.checkCycleDays, so the stored value
					// itself becomes 7, not just the displayed one.
					MainActivity.checkCycleDays = 7;
				}
				SimPageHelper.cachedNumber = MainActivity.checkCycleDays;
				textView.setText(MainActivity.appContextActivity.getResources().getString(R.string.h) + " " + MainActivity.checkCycleDays + " " +
								 MainActivity.appContextActivity.getResources().getString(R.string.day));

				// Progress is days minus 7, so progress 0 means 7 days. For example, 30 days puts
				// the bar at 23.
				seekBar.setProgress(MainActivity.checkCycleDays - 7);

				editText.setText(MainActivity.fullCode);
				// chargingFlag sets the switch icon, the visibility of the extra section and the
				// label, and SimPageHelper.smsEnabled starts equal to it.
				if(MainActivity.chargingFlag)
				{
					switchButton.setBackgroundResource(R.drawable.switch_on);
					linearLayoutToHide.setVisibility(View.VISIBLE);
					textSwitch.setText(R.string.enable);
					SimPageHelper.smsEnabled = true;
				}
				else
				{
					switchButton.setBackgroundResource(R.drawable.switch_off);
					linearLayoutToHide.setVisibility(View.GONE);
					textSwitch.setText(R.string.disable);
					SimPageHelper.smsEnabled = false;
				}
				if(MainActivity.sdkVersion >= 21)
				{
					switchButtonLayout.setBackgroundResource(R.drawable.click_effect);
					smsCheckChargeLayout.setBackgroundResource(R.drawable.click_effect);
					smsReceiveAccountLayout.setBackgroundResource(R.drawable.click_effect);
				}
				// This ClickDelayListener constructor takes the icon, the label and the section to
				// hide. Case 18 uses the form with a trailing mode 0.
				switchButtonLayout.setOnClickListener(new ClickDelayListener(switchButton, textSwitch, linearLayoutToHide));

				// The check-now row and the OK button share the same code field and warning. Modes
				// 0 and 1 separate the two ChargeCodeClickListener instances.
				smsCheckChargeLayout.setOnClickListener(new ChargeCodeClickListener(editText, textWarning, 0));

				smsReceiveAccountLayout.setOnClickListener(ActionClickListener4.ACTION_14);

				// The day listener gets both the cycle label and the remaining-day line, so it can
				// change both.
				seekBar.setOnSeekBarChangeListener(new DaySeekListener(textView, textApplyDayCheckCharge));

				positiveButton.setOnClickListener(new ChargeCodeClickListener(editText, textWarning, 1));

				negativeButton.setOnClickListener(ActionClickListener4.ACTION_15);

				break;
			}

			case 23:
			{
				final View view = this.view;

				if(MainActivity.sdkVersion < 21)
				{
					view.setBackgroundResource(R.drawable.style_click_before);
				}
				// savedFlagsA must already be filled, as case 22 does. More than 8 entries picks
				// the limited-height layout, so 9 entries gets limited height and 8 gets
				// unlimited.
				int layoutId = SimPageHelper.savedFlagsA.length > 8 ? R.layout.layout_list_view_limited_height_dialog : R.layout.layout_list_view_unlimited_height_dialog;
				//取出layout文件,得到对应的view,因为view属性还不能直接修改,因此还不能显示到UI上
				LayoutInflater factory = LayoutInflater.from(MainActivity.appContextActivity);
				final View DialogView = factory.inflate(layoutId, null);

				TextView title = DialogView.findViewById(R.id.title);
				TextView positiveButton = DialogView.findViewById(R.id.positiveButton);
				TextView negativeButton = DialogView.findViewById(R.id.negativeButton);

				ListView listView = DialogView.findViewById(R.id.listViewDialog);

				// The list shows the shared static receiveAccountAdapter, so this dialog lists
				// whatever that adapter holds when it opens.
				listView.setAdapter(MainActivity.receiveAccountAdapter);

				final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
				builder.setView(DialogView);//给AlertDialog设置view

				final AlertDialog alertDialog = builder.create();

				//设置对话框出现和消失的动画
				final Window window = alertDialog.getWindow();
				final WindowManager.LayoutParams params = window.getAttributes();
				params.windowAnimations = R.style.AlertDialogAnimation;

				//完成AlertDialog的构造
				alertDialog.show();
				title.setText(R.string.receiveAccount);
				positiveButton.setText(R.string.ok);
				negativeButton.setText(R.string.cancel);

				// Both buttons use DialogCancelListener, with code 6 on OK and 7 on cancel.
				positiveButton.setOnClickListener(new DialogCancelListener(alertDialog, 6));
				negativeButton.setOnClickListener(new DialogCancelListener(alertDialog, 7));
				break;
			}

			case 24:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 25:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 26:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 27:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			case 28:
			{
				view.setBackgroundResource(R.drawable.style_relay_off);

				break;
			}

			default:
			{
				// Any action code outside 0 to 28 ends here and only swaps the background to
				// style_relay_off.
				view.setBackgroundResource(R.drawable.style_relay_off);
			}
		}
	}
}
