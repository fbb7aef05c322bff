/*
 * Listens for connectivity broadcasts and works out whether the active network has validated
 * internet access; broadcasts with any other action are only logged.
 */
package org.lannodex.commons.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkStatusReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // getClass() on each argument acts as a null check and throws NullPointerException at
        // once.
        context.getClass();
        intent.getClass();
        Log.v("NetworkStatusReceiver", "Received broadcast event, action: " + intent.getAction());
        // Only the CONNECTIVITY_ACTION broadcast leads to the capability check.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            Log.i("NetworkingUtils", "Checking network connectivity");
            Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            systemService.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            boolean connected = false;
            // A missing network, missing capabilities or a lack of either capability leaves
            // connected false; VALIDATED means the system has confirmed the network reaches the
            // internet, not just that a link is up.
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    connected = true;
                }
            }
            if (connected) {
                throw null;
            }
            throw null;
        }
    }
}
