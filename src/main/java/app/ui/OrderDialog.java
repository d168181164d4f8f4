/*
 * Shows the add-order dialog in one of three modes, with dialogMode choosing which section of the
 * layout is visible. Mode 0 shows the device list, mode 1 shows the section for the item at
 * DeviceListAdapter.selectedIndex, and mode 2 shows the delay editor. The static fields hold state
 * that the listeners and adapters can reach: the index and mode of the last call, the two lists,
 * the order type and delay, and the remaining-time bounds computed in mode 2. The cancel and
 * continue buttons are bound to DialogCancelListener2 and ActionClickListener3.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class OrderDialog {
    /**
     * Static so code outside this method can reach the lists of the dialog shown last. Each call
     * replaces both.
     */
    @SuppressLint("StaticFieldLeak")
    public static ListView list1;
    @SuppressLint("StaticFieldLeak")
    public static ListView list2;
    public static int dialogIndex;
    public static int dialogMode;
    public static int orderType;
    public static int orderDelay;
    public static int selectedItem;
    public static int selectedOption;
    /**
     * Remaining-delay bounds computed in mode 2. downTimeCheck is what remains of 59 after every
     * order's delay, and upTimeCheck is what remained just after the last order of type 2.
     */
    public static int downTimeCheck;
    public static int upTimeCheck;
    @SuppressLint("SetTextI18n")
    // showOrderDialog
    public static void showOrderDialog(int index, int mode) {
        View orderDialog;
        TextView title;
        RadioButton radio1, radio2, radio3, radio4, radio5;
        LinearLayout layout1, layout2, layout3, layout4, layout5, layout6;
        RelativeLayout upTime, downTime;
        TextView orderDelayText;
        TextView positiveButton;
        TextView negativeButton;
        AlertDialog dialog;
        dialogIndex = index;
        dialogMode = mode;
        // Reset on every call, so with no type-2 order in mode 2 upTimeCheck stays 0 instead of
        // carrying over an older value.
        upTimeCheck = 0;

        orderDialog = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_add_order_dialog, null);
        title = orderDialog.findViewById(R.id.title);
        positiveButton = orderDialog.findViewById(R.id.positiveButton);
        negativeButton = orderDialog.findViewById(R.id.negativeButton);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.appContextActivity);
        alertDialog.setView(orderDialog);
        dialog = alertDialog.create();
        {
            Window w = dialog.getWindow();
            // The animation style is written into the window attributes before show() is called.
            final WindowManager.LayoutParams wlp = w.getAttributes();
            wlp.windowAnimations = R.style.AlertDialogAnimation;
        }
        dialog.show();

        title.setText(R.string.newOrder);
        // The positive button carries the cancel label, while the negative button carries the
        // forward action (continue or add).
        positiveButton.setText(R.string.cancel);

        // Layouts
        layout1 = orderDialog.findViewById(R.id.linearDelay);
        layout2 = orderDialog.findViewById(R.id.linearDevice);
        layout3 = orderDialog.findViewById(R.id.linearOnOff);
        layout4 = orderDialog.findViewById(R.id.linearCooler);
        layout5 = orderDialog.findViewById(R.id.linearRemoteButton);
        layout6 = orderDialog.findViewById(R.id.linearEmpty);

        // select buttons
        upTime = orderDialog.findViewById(R.id.upTime);
        downTime = orderDialog.findViewById(R.id.downTime);

        // text views
        orderDelayText = orderDialog.findViewById(R.id.orderDelay);

        radio1 = orderDialog.findViewById(R.id.radioRelayON);

        // radio buttons in layout4
        radio2 = orderDialog.findViewById(R.id.radioCoolerOFF);
        radio3 = orderDialog.findViewById(R.id.radioCoolerSlow);
        radio4 = orderDialog.findViewById(R.id.radioCoolerFast);
        radio5 = orderDialog.findViewById(R.id.radioCoolerAuto);

        // lists
        list1 = orderDialog.findViewById(R.id.listViewDialog1);
        list2 = orderDialog.findViewById(R.id.listViewDialog2);

        // show and hide layouts
        if (dialogMode == 0) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            negativeButton.setText(R.string.Continue);
            DeviceListAdapter.selectedIndex = -1;
            list1.setAdapter(MainActivity.orderDeviceAdapter);
        }
        // selectedIndex is split like the device adapter's positions. Below deviceList.size() it
        // shows the on/off section, up to the combined size (exclusive) it shows remote buttons,
        // and exactly the combined size shows the cooler section. With 3 devices and 2 remotes: 0
        // to 2 are devices, 3 to 4 are remotes, and 5 is the cooler.
        if (OrderDialog.dialogMode == 1) {
            negativeButton.setText(R.string.Continue);
            if (DeviceListAdapter.selectedIndex < MainActivity.deviceList.size()) {
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.GONE);
                layout6.setVisibility(View.GONE);
            }
            // In the remote case, layout6 is hidden only when buttons are found. With none, it
            // keeps its inflated visibility and the continue button loses its label.
            if (DeviceListAdapter.selectedIndex >= MainActivity.deviceList.size() && DeviceListAdapter.selectedIndex != MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size()) {
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                layout5.setVisibility(View.VISIBLE);

                Integer type = DeviceListAdapter.selectedKind;
                // filteredButtonList is rebuilt from scratch with every button whose remoteId
                // equals selectedKind.
                MainActivity.filteredButtonList.clear();
                for (int i = 0; i < MainActivity.buttonInfos.size(); i++) {
                    ButtonInfo b = MainActivity.buttonInfos.get(i);
                    if (b.remoteId == type) {
                        MainActivity.filteredButtonList.add(new OptionEntry(b.id, b.name, b.icon));
                    }
                }
                if (MainActivity.filteredButtonList.size() == 0) {
                    negativeButton.setText(null);
                } else {
                    layout6.setVisibility(View.GONE);
                    // The radio adapter's selection is reset so that no button starts checked.
                    RadioIconAdapter.selectedIndex = -1;
                    list2.setAdapter(MainActivity.buttonRadioAdapter);
                }
            }
            if (DeviceListAdapter.selectedIndex == MainActivity.deviceList.size() + MainActivity.enabledRemoteList.size()) {
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.GONE);
                layout6.setVisibility(View.GONE);
            }
        }
        if (OrderDialog.dialogMode == 2) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            negativeButton.setText(R.string.add);
            int maxWait;
            // Budget example: orders with delays 10 and then 5, the second of type 2, give
            // 59-10=49 and then 44. The type-2 order sets upTimeCheck to 44, and downTimeCheck
            // also ends at 44.
            maxWait = 59;
            for (int i = 0; i < MainActivity.orderItems.size(); i++) {
                OrderItem o = MainActivity.orderItems.get(i);
                maxWait -= o.delay;
                if (o.type == 2) {
                    upTimeCheck = maxWait;
                }
            }
            downTimeCheck = maxWait;
            // The two bounds are equal when no delay was added after the last type-2 order, or
            // when there is no type-2 order and the delays sum to exactly 59. In those cases a
            // type-2 order starts with delay 1, and otherwise with 0.
            if (OrderDialog.orderType == 2 & upTimeCheck == downTimeCheck) OrderDialog.orderDelay = 1;
            else OrderDialog.orderDelay = 0;
            orderDelayText.setText(Integer.toString(OrderDialog.orderDelay));
            // The index 0 or 1 selects the up or down time button, and both listeners get the
            // delay text view.
            upTime.setOnClickListener(new ButtonClickListener2(orderDelayText, 0));
            downTime.setOnClickListener(new ButtonClickListener2(orderDelayText, 1));

        }
        positiveButton.setOnClickListener(new DialogCancelListener2(dialog, 25));
        // The continue listener receives the dialog and the five radio buttons from the on/off and
        // cooler sections.
        negativeButton.setOnClickListener(new ActionClickListener3(dialog, radio1, radio2, radio3, radio4, radio5, 0));
    }
}
