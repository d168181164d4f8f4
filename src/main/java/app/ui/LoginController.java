/*
 * Runs a multi-step login screen on the main activity. Each showStep(step) call slides the current
 * step layout out and posts a delayed UiActionTask, which carries on the transition. Step 0
 * inflates activity_login and caches every view and animation in static fields, and every later
 * step reuses those fields, so step 0 has to run first. The steps share the password-visibility
 * flag, a countdown in timerRunning and timerSeconds, and MainActivity.deviceNamePrefs, which step
 * 4 reads and step 7 writes.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The views live in static fields, so after each step 0 they point at the layout that step 0
 * inflated most recently.
 */
@SuppressLint("StaticFieldLeak")
public final class LoginController {
	/**
	 * Step 5 sets timerRunning true and timerSeconds to 120; step 7 sets timerRunning false.
	 */
	public static boolean timerRunning;
	public static int timerSeconds;
	public static RelativeLayout logInLayout;
	public static RelativeLayout logInButton;
	public static RelativeLayout stepLayout1;
	public static LinearLayout stepLayout2;
	public static LinearLayout stepLayout3;
	public static LinearLayout stepLayout4;
	public static LinearLayout stepLayout5;
	public static LinearLayout stepLayout6;
	public static LinearLayout stepLayout7;
	public static LinearLayout stepLayout8;
	public static TextView timerText;
	public static TextView logInButtonText;
	public static EditText deviceNameField;
	public static EditText simNumberField;
	public static EditText passwordField1;
	public static EditText passwordField2;
	public static String password;
	public static String savedNumber;
	public static Animation slideInRightAnimation;
	public static Animation slideOutLeftAnimation;
	/**
	 * This Boolean stays null until step 2 sets it false. togglePasswordVisibility unboxes it, so
	 * step 2 must run before the first toggle or unboxing throws NullPointerException.
	 */
	public static Boolean passwordVisible;
	public static ImageView eyeIcon1;
	public static ImageView eyeIcon2;

