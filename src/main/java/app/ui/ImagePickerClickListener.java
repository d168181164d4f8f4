/*
 * Handles a click in an icon picker dialog. It closes the dialog, copies
 * IconSelectAdapter2.selectedIndex into one static icon field, and looks up a drawable by name to
 * show in the given ImageView. The adapter's selection is read at click time, so it must already
 * hold the user's pick.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.example.sanwexs800_v2.MainActivity;

import androidx.core.content.res.ResourcesCompat;

/**
 * Mode 0 stores the picked icon in RelaySettingsPage.relayIcon; any other mode stores it in
 * RemoteSettingsDialog.remoteIcon. Both then show the matching drawable.
 */
public final class ImagePickerClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ImageView imageView;
    public final int mode;

    public ImagePickerClickListener(AlertDialog alertDialog, ImageView imageView0, int n) {
        mode = n;
        dialog = alertDialog;
        imageView = imageView0;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AlertDialog alertDialog = dialog;
                ImageView imageView0 = imageView;
                alertDialog.cancel();

                RelaySettingsPage.relayIcon = IconSelectAdapter2.selectedIndex;

                // The drawable name is AppHelpers.getScheduleLabel of the stored index with
                // "@drawable/" in front. The type is in the name string, so getIdentifier is
                // passed null for the type.
                String imageName = "@drawable/" + AppHelpers.getScheduleLabel(RelaySettingsPage.relayIcon);
                // getIdentifier returns 0 when no drawable has that name, and
                // ResourcesCompat.getDrawable throws Resources.NotFoundException for id 0.
                int resID = MainActivity.appContextActivity.getResources().getIdentifier(imageName, null, MainActivity.appContextActivity.getPackageName());
                imageView0.setImageDrawable(ResourcesCompat.getDrawable(MainActivity.appContextActivity.getResources(), resID, null));
                break;

            default:
                AlertDialog alertDialog2 = dialog;
                ImageView imageView2 = imageView;
                alertDialog2.cancel();

                RemoteSettingsDialog.remoteIcon = IconSelectAdapter2.selectedIndex;

                // Same name-to-id lookup as mode 0, built from RemoteSettingsDialog.remoteIcon.
                int resID2 = MainActivity.appContextActivity.getResources()
                        .getIdentifier(
                                "@drawable/" + AppHelpers.getScheduleLabel(RemoteSettingsDialog.remoteIcon),
                                null,
                                MainActivity.appContextActivity.getPackageName());
                imageView2.setImageDrawable(ResourcesCompat.getDrawable(MainActivity.appContextActivity.getResources(), resID2, null));
                break;
        }
    }
}
