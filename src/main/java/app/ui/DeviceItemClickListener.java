/*
 * Dispatches list item taps for a dozen screens through one listener class, whose fixed `kind`
 * selects a branch in `onItemClick`. Most branches share a tap gate: they act only while
 * `MainActivity.enabled` is true, clear it, call `MainActivity.scheduleRefresh()`, and post the
 * real work to a `Handler` after 100 or 300 ms. The home tile branch instead sends a device state
 * at once or navigates. The send button branch builds a command string for the confirm dialog, and
 * the last branch opens a saved device's preferences. The static instances are shared, one per
 * kind, and keep no per-tap state.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;


import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * One shared instance per kind 0 to 11; any other value given to the constructor lands in the
     * final else branch and is handled like kind 11.
     */
    public static final DeviceItemClickListener clickOpenScenario = new DeviceItemClickListener(0);
    public static final DeviceItemClickListener clickHomeTile = new DeviceItemClickListener(1);
    public static final DeviceItemClickListener clickSendButton = new DeviceItemClickListener(2);
    public static final DeviceItemClickListener clickOpenManager = new DeviceItemClickListener(3);
    public static final DeviceItemClickListener clickOpenRelay = new DeviceItemClickListener(4);
    public static final DeviceItemClickListener clickOpenRemote = new DeviceItemClickListener(5);
    public static final DeviceItemClickListener clickOpenSecurityRemote = new DeviceItemClickListener(6);
    public static final DeviceItemClickListener clickOpenUser = new DeviceItemClickListener(7);
    public static final DeviceItemClickListener clickConnectRouter = new DeviceItemClickListener(8);
    public static final DeviceItemClickListener clickOpenSensor = new DeviceItemClickListener(9);
    public static final DeviceItemClickListener clickOpenZone = new DeviceItemClickListener(10);
    public static final DeviceItemClickListener clickOpenSavedDevice = new DeviceItemClickListener(11);

    public final int kind;

    public DeviceItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Kind 0 waits 300 ms rather than 100 ms, and first stores the history list's first
        // visible position in `scenarioListPosition`.
        if (kind == 0) {
            // While `enabled` is false every gated branch ignores the tap, so clearing it here
            // turns a quick double tap into a single action until other code sets it back to true.
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                // Below API 21 the pressed look is applied by hand, by swapping the row background
                // to the "after click" drawable.
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                MainActivity.scenarioListPosition = MainActivity.historyList.getFirstVisiblePosition();
                new Handler().postDelayed(new UiRunnable(position, 0), 300);
            }
        } else if (kind == 1) {
            // The tile's tag must hold an Integer id; a null tag throws when unboxed into
            // `remoteId`, or reaches `DelayedAction` as null on the past-the-end path.
            Integer tag = (Integer) view.getTag();
            // Positions at or past the end of `deviceList` act only on the tagged id, through the
            // delayed tag action.
            if (position < MainActivity.deviceList.size()) {
                int remoteId = tag;
                FilteredZoneItem item = MainActivity.deviceList.get(position);
                // When `deviceOnline` is set, the output's state is flipped directly.
                // Enabling stops if `RelayDialogHelper.checkInputVoltage()` returns false; disabling is never
                // checked.
                if (MainActivity.deviceOnline) {
                    Boolean state;
                    if (!item.enabled) {
                        if (!RelayDialogHelper.checkInputVoltage()) {
                            return;
                        }
                        state = Boolean.TRUE;
                    } else {
                        state = Boolean.FALSE;
                    }
                    AppHelpers.sendDeviceState(remoteId, state);
                } else {
                    // When offline, the tapped tile is marked as selected and the grid is redrawn
                    // before navigation runs 100 ms later.
                    MainActivity.selectedTilePosition = position;
                    MainActivity.homeGrid.invalidateViews();
                    new Handler().postDelayed(new NavigationRunnable(item, remoteId), 100);
                }
            } else {
                MainActivity.selectedTilePosition = position;
                MainActivity.homeGrid.invalidateViews();
                new Handler().postDelayed(new DelayedAction(tag, 2), 100);
            }
        } else if (kind == 2) {
            // Below API 21 this branch also posts a delayed dialog action with code 1 after 300
            // ms, alongside the background swap.
            if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                view.setBackgroundResource(R.drawable.style_click_after);
                UiHelpers.postDialogAction(view, 1, new Handler(), 300L);
            }
            Integer rId = (Integer) view.getTag();
            // `&` evaluates both flags. The toast shows only when the device is online and
            // `selectedSensorFlag` is false; being offline or having the flag set leads to the
            // send path.
            if ((MainActivity.deviceOnline) & !RemoteDialogs.selectedSensorFlag) {
                UiHelpers.showToast(MainActivity.appContextActivity, R.string.disabledRemote);
            } else {
                int remoteId = rId;
                // Without access for `myAccountAccessDevices` the tap does nothing further.
                if (AppHelpers.isAccessAllowed("myAccountAccessDevices")) {
                    // command bytes 0x15 0x17 followed by the button id
                    char[] rId1 = {21, 23, (char) remoteId};
                    // `String.valueOf(char[])` makes a three-character string. The char cast keeps
                    // only the low 16 bits of the id, so id 5 gives the chars 21, 23, 5.
                    String rStateCmd = String.valueOf(rId1);
                    SmsWifiDialogs.showSendConfirmDialog(rStateCmd);
                }
            }
        } else if (kind == 3) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                // Kinds 3 and 6 hand the view to `UiHelpers.postDialogAction` with codes 16 and
                // 19, instead of building a runnable here.
                UiHelpers.postDialogAction(view, 16, new Handler(), 100L);
            }
        } else if (kind == 4) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                // Kinds 4, 8, 9 and 10 share `DelayedViewAction` with the tapped position, and are
                // told apart by the trailing code 7, 8, 9 or 10.
                new Handler().postDelayed(new DelayedViewAction(view, position, 7), 100);
            }
        } else if (kind == 5) {
            // Kind 5 passes the row's tag, not the position, to the settings opener; the tag is
            // read before the gate check, even when the tap is then ignored.
            Integer lastIndex = (Integer) view.getTag();
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                new Handler().postDelayed(new SettingsDialogOpener(view, lastIndex, 2), 100);
            }
        } else if (kind == 6) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                UiHelpers.postDialogAction(view, 19, new Handler(), 100L);
            }
        } else if (kind == 7) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                new Handler().postDelayed(new ViewActionTask(view, 6), 100);
            }
        } else if (kind == 8) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                new Handler().postDelayed(new DelayedViewAction(view, position, 8), 100);
            }
        } else if (kind == 9) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                new Handler().postDelayed(new DelayedViewAction(view, position, 9), 100);
            }
        } else if (kind == 10) {
            if (MainActivity.enabled) {
                MainActivity.enabled = false;
                MainActivity.scheduleRefresh();
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                }
                new Handler().postDelayed(new DelayedViewAction(view, position, 10), 100);
            }
        } else {
            // For kind 11, and any other kind, `position` must index `RelayState.savedEntries`.
            // The entry's id selects the preferences to open, then the third panel slides out and
            // step 3 is shown.
            RelayState.openPreferences(RelayState.savedEntries.get(position).id);
            StartScreen.thirdPanel.startAnimation(MainActivity.slideOutLeftAnim);
            StartScreen.showStep(3);
        }
    }
}
