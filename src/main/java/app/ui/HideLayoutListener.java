package app.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Mode 0 resets the pulse time. Any other mode turns the Wi-Fi password option off. Both hide the
 * layout.
 */
public final class HideLayoutListener implements View.OnClickListener{
    public final LinearLayout layout;

    public final int mode;

    public HideLayoutListener(LinearLayout layout, int mode){
        this.mode =mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                RelaySettingsPage.pulseTime=0;
                layout.setVisibility(View.GONE);
            }
            default -> {
                RouterConnectUi.wifiPasswordOn =false;
                layout.setVisibility(View.GONE);
            }
        }
    }
}
