/*
 * Shared ServiceConnection for one ServiceKey. bindService starts a bind through the manager's
 * BindingTracker and schedules a timeout message. The system callbacks then record the binder and
 * component name and forward each event to every ServiceConnection in connections. The state field
 * starts at 2, becomes 3 when a bind starts and 1 once connected, and goes back to 2 on a refused
 * bind or a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Tracks the binding state and events for a particular connection from a client to a given service.
 */
public final class BoundServiceConnection implements ServiceConnection {
    /**
     * Client connections that receive the forwarded callbacks; both connection callbacks iterate
     * them under the manager's lock.
     */
    public final HashMap connections;
    public final ServiceKey key;
    public int state;
    public boolean bound;
    public final ServiceBindingManager manager;
    public IBinder binder;
    public ComponentName componentName;

    public BoundServiceConnection(ServiceBindingManager bindingManager, ServiceKey serviceKey) {
        this.manager = bindingManager;
        this.key = serviceKey;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final ConnectionResult bindService(String gmsCoreStartServicePackage, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.create(this.manager.context, this.key);
        } catch (zzaf exception) {
            return exception.x;
        }
        this.state = 3;
        // The current VM policy is saved and, on API 31 and above, replaced with an adjusted copy
        // for the bind call; the finally block restores it whether binding succeeds, is refused or
        // throws.
        StrictMode.VmPolicy old = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(VmPolicyHelper.adjust(new StrictMode.VmPolicy.Builder(old)).build());
        }
        try {
            ServiceBindingManager bindingManager = this.manager;
            BindingTracker tracker = bindingManager.bindingTracker;
            Context context = bindingManager.context;
            ServiceKey serviceKey = this.key;
            this.bound = tracker.bind(context, gmsCoreStartServicePackage, intent, this, 4225, executor);
            if (this.bound) {
                // Message 1, keyed by this service's key, fires after bindTimeoutMillis unless
                // onServiceConnected or onServiceDisconnected removes it first.
                Message obtain = this.manager.handler.obtainMessage(1, serviceKey);
                this.manager.handler.sendMessageDelayed(obtain, this.manager.bindTimeoutMillis);
                return ConnectionResult.RESULT_SUCCESS;
            }
            // On a refused bind, state returns to 2 and the connection is unbound anyway; an
            // IllegalArgumentException from unbinding is ignored, and result code 16 is returned.
            this.state = 2;
            try {
                ServiceBindingManager unbindManager = this.manager;
                unbindManager.bindingTracker.unbind(unbindManager.context, this);
            } catch (IllegalArgumentException unused) {
            }
            return new ConnectionResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(old);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ServiceBindingManager bindingManager = this.manager;
        synchronized (bindingManager.lock) {
            // Cancels the pending timeout message that bindService scheduled.
            bindingManager.handler.removeMessages(1, this.key);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceBindingManager bindingManager = this.manager;
        synchronized (bindingManager.lock) {
            bindingManager.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled the same way as a disconnect, so state returns to 2 and
        // clients are told through onServiceDisconnected.
        onServiceDisconnected(componentName);
    }
}
