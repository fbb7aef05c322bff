/*
 * A binder proxy that passes an IBinder, a descriptor and an int unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderProxyBase {
    public RemoteBinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
