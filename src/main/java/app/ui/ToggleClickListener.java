/*
 * Click handler that opens the relay dialog for a fixed relay index and name. It first sets
 * RelayDialogHelper.relayOn to true when mode is 0 and to false for any other mode.
 */
package app.ui;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int index;
    public final String name;
    public final int mode;
    public ToggleClickListener(int relayIndex, String relayName, int mode){
        // mode: 0, 1
        this.mode = mode;
        index = relayIndex;
        name = relayName;
    }
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                RelayDialogHelper.relayOn = true;
                RelayDialogHelper.showRelayDialog(index, name);
                break;
            default:
                // Every mode other than 0 takes this branch, not only mode 1.
                RelayDialogHelper.relayOn = false;
                RelayDialogHelper.showRelayDialog(index, name);
                break;
        }
    }
}
