/*
 * A deferred UI action where mode picks the step and index selects a scenario, a mode page, a
 * dialog target or a tab. Mode 0 shows the two-page view and opens a scenario. Mode 1 resets the
 * pager and shows a security mode page. Mode 2 restores the floating add button and opens the
 * order dialog while fewer than ten orders exist. Any other mode turns a tab to its off style,
 * picks its icon and sends the one-based security mode.
 */
package app.ui;

import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;

public final class UiRunnable implements Runnable {

    public final int index;
    public final int mode;

    public UiRunnable(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final void run() {
        int index = this.index;
        switch (mode) {
            case 0:
                MainActivity.showTwoPages(MainActivity.appContextActivity.getResources().getString(R.string.manageRun), MainActivity.appContextActivity.getResources().getString(R.string.commands));
                ScenarioEditor.openScenario(index);
                return;
            case 1:
                int index2 = index;
                MainActivity.resetPagerToHome();
                SecurityModePage.showModePage(index2);
                return;
            case 2:
                int index3 = index;
                ScenarioEditor.floatingAddButton.setBackgroundResource(R.drawable.frame_floating_button);
                // With 9 orders the dialog opens; at 10 or more, only the limit toast shows.
                if (MainActivity.orderItems.size() < 10) {

                    OrderDialog.showOrderDialog(index3, 0);
                    return;
                }
                MainActivity.showToast(MainActivity.appContextActivity.getResources().getString(R.string.max10Order));
                return;
            default:
                // index must lie within both tabBackgrounds and tabLockIcons.
                ControlPanel.tabBackgrounds[index].setBackgroundResource(R.drawable.style_off);
                // Tabs 0 to 2 get numbered lock icons; any other index gets the unlock icon.
                if (index == 0) {
                    ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_lock1);
                } else if (index == 1) {
                    ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_lock2);
                } else if (index == 2) {
                    ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_lock3);
                } else {
                    ControlPanel.tabLockIcons[index].setBackgroundResource(R.drawable.icon_unlock);
                }
                // The sent mode is one-based: tab 0 sends 1 and tab 3 sends 4.
                AppHelpers.sendSecurityMode(index + 1);
                return;
        }
    }
}
