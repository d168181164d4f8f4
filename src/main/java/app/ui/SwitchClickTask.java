/*
 * Runs one deferred click action chosen by mode. Modes 0, 1, 2 and any unlisted value flip a
 * shared on/off flag and its switch drawable, then redraw the page that owns the flag. Modes 3 and
 * 4 open an icon-picker dialog over the shared icon adapter. On versions before Lollipop each
 * branch first resets the tapped view's background. The first three toggles reveal the apply
 * button; the time-sync toggle hides it and saves its value at once.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class SwitchClickTask implements Runnable {

    /**
     * 0 is security, 1 power save, 2 speaker protection, 3 relay icon and 4 remote icon; any other
     * value is automatic time sync.
     */
    public final int mode;
    public final View view;
    /**
     * For toggle modes this shows the switch drawable; for modes 3 and 4 it is passed on as the
     * image the chosen icon is applied to.
     */
    public final ImageView switchView;

    public SwitchClickTask(View view, ImageView switchView, int mode) {
        this.mode = mode;
        this.view = view;
        this.switchView = switchView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                View view = this.view;
                View switchView = this.switchView;

                //Changes the appearance of the selected button;
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                    view.setBackgroundResource(R.drawable.style_click_before);

                // Changes the security state;
                if (SecurityModePage.enabledState) {
                    switchView.setBackgroundResource(R.drawable.switch_off);
                    // The flag and drawable flip together, so the drawable always shows the new
                    // state.
                    SecurityModePage.enabledState = false;
                } else {
                    switchView.setBackgroundResource(R.drawable.switch_on);
                    SecurityModePage.enabledState = true;
                }

                //Change applyButton state => visible;
                MainActivity.showApplyButton();
                // The page is redrawn in its current mode so the changed flag takes effect on
                // screen.
                SecurityModePage.showModePage(SecurityModePage.pageMode);
            }
            break;
            case 1:
            {
                View view = this.view;
                View switchView = this.switchView;

                //Changes the appearance of the selected button;
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                    view.setBackgroundResource(R.drawable.style_click_before);

                // Changes the power save state;
                if (PowerPageHelper.savedPowerState) {
                    switchView.setBackgroundResource(R.drawable.switch_off);
                    // Same flip as mode 0, on the power save flag instead.
                    PowerPageHelper.savedPowerState = false;
                } else {
                    switchView.setBackgroundResource(R.drawable.switch_on);
                    PowerPageHelper.savedPowerState = true;
                }

                //Change applyButton state => visible;
                MainActivity.showApplyButton();
                // The power edit page is rebuilt so it reflects the new state.
                PowerPageHelper.showPowerEditPage();
            }
            break;
            case 2:
            {
                View view = this.view;
                View switchView = this.switchView;

                //Changes the appearance of the selected button;
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                    view.setBackgroundResource(R.drawable.style_click_before);

                // Changes the speaker protection state;
                if (SpeakerProtectionUi.speakerProtectionEnabled) {
                    switchView.setBackgroundResource(R.drawable.switch_off);
                    SpeakerProtectionUi.speakerProtectionEnabled = false;
                } else {
                    switchView.setBackgroundResource(R.drawable.switch_on);
                    // Same flip, on the speaker protection flag.
                    SpeakerProtectionUi.speakerProtectionEnabled = true;
                }

                //Change applyButton state => visible;
                MainActivity.showApplyButton();
                // The speaker protection page is redrawn after the flag changes.
                SpeakerProtectionUi.showSpeakerProtectionPage();
            }
            break;
            case 3:
            {
                View view2 = this.view;
                ImageView imageView2 = this.switchView;

                //Changes the appearance of the selected button;
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                    view2.setBackgroundResource(R.drawable.style_click_before);

                LayoutInflater inflater2 = LayoutInflater.from(MainActivity.appContextActivity);

                View dialogView2 = inflater2.inflate(R.layout.layout_list_view_limited_height_dialog, null);

                TextView tittle2 = dialogView2.findViewById(R.id.title);
                TextView positive2 = dialogView2.findViewById(R.id.positiveButton);
                TextView negative2 = dialogView2.findViewById(R.id.negativeButton);

                // The shared adapter is preselected to the relay's current icon before it is
                // attached, so the dialog opens with that icon marked.
                IconSelectAdapter2.selectedIndex = RelaySettingsPage.relayIcon;

                // MainActivity.secondList is replaced on every open and so always points at the
                // latest picker's list.
                MainActivity.secondList = dialogView2.findViewById(R.id.listViewDialog);
                // Modes 3 and 4 share this adapter; only selectedIndex, set just before, tells
                // them apart.
                MainActivity.secondList.setAdapter(MainActivity.deviceIconAdapter);

                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.appContextActivity);

                builder2.setView(dialogView2);

                final AlertDialog dialog2 = builder2.create();

                // The animation style is set before show() so it applies on open.
                dialog2.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog2.show();

                //Set the titles;
                tittle2.setText(R.string.selectIcon);
                positive2.setText(R.string.ok);
                negative2.setText(R.string.cancel);

                // Code 0 on OK sends the pick to the relay, and cancel code 3 pairs with it.
                positive2.setOnClickListener(new ImagePickerClickListener(dialog2, imageView2, 0));

                negative2.setOnClickListener(new DialogCancelListener(dialog2, 3));
            }
            break;
            case 4:
            {
                View view2 = this.view;
                ImageView imageView2 = this.switchView;

                //Changes the appearance of the selected button;
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                    view2.setBackgroundResource(R.drawable.style_click_before);

                LayoutInflater inflater2 = LayoutInflater.from(MainActivity.appContextActivity);

                View dialogView2 = inflater2.inflate(R.layout.layout_list_view_limited_height_dialog, null);

                TextView tittle2 = dialogView2.findViewById(R.id.title);
                TextView positive2 = dialogView2.findViewById(R.id.positiveButton);
                TextView negative2 = dialogView2.findViewById(R.id.negativeButton);

                // Same as mode 3, but preselected from the remote's current icon.
                IconSelectAdapter2.selectedIndex = RemoteSettingsDialog.remoteIcon;

                MainActivity.secondList = dialogView2.findViewById(R.id.listViewDialog);
                MainActivity.secondList.setAdapter(MainActivity.deviceIconAdapter);

                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.appContextActivity);

                builder2.setView(dialogView2);

                final AlertDialog dialog2 = builder2.create();

                dialog2.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog2.show();

                //Set the titles;
                tittle2.setText(R.string.selectIcon);
                positive2.setText(R.string.ok);
                negative2.setText(R.string.cancel);

                // Code 1 sends the pick to the remote, and cancel code 4 pairs with it.
                positive2.setOnClickListener(new ImagePickerClickListener(dialog2, imageView2, 1));

                negative2.setOnClickListener(new DialogCancelListener(dialog2, 4));
            }
            break;
            default:
            {
                View view = this.view;
                View switchView = this.switchView;

                //Changes the appearance of the selected button;
                if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                    view.setBackgroundResource(R.drawable.style_click_before);

                // Changes the automatic time sync state;
                if (MainActivity.autoTimeSync) {
                    switchView.setBackgroundResource(R.drawable.switch_off);
                    MainActivity.autoTimeSync = false;
                    // Saved at once as the string "0" or "1" under key "SD4", not on apply.
                    MainActivity.appDataPrefs.edit().putString("SD4", "0").apply();
                } else {
                    switchView.setBackgroundResource(R.drawable.switch_on);
                    MainActivity.autoTimeSync = true;
                    // syncDone is cleared only when enabling; disabling leaves it unchanged.
                    MainActivity.syncDone = false;
                    MainActivity.appDataPrefs.edit().putString("SD4", "1").apply();
                }

                //Change applyButton state => Hide;
                MainActivity.hideApplyButton();
                // Unlike modes 0 to 2, this hides the apply button, since the value is already in
                // preferences; the time page is then redrawn.
                TimeSettingPage.showTimeSettingPage();
            }
            break;
        }
    }
}
