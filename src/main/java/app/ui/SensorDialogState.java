package app.ui;

import android.app.AlertDialog;

/**
 * State of the zone settings dialog: the dialog itself, its pending switch state and its six
 * option flags.
 */
public final class SensorDialogState {
    public static AlertDialog dialog;
    public static Boolean switchState;
    public static final boolean[] checkStates = new boolean[6];
}
