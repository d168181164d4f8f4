/*
 * Opens a long-press menu dialog for eight lists, with the fixed `kind` choosing the branch. Each
 * branch inflates a layout, builds an `AlertDialog` with the shared animation style, shows it, and
 * wires its buttons to listeners that receive the dialog, a button index and an item reference.
 * Kind 0 passes the list position and kind 1 passes the pressed view. Kind 2 passes the position
 * to a remove confirmation, and kinds 3 to 7 read an Integer id from the view's tag. Every long
 * press is reported as handled.
 */
package app.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class LongClickHandler implements AdapterView.OnItemLongClickListener {

    /**
     * One shared instance per kind 0 to 7; any larger or negative kind uses the last branch, the
     * same as kind 7.
     */
    public static final LongClickHandler scenarioMenu = new LongClickHandler(0);
    public static final LongClickHandler buttonMenu = new LongClickHandler(1);
    public static final LongClickHandler removeMenu = new LongClickHandler(2);
    public static final LongClickHandler managerMenu = new LongClickHandler(3);
    public static final LongClickHandler remoteMenu = new LongClickHandler(4);
    public static final LongClickHandler securityRemoteMenu = new LongClickHandler(5);
    public static final LongClickHandler userMenu = new LongClickHandler(6);
    public static final LongClickHandler sensorMenu = new LongClickHandler(7);

    public final int kind;

    public LongClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            // The two-button long-click question layout is used; `btn1` and `btn2` are collected
            // in that order, so button index 0 is `btn1`.
            View qLongClickDeviceView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_question_long_click_device_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(qLongClickDeviceView);
            final AlertDialog dialog = builder.create();
            // The animation style is written into the window attributes before `show()`.
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            // Width is a fixed 400 pixels, not scaled by screen density, and height wraps the
            // content; this is set after `show()`.
            dialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {qLongClickDeviceView.findViewById(R.id.btn1), qLongClickDeviceView.findViewById(R.id.btn2)};

            // Each button passes its index 0 or 1, together with the list position and mode 0, to
            // `DialogActionListener`.
            for (int j = 0; j < 2; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new DialogActionListener(dialog, b, position, 0));
            }
        } else if (kind == 1) {
            View deviceMenuView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_edit_button_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(deviceMenuView);
            // The dialog is kept in the static `RemoteDialogs.buttonDialog` rather than a local,
            // so code outside this method can reach it. Its three buttons each get the
            // long-pressed view itself with mode 4.
            RemoteDialogs.buttonDialog = builder.create();
            RemoteDialogs.buttonDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            RemoteDialogs.buttonDialog.show();
            RemoteDialogs.buttonDialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {deviceMenuView.findViewById(R.id.btn1),
                    deviceMenuView.findViewById(R.id.btn2), deviceMenuView.findViewById(R.id.btn3)};

            for (int j = 0; j < 3; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new MultiClickListener(view, b, 4));
            }
        } else if (kind == 2) {
            final AlertDialog dialog = ScenarioEditor.dialog;
            View orderDialogView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_simple_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(orderDialogView);
            AlertDialog helpDialog = builder.create();
            helpDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            helpDialog.show();

            // Kind 2 uses the simple yes/no layout with the remove-order question, and does not
            // override the width.
            TextView title3 = orderDialogView.findViewById(R.id.textView);
            TextView positiveButton3 = orderDialogView.findViewById(R.id.positiveButton);
            TextView negativeButton3 = orderDialogView.findViewById(R.id.negativeButton);
            title3.setText(R.string.removeOrder);
            positiveButton3.setText(R.string.yes);
            negativeButton3.setText(R.string.no);

            // Yes passes the row position to `ListItemActionListener` with mode 3; No passes the
            // dialog to `DialogCancelListener2` with mode 24.
            positiveButton3.setOnClickListener(new ListItemActionListener(helpDialog, position, 3));
            negativeButton3.setOnClickListener(new DialogCancelListener2(helpDialog, 24));
        } else if (kind == 3) {
            // Kinds 3 to 7 differ only in the mode they pass to `DialogActionListener`, 1 to 5.
            // Each needs an Integer tag on the view, and a null tag throws on unboxing before any
            // dialog opens.
            final int groupId = (Integer) view.getTag();
            View qLongClickDeviceView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_question_long_click_device_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(qLongClickDeviceView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            dialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {qLongClickDeviceView.findViewById(R.id.btn1), qLongClickDeviceView.findViewById(R.id.btn2)};

            for (int j = 0; j < 2; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new DialogActionListener(dialog, b, groupId, 1));
            }
        } else if (kind == 4) {
            final int itemId = (Integer) view.getTag();
            View qLongClickDeviceView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_question_long_click_device_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(qLongClickDeviceView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            dialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {qLongClickDeviceView.findViewById(R.id.btn1), qLongClickDeviceView.findViewById(R.id.btn2)};

            for (int j = 0; j < 2; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new DialogActionListener(dialog, b, itemId, 2));
            }
        } else if (kind == 5) {
            final int itemId = (Integer) view.getTag();
            View qLongClickDeviceView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_question_long_click_device_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(qLongClickDeviceView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            dialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {qLongClickDeviceView.findViewById(R.id.btn1), qLongClickDeviceView.findViewById(R.id.btn2)};

            for (int j = 0; j < 2; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new DialogActionListener(dialog, b, itemId, 3));
            }
        } else if (kind == 6) {
            final int itemId = (Integer) view.getTag();
            View qLongClickDeviceView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_question_long_click_device_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(qLongClickDeviceView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            dialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {qLongClickDeviceView.findViewById(R.id.btn1), qLongClickDeviceView.findViewById(R.id.btn2)};

            for (int j = 0; j < 2; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new DialogActionListener(dialog, b, itemId, 4));
            }
        } else {
            final int itemId = (Integer) view.getTag();
            View qLongClickDeviceView = LayoutInflater.from(MainActivity.appContextActivity)
                    .inflate(R.layout.layout_question_long_click_device_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
            builder.setView(qLongClickDeviceView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            dialog.getWindow().setLayout(400, WRAP_CONTENT);

            final RelativeLayout[] btnRl = {qLongClickDeviceView.findViewById(R.id.btn1), qLongClickDeviceView.findViewById(R.id.btn2)};

            for (int j = 0; j < 2; j++) {
                final int b = j;
                btnRl[b].setOnClickListener(new DialogActionListener(dialog, b, itemId, 5));
            }
        }
        // Returning true consumes the long press, so the list does not also deliver a normal item
        // click for it.
        return true;
    }
}
