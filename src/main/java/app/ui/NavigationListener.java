/*
 * Reacts to bottom-navigation taps by recording the chosen item in MainActivity, then either
 * showing the apply-changes dialog (when the apply button is visible) or switching the view pager
 * to the tapped page. Before the switch, HandleNavigationItem runs a Workflow2 task that depends
 * on the page being left. It then sets MainActivity.pageNumber, moves the pager and clears pending
 * work. After that, showSelectedPage rebuilds the page from currentItem. Pages pair as home 0/1,
 * sensors 1/2, scenario 2/3 and settings 3/4 (pager index/pageNumber).
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2_sms_intent.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Stored before any check, so the id reflects the latest tap even when the dialog stops
        // the navigation.
        MainActivity.itemId = item.getItemId();
        // the menu's order (1 .. 5) names the page that showSelectedPage builds (item_1 .. item_5)
        activity.currentItem = "item_" + item.getOrder();
        MainActivity.interactionState = 0;
        RouterScanner.enableScanner();

        // Tapping the item that is already checked skips all page work and returns false.
        if (!item.isChecked()) {
            // Unapplied changes block the switch: the dialog is shown and false is returned, so
            // the tapped item is not marked selected.
            if (MainActivity.applyButton.getVisibility() == View.VISIBLE) {
                DialogState.showDialogAction(22); // MESSAGE APPLY CHANGES
            } else {
                // HandleNavigationItem must run before showSelectedPage, because it updates
                // pageNumber and the pager that the page display follows.
                boolean handled = HandleNavigationItem();
                activity.showSelectedPage();
                return handled;
            }
        }

        return false;
    }

    /**
     * Returns true for every id, including unknown ones, so any navigation that gets this far is
     * accepted.
     */
    private boolean HandleNavigationItem() {
        switch (MainActivity.itemId) {
            case R.id.settings:
                // The guard skips everything when the pager already shows the target page, so a
                // repeated tap sends no Workflow2 task.
                if (MainActivity.viewPager.getCurrentItem() != 3) {
                    // The task depends on the page being left, so it must be read from pageNumber
                    // before that field is overwritten below. Leaving home (1) runs task 12 when
                    // devices exist, otherwise task 1 unless a connection is in progress.
                    if (MainActivity.pageNumber == 1) {
                        if (!MainActivity.deviceList.isEmpty()) {
                            Workflow2.runTask(12);
                        } else if (!MainActivity.isConnecting) {
                            Workflow2.runTask(1);
                        }
                    } else if (MainActivity.pageNumber == 2) {
                        // Leaving sensors (2) runs task 6 when the list was never requested (0),
                        // or was requested (1) and has entries. A request that came back empty
                        // sends nothing.
                        if (MainActivity.sensorListLoaded == 0 || (MainActivity.sensorListLoaded == 1 && !MainActivity.sensorList.isEmpty())) {
                            Workflow2.runTask(6);
                        }
                    }

                    MainActivity.pageNumber = 4;
                    activity.updateNavigationText(4);
                    MainActivity.viewPager.setCurrentItem(3, true);
                    // Settings and home reset the load marker to 0, so a later visit to sensors
                    // can request the list again.
                    MainActivity.sensorListLoaded = 0;
                    MainActivity.buttonDelayPending = false;
                    HandlerUtils.clearQueue();
                }
                return true;
            // Scenario leaves sensorListLoaded as it is and clears pending work through
            // ViewHandler rather than HandlerUtils.
            case R.id.scenario:
                if (MainActivity.viewPager.getCurrentItem() != 2) {
                    if (MainActivity.pageNumber == 1) {
                        if (!MainActivity.deviceList.isEmpty()) {
                            Workflow2.runTask(12);
                        } else if (!MainActivity.isConnecting) {
                            Workflow2.runTask(1);
                        }
                    } else if (MainActivity.pageNumber == 2) {
                        if (MainActivity.sensorListLoaded == 0 || (MainActivity.sensorListLoaded == 1 && !MainActivity.sensorList.isEmpty())) {
                            Workflow2.runTask(6);
                        }
                    }

                    MainActivity.pageNumber = 3;
                    activity.updateNavigationText(3);
                    MainActivity.viewPager.setCurrentItem(2, true);
                    MainActivity.buttonDelayPending = false;
                    ViewHandler.removePendingCallbacks();
                }
                return true;
            // Home runs no leave-page task, whatever page was shown before.
            case R.id.home:
                if (MainActivity.viewPager.getCurrentItem() != 0) {
                    MainActivity.pageNumber = 1;
                    activity.updateNavigationText(1);
                    MainActivity.viewPager.setCurrentItem(0, true);
                    MainActivity.sensorListLoaded = 0;
                    MainActivity.buttonDelayPending = false;
                    HandlerUtils.clearQueue();
                }
                return true;
            // Only leaving home triggers a task here, since sensors cannot be left for itself.
            case R.id.sensors:
                if (MainActivity.viewPager.getCurrentItem() != 1) {
                    if (MainActivity.pageNumber == 1) {
                        if (!MainActivity.deviceList.isEmpty()) {
                            Workflow2.runTask(12);
                        } else if (!MainActivity.isConnecting) {
                            Workflow2.runTask(1);
                        }
                    }
                    MainActivity.pageNumber = 2;
                    activity.updateNavigationText(2);
                    MainActivity.viewPager.setCurrentItem(1, true);
                    MainActivity.buttonDelayPending = false;
                    ViewHandler.removePendingCallbacks();
                    // Example: sensors to scenario and back, with an empty list. The first visit
                    // sets the marker to 1, scenario keeps it, and the return visit sends no
                    // second request. Going through home or settings instead resets it to 0, and
                    // the request runs again.
                    if (MainActivity.sensorList.isEmpty() && MainActivity.sensorListLoaded == 0) {
                        StartScreen.showUpdatingListDialog(1, 0);
                        MainActivity.sensorListLoaded = 1;
                        new ListRequestHandler().scheduleListRequest(28, 0, 40);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
