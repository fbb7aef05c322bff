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
        // getClass() throws NullPointerException for a null context or intent before anything else
        // runs.
        context.getClass();
        intent.getClass();
        Log.v("NetworkStatusReceiver", "Received broadcast event, action: " + intent.getAction());
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            Log.i("NetworkingUtils", "Checking network connectivity");
            Object systemService = context.getSystemService("connectivity");
            systemService.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            boolean connected = false;
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // The network counts as connected only when there is an active network with
                // capabilities 12 (internet) and 16 (validated); otherwise it stays false.
                if (networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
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
