/*
 * Builds and shows the settings dialog for one remote, found by id in `MainActivity.remoteList`.
 * The dialog shows the name for editing, an icon resolved by resource name, the count of buttons
 * assigned to the remote, and an enable switch. The chosen remote, its icon, its switch state and
 * the dialog itself are left in static fields, where code outside this method can reach them. The
 * row listeners and the OK and Cancel buttons are attached before and after `show()`.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

@SuppressLint("StaticFieldLeak")
public final class RemoteSettingsDialog {

    public static RelativeLayout remoteLayout;
    public static AlertDialog dialog;
    /** The remove question of this kind of item. */
    public static AlertDialog confirmDialog;
    public static Integer remoteIcon;
    public static Level remote;
    /**
     * Starts as `remote.enabled` and matches the switch image and label chosen when the dialog
     * opens.
     */
    public static Boolean switchEnabled;

    @SuppressLint("SetTextI18n")
    public static void showRemoteSettings(Integer remoteId) {
        // If no id matches, `remote` is left as the last list entry. With an empty list it keeps
        // whatever an earlier call stored.
        for (int j = 0; j < MainActivity.remoteList.size(); j++) {
            remote = MainActivity.remoteList.get(j);
            if (remote.id == remoteId) {
                break;
            }
        }
        final View layout;
        TextView title;
        TextView positiveButton;
        TextView negativeButton;
        final RelativeLayout rlSwitchButton;
        final RelativeLayout rlChangeIcon;
        final RelativeLayout rlShowRemote;
        final ImageView imSwitchButton;
        final TextView tvSwitchButton;
        final EditText remoteEditName;
        final ImageView imRemoteIcon;
        final TextView buttonNumber;

        layout = LayoutInflater.from(MainActivity.appContextActivity).inflate(R.layout.layout_set_remote_dialog, null);
        title = layout.findViewById(R.id.title);
        positiveButton = layout.findViewById(R.id.positiveButton);
        negativeButton = layout.findViewById(R.id.negativeButton);
        rlSwitchButton = layout.findViewById(R.id.relativeLayoutSwitchButton);
        rlChangeIcon = layout.findViewById(R.id.relativeLayoutChangeIcon);
        rlShowRemote = layout.findViewById(R.id.relativeLayoutShowRemote);
        imSwitchButton = layout.findViewById(R.id.switchButton);
        tvSwitchButton = layout.findViewById(R.id.textSwitchButton);
        remoteEditName = layout.findViewById(R.id.remoteEditName);
        imRemoteIcon = layout.findViewById(R.id.remoteIcon);
        buttonNumber = layout.findViewById(R.id.buttonNumber);

        if (remote.enabled) {
            imSwitchButton.setBackgroundResource(R.drawable.switch_on);
            tvSwitchButton.setText(R.string.enable);
            switchEnabled = true;
        } else {
            imSwitchButton.setBackgroundResource(R.drawable.switch_off);
            tvSwitchButton.setText(R.string.disable);
            switchEnabled = false;
        }

        remoteEditName.setText(remote.name);
        RemoteSettingsDialog.remoteIcon = remote.icon;
        int resId;
        // The icon is found by resource name, "@drawable/" plus the label for `remote.icon`.
        // `getIdentifier` returns 0 when no drawable has that name, and loading resource 0 then
        // throws.
        String strHL = "@drawable/" + AppHelpers.getScheduleLabel(remote.icon);
        resId = MainActivity.appContextActivity.getResources().getIdentifier(strHL, null, MainActivity.appContextActivity.getPackageName());
        imRemoteIcon.setImageDrawable(ResourcesCompat.getDrawable(MainActivity.appContextActivity.getResources(), resId, null));
        int buttonIconId = 0;
        // Counts the `buttonInfos` entries that belong to this remote. Zero shows the "unable" text;
        // for example, 3 shows "3 " followed by the button string.
        for (int p = 0; p < MainActivity.buttonInfos.size(); p++) {
            if (MainActivity.buttonInfos.get(p).remoteId == remoteId) {
                buttonIconId++;
            }
        }
        if (buttonIconId == 0) {
            buttonNumber.setText(R.string.unableButton);
        } else {
            buttonNumber.setText(buttonIconId + " " + MainActivity.appContextActivity.getResources().getString(R.string.button));
        }

        // From API 21 the three rows get the `click_effect` background; on older versions they
        // keep the layout's own background.
        if (MainActivity.sdkVersion >= 21) {
            rlSwitchButton.setBackgroundResource(R.drawable.click_effect);
            rlChangeIcon.setBackgroundResource(R.drawable.click_effect);
            rlShowRemote.setBackgroundResource(R.drawable.click_effect);
        }

        // The switch row listener gets the switch image and text, the icon row gets the icon
        // image, and the show row gets the remote id.
        rlSwitchButton.setOnClickListener(new DelayedClickListener(imSwitchButton, tvSwitchButton, 1));
        rlChangeIcon.setOnClickListener(new ImageClickListener(imRemoteIcon, 4));
        rlShowRemote.setOnClickListener(new ActionClickListener2(remoteId, 3));

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.appContextActivity);
        builder.setView(layout);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();

        title.setText(remote.name);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        // OK hands the name field to `EditTextClickListener` with mode 3; Cancel uses the shared
        // `ACTION_5` instance.
        positiveButton.setOnClickListener(new EditTextClickListener(remoteEditName, 3));
        negativeButton.setOnClickListener(ActionClickListener4.ACTION_5);
    }
}