	@SuppressLint("SetTextI18n")
	public static void showStep(int step) {
		if(step == 0) {
			MainActivity.appContextActivity.setContentView(R.layout.activity_login);
			logInLayout = MainActivity.appContextActivity.findViewById(R.id.relativeLogIn);
			Animation animation = AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_app_logo);
			slideInRightAnimation = AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_in_right_login);
			slideOutLeftAnimation = AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_out_left_login);
			stepLayout1 = MainActivity.appContextActivity.findViewById(R.id.layout1);
			stepLayout2 = MainActivity.appContextActivity.findViewById(R.id.layout2);
			stepLayout3 = MainActivity.appContextActivity.findViewById(R.id.layout3);
			stepLayout4 = MainActivity.appContextActivity.findViewById(R.id.layout4);
			stepLayout5 = MainActivity.appContextActivity.findViewById(R.id.layout5);
			stepLayout6 = MainActivity.appContextActivity.findViewById(R.id.layout6);
			stepLayout7 = MainActivity.appContextActivity.findViewById(R.id.layout7);
			stepLayout8 = MainActivity.appContextActivity.findViewById(R.id.layout8);
			timerText = MainActivity.appContextActivity.findViewById(R.id.timer);
			logInButton = MainActivity.appContextActivity.findViewById(R.id.buttonLogIn);
			logInButtonText = MainActivity.appContextActivity.findViewById(R.id.textButtonLogIn);
			deviceNameField = MainActivity.appContextActivity.findViewById(R.id.editTextDeviceName);
			simNumberField = MainActivity.appContextActivity.findViewById(R.id.editTextDeviceSimNumber);
			passwordField1 = MainActivity.appContextActivity.findViewById(R.id.passwordEditText1);
			passwordField2 = MainActivity.appContextActivity.findViewById(R.id.passwordEditText2);
			eyeIcon1 = MainActivity.appContextActivity.findViewById(R.id.eye1);
			eyeIcon2 = MainActivity.appContextActivity.findViewById(R.id.eye2);
			// Only stepLayout1 stays visible here. The login panel and button stay hidden until
			// the delayed tasks run.
			logInLayout.setVisibility(View.INVISIBLE);
			logInButton.setVisibility(View.INVISIBLE);
			stepLayout2.setVisibility(View.INVISIBLE);
			stepLayout3.setVisibility(View.INVISIBLE);
			stepLayout4.setVisibility(View.INVISIBLE);
			stepLayout5.setVisibility(View.INVISIBLE);
			stepLayout6.setVisibility(View.INVISIBLE);
			stepLayout7.setVisibility(View.INVISIBLE);
			stepLayout8.setVisibility(View.INVISIBLE);

			// The logo animation is handed to DelayedAction and runs 500 ms from now. TASK_0 is
			// posted for 1500 ms, so it fires after the logo animation has started.
			new Handler().postDelayed(UiActionTask.TASK_0, 1500);
			new Handler().postDelayed(new DelayedAction(animation, 0), 500);

			// This compares against the text "null", not a null reference. The last line of this
			// method sets currentState to "l", so a later step 0 takes the else branch: it hides
			// step 1 and posts TASK_1 without the image slide-in.
			if(MainActivity.currentState.equals("null"))
			{
				ImageView[] imageViews = {
						MainActivity.appContextActivity.findViewById(R.id.imageView1),
						MainActivity.appContextActivity.findViewById(R.id.imageView2),
						MainActivity.appContextActivity.findViewById(R.id.imageView3),
						MainActivity.appContextActivity.findViewById(R.id.imageView4),
						MainActivity.appContextActivity.findViewById(R.id.imageView5),
						MainActivity.appContextActivity.findViewById(R.id.imageView6),
						MainActivity.appContextActivity.findViewById(R.id.imageView7),
						MainActivity.appContextActivity.findViewById(R.id.imageView8)
				};

				Animation[] animations = {
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_0),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_1),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_2),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_3),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_4),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_5),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_6),
						AnimationUtils.loadAnimation(MainActivity.appContextActivity, R.anim.slide_login_image_7)
				};

				// The eight image views are paired with the eight animations by index.
				for(int i=0;i<8;i++) {
					imageViews[i].startAnimation(animations[i]);
				}
			}else {
				stepLayout1.setVisibility(View.INVISIBLE);
				new Handler().postDelayed(UiActionTask.TASK_1, 500);
			}
		}

		if(step == 1) {
			// Steps 1, 2, 5 and 6 start the shared slide-out animation on their own layout, then
			// wait 300 ms before posting the next task.
			stepLayout1.startAnimation(slideOutLeftAnimation);
			new Handler().postDelayed(UiActionTask.TASK_2, 300);
		}

		if(step == 2) {
			// Both eye icons go back to the "off" drawable and the flag to false, so the next
			// toggle shows the password.
			eyeIcon1.setBackgroundResource(R.drawable.icon_eye_off);
			eyeIcon2.setBackgroundResource(R.drawable.icon_eye_off);
			passwordVisible = false;

			stepLayout2.startAnimation(slideOutLeftAnimation);
			new Handler().postDelayed(UiActionTask.TASK_3, 300);
		}

		// Step 3 starts no slide-out; it only posts TASK_4 after 300 ms.
		if(step == 3) {
			new Handler().postDelayed(UiActionTask.TASK_4, 300);
		}

		if(step == 4) {
			new Handler().postDelayed(UiActionTask.TASK_5, 300);
			logInButtonText.setText(R.string.login);
			// The saved fields are pre-filled only when an "SR1" entry exists. The "SR2" value is
			// shown with a "+" prefix.
			if(MainActivity.deviceNamePrefs.contains("SR1")) {
				deviceNameField.setText(MainActivity.deviceNamePrefs.getString("SR1",null));
				simNumberField.setText("+" + MainActivity.deviceNamePrefs.getString("SR2",null));
			}
		}

		if(step == 5) {
			stepLayout5.startAnimation(slideOutLeftAnimation);
			new Handler().postDelayed(UiActionTask.TASK_6, 300);
			// Step 5 hides the login button and sets up the countdown at 120 seconds.
			logInButton.setVisibility(View.INVISIBLE);
			timerRunning = true;
			timerSeconds = 120;
		}

		if(step == 6) {
			stepLayout6.startAnimation(slideOutLeftAnimation);
			new Handler().postDelayed(UiActionTask.TASK_7, 300);
		}

		if(step == 7) {
			timerRunning = false;
			// The password passes through AppHelpers.encodeCarriageReturns and is stored under
			// "SR1". apply() writes to disk in the background.
			String savedNumber = AppHelpers.encodeCarriageReturns(password);
			SharedPreferences.Editor editor = MainActivity.deviceNamePrefs.edit();
			editor.putString("SR1", savedNumber);
			editor.apply();

			stepLayout6.startAnimation(slideOutLeftAnimation);
			new Handler().postDelayed(UiActionTask.TASK_8, 300);
		}

		// The listeners are rebound on every call. The login button gets a new
		// ActionClickListener6 holding the current step, with 4 as its second argument.
		eyeIcon1.setOnClickListener(ClickDispatcher.securityMenuAction);
		eyeIcon2.setOnClickListener(ClickDispatcher.securityMenuAltAction);
		logInButton.setOnClickListener(new ActionClickListener6(step,4));

		MainActivity.currentState = "l";
	}

	/**
	 * Flips both password fields and both eye icons together. A null transformation method shows
	 * plain text; PasswordTransformationMethod masks it.
	 */
	public static void togglePasswordVisibility() {
		if(!passwordVisible) {
			passwordField1.setTransformationMethod(null); // Mostra a senha
			passwordField2.setTransformationMethod(null); // Mostra a senha
			eyeIcon1.setBackgroundResource(R.drawable.icon_eye_on);
			eyeIcon2.setBackgroundResource(R.drawable.icon_eye_on);
			passwordVisible = true;
		} else {
			passwordField1.setTransformationMethod(PasswordTransformationMethod.getInstance()); // Oculta a senha
			passwordField2.setTransformationMethod(PasswordTransformationMethod.getInstance()); // Oculta a senha
			eyeIcon1.setBackgroundResource(R.drawable.icon_eye_off);
			eyeIcon2.setBackgroundResource(R.drawable.icon_eye_off);
			passwordVisible = false;
		}
	}

}
