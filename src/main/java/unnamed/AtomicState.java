/*
 * Pairs an atomic flag with an atomic counter for each instance, and exposes a shared StateFactory
 * built with 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicState {
    public static final StateFactory instance = new StateFactory(2);

    public final AtomicBoolean flag = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();

}
