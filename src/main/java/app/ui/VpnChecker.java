/*
 * Reports whether a VPN is in use. Below API 21 it always answers false, from API 23 it checks
 * only the active network, and on API 21 and 22 it scans every network.
 */
package app.ui;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.LOLLIPOP;
import static android.os.Build.VERSION_CODES.M;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class VpnChecker {

    public static boolean isVpnActive(final Context context) {
        if (SDK_INT < LOLLIPOP)
            return false;

        final ConnectivityManager connectivityManager;

        connectivityManager = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));

        if (SDK_INT >= M) {

            final Network activeNetwork;
            final NetworkCapabilities caps;

            activeNetwork = connectivityManager.getActiveNetwork();
            caps = connectivityManager.getNetworkCapabilities(activeNetwork);

            // A null capabilities result counts as no VPN.
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }

        // One network with VPN transport is enough; the loop returns on the first one it finds.
        for (Network network : connectivityManager.getAllNetworks()) {

            final NetworkCapabilities caps;

            caps = connectivityManager.getNetworkCapabilities(network);

            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                return true;
        }

        return false;
    }
}
