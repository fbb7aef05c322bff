/*
 * A Runnable that makes one of three calls on the owner's H, chosen by caseIndex. When H is null,
 * nothing happens.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzckq;

public final class PlayerCallbackRunnable implements Runnable {
    public final zzckq owner;
    public final int caseIndex;

    public PlayerCallbackRunnable(zzckq owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        final zzckq owner = this.owner;
        // Cases 0 and 1 are explicit; every other index falls to default and calls e.
        switch (i) {
            case 0:
                zzchi callback = owner.H;
                if (callback != null) {
                    if (!owner.I) {
                        callback.k();
                        owner.I = true;
                    }
                    // Reads owner.H again rather than reusing the local, so f goes to whatever H
                    // holds at this point.
                    owner.H.f();
                    return;
                }
                return;
            case 1:
                zzchi callback2 = owner.H;
                if (callback2 != null) {
                    callback2.g();
                    return;
                }
                return;
            default:
                zzchi callback3 = owner.H;
                if (callback3 != null) {
                    callback3.e();
                    return;
                }
                return;
        }
    }
}
