/*
 * Supplies a new Jackson buffer-recycler pool on each get, with the pool kind chosen by poolType.
 */
package unnamed;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;

import java.util.function.Supplier;

public final class JsonRecyclerPoolSupplier implements Supplier {
    public final int poolType;

    public JsonRecyclerPoolSupplier(int poolType) {
        this.poolType = poolType;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.poolType) {
            // Zero selects the deque-backed pool; any other value, not just 1, selects the
            // lock-free pool.
            case 0:
                return JsonRecyclerPools.ConcurrentDequePool.construct();
            default:
                return JsonRecyclerPools.LockFreePool.construct();
        }
    }
}
