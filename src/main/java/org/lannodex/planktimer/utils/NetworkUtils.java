/*
 * Gets the active network from ConnectivityManager and reports true only when its capabilities
 * include both internet and validated. No active network, or no capabilities for it, gives false.
 */
package org.lannodex.planktimer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

/** Connectivity check that NetworkStatusReceiver reads on each CONNECTIVITY_ACTION broadcast. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True when the active network has internet access and is validated. */
    public static boolean isNetworkAvailable(Context context) {
        Log.i("NetworkingUtils", "Checking network connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Internet alone is not enough: a Wi-Fi network held behind a captive sign-in page has
        // internet but is not yet validated, so this returns false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
