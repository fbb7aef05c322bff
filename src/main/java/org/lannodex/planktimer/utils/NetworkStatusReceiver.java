package org.lannodex.planktimer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

/** A BroadcastReceiver that listens to network status changes and forwards events to a {@link ConnectivityListener} */
public class NetworkStatusReceiver
        extends BroadcastReceiver {

    private static final String TAG = NetworkStatusReceiver.class.getSimpleName();

    public interface ConnectivityListener {
        /** Called when the device is disconnected from the network */
        void onDisconnected();

        /** Called when the device is connected to the network */
        void onConnected();
    }

    private final ConnectivityListener listener;

    /**
     * @param listener ConnectivityListener to send network status changes to. If null, a new instance
     *                 of the ConnectivityListener is provided using InstanceFactory.
     */
    public NetworkStatusReceiver(ConnectivityListener listener) {
        if (listener == null) {
            // A null argument is replaced here, so listener is never null in onReceive.
            this.listener = InstanceFactory.create(ConnectivityListener.class, TAG);
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(TAG, "Received broadcast event, action: " + intent.getAction());
        // Broadcasts with any other action are only logged.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The state is read from NetworkUtils at delivery time, so repeated broadcasts can
            // repeat the same callback.
            if (NetworkUtils.isNetworkAvailable(context)) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }
}
