/*
 * Runnable that passes a stored time and flag to one of two targets picked by kind. Kind 0 calls
 * v0 on the target's F field; any other kind calls Dispatcher.dispatch.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcim;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final long time;

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((zzcim) target).F.v0(time, enabled);
                return;
            default:
                Dispatcher dispatcher = (Dispatcher) target;
                dispatcher.dispatch(time, enabled);
        }
    }

    /**
     * The arguments come in a different order from the fields, with kind last.
     */
    public DispatchRunnable(Object target, boolean enabled, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.time = time;
    }
}
