/*
 * Resets shared static UI state when a dialog is cancelled, with the type choosing which flag to
 * clear or which view to re-render. The seven shared instances cover types 0 to 6, so callers
 * attach one of them instead of building a new listener each time.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Handler;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int type;

    /**
     * Each instance's type picks its branch in onCancel, and the field name describes that
     * branch's effect.
     */
    public static final CancelListener resetFlagOnCancel = new CancelListener(0);
    public static final CancelListener resetZoneOnCancel = new CancelListener(1);
    public static final CancelListener resetSensorOnCancel = new CancelListener(2);
    public static final CancelListener hideOnCancel = new CancelListener(3);
    public static final CancelListener delayedRefresh = new CancelListener(4);
    public static final CancelListener clearSensorOnCancel = new CancelListener(5);
    public static final CancelListener clearFlagOnCancel = new CancelListener(6);

    public CancelListener(int type) {
        this.type = type;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (type) {
            case 0:
                RelayDialogHelper.dialogShown = Boolean.FALSE;
                break;
            case 1:
                RemoteDialogs.isOpen = false;
                break;
            case 2:
                AddButtonDialog.showing = false;
                break;
            case 3:
                CoolerDialogHelper.initialized = false;
                // The flag is cleared first, so the refresh runs with initialized already false.
                CoolerDialogHelper.updateCoolerView();
                break;
            case 4:
                // The router dialog flag is reset 1500 ms after the cancel, not at once, through a
                // Handler bound to the calling thread's Looper.
                new Handler().postDelayed(UiActionRunnable.RESET_ROUTER_DIALOG_FLAG, 1500L);
                break;
            case 5:
                TestDialogs.showing = false;
                break;
            // Types 5 and 6 behave the same; both clear TestDialogs.showing.
            default:
                TestDialogs.showing = false;
                break;
        }
    }
}
