/*
 * Turns a button click into one of eighteen fixed UI actions, chosen by an integer mode, with one
 * shared static instance per mode. The dialog-closing modes cancel a dialog held in a static field
 * of another UI class. Most other modes share one debounce pattern. They go ahead only while
 * MainActivity.enabled is true, clear it at once, call MainActivity.scheduleRefresh, show a
 * pressed background, and then post a ViewActionTask or runnable 100 to 300 ms later. Two modes
 * check device or account state first and show a toast when the action is not allowed.
 */
package app.ui;

import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 16 have their own case, and every other value,
     * including 17, runs the default branch.
     */
    public final int mode;

    /**
     * Any int is accepted with no range check, so an unknown mode behaves exactly like
     * clickAnimationDefault.
     */
    public ButtonClickListener(int mode) {
        this.mode = mode;
    }

    /**
     * Modes 0, 3, 6, 9, 10 and 11 only cancel a dialog, so the static dialog field each one reads
     * must already hold a created dialog when the button is clicked.
     */
    public static final ButtonClickListener dismissFirstDialog = new ButtonClickListener(0);
    public static final ButtonClickListener clickAnimationOne = new ButtonClickListener(1);
    public static final ButtonClickListener clickAnimationTwo = new ButtonClickListener(2);

    public static final ButtonClickListener dismissSecondDialog = new ButtonClickListener(3);
    public static final ButtonClickListener clickAnimationThree = new ButtonClickListener(4);
    public static final ButtonClickListener clickAnimationFour = new ButtonClickListener(5);

    public static final ButtonClickListener dismissConnectDialog = new ButtonClickListener(6);
    public static final ButtonClickListener connectRouter = new ButtonClickListener(7);
    public static final ButtonClickListener clickFloatingButton = new ButtonClickListener(8);

    public static final ButtonClickListener dismissWarningDialog = new ButtonClickListener(9);
    public static final ButtonClickListener dismissWarningDialogTwo = new ButtonClickListener(10);
    public static final ButtonClickListener dismissLoginDialog = new ButtonClickListener(11);

    public static final ButtonClickListener loginClickOne = new ButtonClickListener(12);
    public static final ButtonClickListener loginClickTwo = new ButtonClickListener(13);
    public static final ButtonClickListener loginClickThree = new ButtonClickListener(14);

    /**
     * Mode 15 opens the send-confirmation dialog only for access level 0.
     */
    public static final ButtonClickListener requestPermissions = new ButtonClickListener(15);
    public static final ButtonClickListener clickAnimationFive = new ButtonClickListener(16);
    /**
     * Mode 17 has no case of its own and is served by the default branch.
     */
    public static final ButtonClickListener clickAnimationDefault = new ButtonClickListener(17);

    @Override
    public final void onClick(View view) {
        switch (this.mode) {

            case 0:
            {
                UserDialog.dialog.cancel();
                break;
            }


            case 1:
            {
                // Debounce gate: the first click clears the shared enabled flag, so later clicks
                // on any button gated by this flag are ignored until other code sets it back to
                // true.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // Below API level 21 the clicked view's background is swapped for the pressed
                    // drawable by hand; on 21 and later the view is left untouched.
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    // A Handler built with no Looper argument uses the current thread's Looper, so
                    // ViewActionTask runs on the UI thread 100 ms later with the view and code 7.
                    android.os.Handler mHandler = new android.os.Handler();
                    mHandler.postDelayed(new ViewActionTask(view, 7), 100);
                }
                break;
            }

            case 2:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    android.os.Handler mHandler = new android.os.Handler();
                    // Same as mode 1, but hands code 8 to ViewActionTask.
                    mHandler.postDelayed(new ViewActionTask(view, 8), 100);
                }
                break;
            }


            case 3:
            {
                UserDialog.dialog.cancel();
                break;
            }

            case 4:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    android.os.Handler mHandler = new android.os.Handler();
                    // Modes 4 and 5 map to task codes 9 and 10, with the same 100 ms delay.
                    mHandler.postDelayed(new ViewActionTask(view, 9), 100);
                }
                break;
            }

            case 5:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }

                    android.os.Handler mHandler = new android.os.Handler();
                    mHandler.postDelayed(new ViewActionTask(view, 10), 100);
                }
                break;
            }


            case 6:
            {
                RouterConnectUi.routerDialog.cancel();
                break;
            }

            case 7:
            {
                // The command is sent only while deviceOnline is true; offline clicks get the
                // toast and send nothing.
                if (MainActivity.deviceOnline) {
                    AppHelpers.sendEmptyCommand();
                }
                else
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyPossibleConnectRouterOnline);

                break;
            }

            case 8:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // Unlike the other gated modes, the pressed look goes on
                    // SensorSettingsDialog.switchLayout rather than on the clicked view, and it is
                    // applied whatever the API level.
                    SensorSettingsDialog.switchLayout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    // This runnable is posted after 200 ms, not the 100 or 300 ms used by the
                    // other modes.
                    new android.os.Handler().postDelayed(UiActionRunnable.ADD_WIRELESS_SENSOR, 200);
                }

                break;
            }


            case 9:
            {
                // Modes 9 and 10 both cancel the same SensorSettingsDialog.dialog.
                SensorSettingsDialog.dialog.cancel();
                break;
            }


            case 10:
            {
                SensorSettingsDialog.dialog.cancel();
                break;
            }


            case 11:
            {
                // Mode 11 cancels the dialog held by SensorDialogState, not the settings dialog.
                SensorDialogState.dialog.cancel();
                break;
            }


            case 12:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    // The login modes always apply the login pressed drawable, whatever the API
                    // level, and wait 300 ms before their task runs.
                    view.setBackgroundResource(R.drawable.style_login_button_when_click);

                    android.os.Handler mHandler = new android.os.Handler();
                    // Mode 12 passes task code 11.
                    mHandler.postDelayed(new ViewActionTask(view, 11), 300);
                }
                break;
            }


            case 13:
            {
                if(MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    view.setBackgroundResource(R.drawable.style_login_button_when_click);

                    android.os.Handler mHandler = new android.os.Handler();
                    // Mode 13 passes code 16, while mode 14 below passes 15, so the task codes do
                    // not follow mode order.
                    mHandler.postDelayed(new ViewActionTask(view, 16), 300);
                }

                break;
            }


            case 14:
            {
                if(MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    view.setBackgroundResource(R.drawable.style_login_button_when_click);

                    android.os.Handler mHandler = new android.os.Handler();
                    mHandler.postDelayed(new ViewActionTask(view, 15), 300);
                }

                break;
            }


            case 15:
            {
                // Access level 0 gets the confirmation dialog; every other level gets only a
                // toast.
                if(MainActivity.accessLevel == 0)
                    SmsWifiDialogs.showSendConfirmDialog(String.valueOf(new char[]{}));
                else
                    UiHelpers.showToast(MainActivity.appContextActivity, R.string.onlyManagersHavePermissionCallAndSms);
                break;
            }


            case 16:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);

                    android.os.Handler sndHandler = new android.os.Handler();
                    // Mode 16 uses task code 18 with a 300 ms delay.
                    sndHandler.postDelayed(new ViewActionTask(view, 18), 300);
                }
                break;
            }


            default:
            {
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    MainActivity.scheduleRefresh();
                    if (MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);

                    android.os.Handler sndHandler = new android.os.Handler();
                    // Mode 17 and every unlisted mode post task code 17.
                    sndHandler.postDelayed(new ViewActionTask(view, 17), 300);
                }

                break;
            }
        }
    }
}
