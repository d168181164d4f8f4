/*
 * Runs one of four deferred UI steps, chosen by actionId, and casts payload to the type that step
 * needs: an Animation, a ScrollView, an Integer position or an EditText. The caller must pair each
 * id with a payload of the matching type, or run throws ClassCastException. Ids 0 to 2 show the
 * login layout, restore a scroll offset, or open a remote dialog. Every other id builds an icon
 * picker dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class DelayedAction implements Runnable {

    // Variables
    public final int actionId;
    public final Object payload;

    @Override
    public void run() {
        switch (actionId) {
            case 0: {
                Animation anim = (Animation) payload;
                // The layout is made visible first, since an animation on a hidden view is not
                // seen.
                LoginController.logInLayout.setVisibility(View.VISIBLE);
                LoginController.logInLayout.startAnimation(anim);
                break;
            }
            case 1: {
                ScrollView view = (ScrollView) payload;
                // The settings page opens at the scroll offset it was left at.
                view.setScrollY(MainActivity.settingsScrollY);
                break;
            }
            case 2: {
                Integer index = (Integer) payload;
                // -1 clears the tile highlight, and invalidateViews redraws the grid before the
                // remote dialog opens for that index.
                MainActivity.selectedTilePosition = -1;
                MainActivity.homeGrid.invalidateViews();
                RemoteDialogs.showRemoteDialog(index);
                break;
            }
            default: {
                EditText editText = (EditText) payload;
                View view = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_list_view_limited_height_dialog, null);
                TextView title = view.findViewById(R.id.title);
                TextView remove = view.findViewById(R.id.positiveButton);
                TextView add = view.findViewById(R.id.negativeButton);
                // The picker opens with the first icon selected.
                IconSelectAdapter2.selectedIndex = 0;
                MainActivity.secondList = view.findViewById(R.id.listViewDialog);
                MainActivity.secondList.setAdapter(MainActivity.deviceIconAdapter);

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
                builder.setView(view);
                // The dialog is kept in DialogHolder2.dialog so the shared cancel listener can
                // close it.
                DialogHolder2.dialog = builder.create();
                DialogHolder2.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                DialogHolder2.dialog.show();

                title.setText(R.string.selectIcon);
                remove.setText(R.string.cancel);
                add.setText(R.string.add);

                remove.setOnClickListener(ButtonActions.CANCEL_HOLDER_DIALOG_ALT);
                // The add button passes the EditText to EditTextClickListener with mode 2.
                add.setOnClickListener(new EditTextClickListener(editText, 2));
                break;
            }
        }
    }

    // Constructor
    public DelayedAction(Object target, int actionIndex) {
        // The arguments come as payload then id, the reverse of the field order.
        this.actionId = actionIndex;
        this.payload = target;
    }
}
