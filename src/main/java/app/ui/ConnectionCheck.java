package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks made before the app connects to the controller, and the closing of its socket.
 */
public final class ConnectionCheck {

    /**
     * True while the phone is connected to a Wi-Fi network, the only way the controller's socket
     * can be reached.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /**
     * True while any network connection is up.
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    /**
     * Closes the app's socket to the controller (UiActionTask 18) on its own thread, so the
     * user can change the Wi-Fi network.
     */
    public static void closeConnection(Context context) {
        new Thread(UiActionTask.TASK_18).start();
    }
}
