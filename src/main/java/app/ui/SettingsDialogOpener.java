package app.ui;

import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

/**
 * Opens one dialog for an item after the click delay: 0 and 1 test SMS and call of a manager, 2
 * the remote's settings, 3 the remote itself, 4 and 5 test SMS and call of a user.
 */
public final class SettingsDialogOpener implements Runnable {
    public final View view;
    public final Integer index;
    public final int mode;

    public SettingsDialogOpener(View view, Integer index, int mode) {
        this.view = view;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (MainActivity.sdkVersion < 21) {
            view.setBackgroundResource(R.drawable.style_click_before);
        }
        switch (mode) {
            case 0:
                TestDialogs.showTestSmsDialog(0, index);
                return;
            case 1:
                TestDialogs.showTestCallDialog(0, index);
                return;
            case 2:
                RemoteSettingsDialog.showRemoteSettings(index);
                return;
            case 3:
                RemoteDialogs.showRemoteDialog(index);
                return;
            case 4:
                TestDialogs.showTestSmsDialog(1, index);
                return;
            default:
                TestDialogs.showTestCallDialog(1, index);
                return;
        }
    }
}
