/*
 * Final subclass that forwards the remote binder, name and flag to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy {

  public BinderProxy(IBinder remote, String interfaceName, int isIBinder) {
    super(remote, interfaceName, isIBinder);
  }

}
