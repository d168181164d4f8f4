/*
 * Builds and shows the settings dialog for one security remote. It finds the remote in
 * MainActivity.securityRemoteList by ID and fills the switch and name field from it. It then shows
 * the dialog and wires the switch row, OK and Cancel to their listeners. The chosen remote, the
 * dialog and the switch state are kept in static fields that outlive the call.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * The static fields hold a dialog and views built from the activity context, and this annotation
 * silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
public final class RemoteDialogs2 {
    /**
     * Set by the search in showRemoteDialog; if no ID matches, it is left at the last list entry,
     * and an empty list leaves its earlier value.
     */
    public static Flag remote;
    public static RelativeLayout layout;
    public static AlertDialog dialog;
    /** The remove question of this kind of item. */
    public static AlertDialog confirmDialog;
    /**
     * Starts as a copy of remote.enabled each time the dialog opens.
     */
    public static Boolean switchOn;

    /**
     * Shows the settings dialog of a remote.
     *
     * @param remoteId the ID of the selected remote device
     */
    public static void showRemoteDialog(final Integer remoteId) {
        //Finds the selected remote from securityRemoteList;
        for (int v = 0; v < MainActivity.securityRemoteList.size(); v++) {
            // The field is assigned on every pass, so after the loop it holds the match or,
            // failing one, the last remote.
            RemoteDialogs2.remote = MainActivity.securityRemoteList.get(v);
            if (RemoteDialogs2.remote.id == remoteId) break;
        }

        //Opens the corresponding dialog;
        final LayoutInflater inflater2 = LayoutInflater.from(MainActivity.appContextActivity);

        final View dialogView2 = inflater2.inflate(R.layout.layout_set_security_remote_dialog, null);

        final TextView tittle2 = dialogView2.findViewById(R.id.title);
        final TextView positive2 = dialogView2.findViewById(R.id.positiveButton);
        final TextView negative2 = dialogView2.findViewById(R.id.negativeButton);

        final RelativeLayout switchLayout = dialogView2.findViewById(R.id.relativeLayoutSwitchButton);
        final ImageView switchView = dialogView2.findViewById(R.id.switchButton);
        final TextView switchLabel = dialogView2.findViewById(R.id.textSwitchButton);

        final EditText editText2 = dialogView2.findViewById(R.id.remoteEditName);

        //Set the switch state and color background;
        if (RemoteDialogs2.remote.enabled) {
            // The drawable and label are chosen together so the switch's look always matches
            // switchOn.
            switchView.setBackgroundResource(R.drawable.switch_on);
            switchLabel.setText(R.string.enable);
            RemoteDialogs2.switchOn = true;
        } else {
            switchView.setBackgroundResource(R.drawable.switch_off);
            switchLabel.setText(R.string.disable);
            RemoteDialogs2.switchOn = false;
        }

        // The name field starts with the current name; OK reads the edited text from this field.
        editText2.setText(RemoteDialogs2.remote.name);

        // The click-effect background is set only from Lollipop on; older versions keep the
        // layout's own background.
        if (MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
            switchLayout.setBackgroundResource(R.drawable.click_effect);

        // Mode 2 selects the switch-toggle behaviour inside DelayedClickListener for this row.
        switchLayout.setOnClickListener(new DelayedClickListener(switchView, switchLabel, 2));

        final AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.appContextActivity);

        builder2.setView(dialogView2);

        RemoteDialogs2.dialog = builder2.create();

        // The window exists once create() has run, so the animation style can be set before
        // show().
        RemoteDialogs2.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;

        // The title and buttons are filled after show(); they belong to the inflated view already,
        // so the text still appears.
        RemoteDialogs2.dialog.show();

        //Set the titles;
        tittle2.setText(RemoteDialogs2.remote.name);
        positive2.setText(R.string.ok);
        negative2.setText(R.string.cancel);

        // OK passes the name field to mode 4 of EditTextClickListener, while Cancel uses a shared
        // listener constant.
        positive2.setOnClickListener(new EditTextClickListener(editText2, 4));
        negative2.setOnClickListener(ActionClickListener4.ACTION_8);
    }
}
