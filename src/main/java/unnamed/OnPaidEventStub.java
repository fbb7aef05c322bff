/*
 * A binder stub for the paid-event listener interface that ignores paid events and always reports
 * itself enabled. Transaction 1 delivers an event, and transaction 2 asks for the enabled flag.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzt;

public final class OnPaidEventStub extends BinderStub implements PaidEventListener {
    public OnPaidEventStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns null for a null binder, the in-process listener when the binder has a local one, and
     * otherwise a proxy that wraps the binder.
     */
    public static PaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (local instanceof PaidEventListener) {
            return (PaidEventListener) local;
        }
        return new PaidEventListenerProxy(binder);
    }

    @Override
    public final void onPaidEvent(final zzt event) {
    }


    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Codes other than 1 and 2 return false, meaning the transaction was not handled.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            ClassLoader loader = ParcelHelper.classLoader;
            // The enabled flag is written as an int, 1 for true and 0 for false, after the
            // no-exception marker.
            parcel2.writeInt(isEnabled() ? 1 : 0);
            return true;
        }
        // The event is read and the parcel is checked for leftover data before the empty reply is
        // written.
        onPaidEvent((zzt) ParcelHelper.readParcelable(parcel, zzt.CREATOR));
        ParcelHelper.checkRemaining(parcel);
        parcel2.writeNoException();
        return true;
    }
}
