/*
 * Supplies a ListenableFuture on request; getting it may throw zzclq.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclq;
import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider {

	public ListenableFuture getFuture() throws zzclq;
}
