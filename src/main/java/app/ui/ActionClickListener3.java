/*
 * Handles a click in one of two ways, chosen by kind. With kind 0 it moves an order dialog forward
 * one step. It reads static selection state from OrderDialog, DeviceListAdapter and
 * RadioIconAdapter and writes the chosen type, item and option back to OrderDialog. On the last
 * step it appends an OrderItem to MainActivity.orderItems. Any other kind switches a relay panel
 * to its "on" look, clears MainActivity.enabled, and posts a RelayStatusUpdater 100 ms later. The
 * shared fields hold radio buttons for kind 0 and a layout with icons otherwise, so the caller
 * must pass types that match kind or the casts throw.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class ActionClickListener3 implements View.OnClickListener {

    // Variables
    public final int kind;
    /**
     * An AlertDialog when kind is 0, otherwise the RelativeLayout whose background is switched.
     */
    public final Object target;
    public final View firstView;
    public final View secondView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // RadioButton extends TextView, so the three TextView fields can carry radio
                // buttons here.
                AlertDialog dialog = (AlertDialog) target;
                RadioButton r1 = (RadioButton) firstView;
                RadioButton r2 = (RadioButton) secondView;
                RadioButton r3 = (RadioButton) firstText;
                RadioButton r4 = (RadioButton) secondText;
                RadioButton r5 = (RadioButton) thirdText;

                // Mode 0 needs a selected row before moving to mode 1. Mode 1 records type, item
                // and action, then moves to mode 2. Mode 2 checks the delay and adds the order.
                if (OrderDialog.dialogMode == 0) {
                    // -1 means no row has been chosen in the device list.
                    if (DeviceListAdapter.selectedIndex == -1) {
                        MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseSelectDevice));
                    } else {
                        dialog.cancel();
                        OrderDialog.showOrderDialog(OrderDialog.dialogIndex, 1);
                    }
                } else if (OrderDialog.dialogMode == 1) {
                    // Rows below deviceList.size() are the filtered zone items.
                    if (DeviceListAdapter.selectedIndex < MainActivity.deviceList.size()) {
                        dialog.cancel();
                        OrderDialog.orderType = 1;
                        // The row's kind is stored as the order item, and r1 decides the action: 1
                        // when checked, 0 otherwise.
                        OrderDialog.selectedItem = DeviceListAdapter.selectedKind;
                        if (r1.isChecked()) {
                            OrderDialog.selectedOption = 1;
                        } else {
                            OrderDialog.selectedOption = 0;
                        }
                        OrderDialog.showOrderDialog(OrderDialog.dialogIndex, 2);
                    }
                    // Rows from deviceList.size() up to, but not including, the sum of both sizes
                    // are remote rows. For example, with 3 devices and 2 remotes, rows 3 and 4 are
                    // remotes and row 5 is the cooler. These three checks cover disjoint ranges,
                    // so at most one of them runs.
                    if (DeviceListAdapter.selectedIndex >= MainActivity.deviceList.size() && DeviceListAdapter.selectedIndex != MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size()) {
                        // -1 means no button icon has been picked yet.
                        if (RadioIconAdapter.selectedIndex == -1) {
                            MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.pleaseSelectButton));
                        } else if (MainActivity.filteredButtonList.size() != 0) {
                            dialog.cancel();
                            OrderDialog.orderType = 2;
                            OrderDialog.selectedItem = DeviceListAdapter.selectedKind;
                            // For a remote, the action is the icon index held in pendingIndex.
                            OrderDialog.selectedOption = RadioIconAdapter.pendingIndex;
                            OrderDialog.showOrderDialog(OrderDialog.dialogIndex, 2);
                        }
                    }
                    if (DeviceListAdapter.selectedIndex == MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size()) {
                        dialog.cancel();
                        OrderDialog.orderType = 3;
                        // The cooler has a single item, so 0 is used.
                        OrderDialog.selectedItem = 0;
                        // For the cooler row, selectedOption is 0 to 3 from r2 to r5. If several are
                        // checked, the last one wins. If none is checked, the previous value is
                        // kept.
                        if (r2.isChecked()) {
                            OrderDialog.selectedOption = 0;
                        }
                        if (r3.isChecked()) {
                            OrderDialog.selectedOption = 1;
                        }
                        if (r4.isChecked()) {
                            OrderDialog.selectedOption = 2;
                        }
                        if (r5.isChecked()) {
                            OrderDialog.selectedOption = 3;
                        }
                        OrderDialog.showOrderDialog(OrderDialog.dialogIndex, 2);
                    }
                } else if (OrderDialog.dialogMode == 2) {
                    // If the delay is above downTimeCheck, a message is shown and the dialog stays
                    // open, so the user can lower the delay.
                    if (OrderDialog.orderDelay > OrderDialog.downTimeCheck) {
                        AlertDialogs.showMessageDialog(MainActivity.appContextActivity.getResources().getString(R.string.max1MinuteInScenario),
                                MainActivity.appContextActivity.getResources().getString(R.string.iRealized));
                    } else {
                        dialog.cancel();
                        // OrderItem takes delay, type, item and action, in that order.
                        MainActivity.orderItems.add(new OrderItem(OrderDialog.orderDelay, OrderDialog.orderType, OrderDialog.selectedItem, OrderDialog.selectedOption));
                        // invalidateViews redraws the order list so the new entry appears before
                        // the scenario is reopened at the same index.
                        ScenarioEditor.orderList.invalidateViews();
                        ScenarioEditor.openScenario(OrderDialog.dialogIndex);
                        MainActivity.showApplyButton();
                    }
                }
                break;
            }
            default: {
                RelativeLayout layout = (RelativeLayout) target;
                ImageView cooler = (ImageView) firstView;
                ImageView fan = (ImageView) secondView;
                TextView text1 = firstText;
                TextView text2 = secondText;
                TextView text3 = thirdText;
                // enabled guards the toggle: once it is false, further taps do nothing until other
                // code sets it true again.
                if (MainActivity.enabled) {
                    MainActivity.enabled = false;
                    // After the icons and texts switch to their "on" state, the posted
                    // RelayStatusUpdater gets the same views to update 100 ms later.
                    MainActivity.scheduleRefresh();
                    layout.setBackgroundResource(R.drawable.style_relay_on);
                    cooler.setBackgroundResource(R.drawable.icon_device_cooler_on);
                    fan.setBackgroundResource(R.drawable.icon_device_fan_on);
                    UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.white, text1);
                    UiHelpers.setTextColor(MainActivity.appContextActivity, R.color.white, text2);
                    text3.setTextColor(MainActivity.appContextActivity.getResources().getColor(R.color.white));
                    // new Handler() binds to the looper of the calling thread, which is the UI
                    // thread for a click callback.
                    new Handler().postDelayed(new RelayStatusUpdater(layout, cooler, fan, text1, text2, text3), 100);
                }
                break;
            }
        }
    }

    /**
     * kind comes last in the argument list even though onClick switches on it first.
     */
    public ActionClickListener3(Object target, View firstView, View secondView, TextView firstText, TextView secondText, TextView thirdText, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
