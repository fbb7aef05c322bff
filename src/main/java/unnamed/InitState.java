/*
 * Holds a context with an initialization flag and three status references, each starting at its
 * UNKNOWN value. Atomics let threads read and update them without locking.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class InitState {
    public final AtomicBoolean initialized;
    public final AtomicReference firstState;
    public final AtomicReference secondState;
    public final AtomicReference thirdState;
    public final Context context;

    public InitState(Context context) {
        this.context = context;
        this.initialized = new AtomicBoolean(false);
        this.firstState = new AtomicReference(PrimaryStatus.UNKNOWN);
        this.secondState = new AtomicReference(SecondaryStatus.UNKNOWN);
        this.thirdState = new AtomicReference(TertiaryStatus.UNKNOWN);
    }
}
