/*
 * Binder proxy for a remote paid-event listener: onPaidEvent writes the value into a request
 * parcel and sends code 1, and isEnabled sends code 2 and reads one int from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzt;

public final class PaidEventListenerProxy extends BaseBinderProxy implements PaidEventCallback {
    public PaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 3);
    }

    @Override
    public final void onPaidEvent(zzt adValue) {
        Parcel data = this.obtainRequest();
        ParcelHelper.writeParcelable(data, adValue);
        this.sendRequest(data, 1);
    }

    @Override
    public final boolean isEnabled() {
        Parcel reply = this.sendRequestForReply(this.obtainRequest(), 2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Any nonzero int counts as true; the reply parcel is recycled after it is read.
        boolean isEnabled = reply.readInt() != 0;
        reply.recycle();
        return isEnabled;
    }
}
