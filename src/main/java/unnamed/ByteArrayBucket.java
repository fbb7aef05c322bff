/*
 * Keeps a string key with a growing set of distinct byte arrays, updated without locks. The y
 * field holds one byte[] until a second distinct array arrives, then a byte[][]. addValue builds a
 * fresh replacement and swaps it in by compare-and-set, so it never modifies in place an array
 * that other threads may be reading. The initial value must be non-null, because a null y makes
 * addValue throw NullPointerException.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ByteArrayBucket implements Comparable {
	public final static AtomicReferenceFieldUpdater VALUE_UPDATER;
	public final static long VALUE_OFFSET;

	static {
		VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ByteArrayBucket.class, Object.class, "y");
		try {
			// The offset of y is resolved once here. The leading throw only tells the compiler
			// this path ends, because sneakyThrow itself rethrows the original error without
			// wrapping it.
			VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ByteArrayBucket.class.getDeclaredField("y"));
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	public final String key;
	// Holds a byte[] or a byte[][]; looked up by the name "y".
	public volatile Object y;

	public ByteArrayBucket (String key, byte[] initial) {
		this.key = key;
		this.y = initial;
	}

	public final void addValue(byte[] bytes) {
		Object obj;
		byte[][] updated;
	    do {
	        obj = this.y;
	        if (obj instanceof byte[]) {
	            byte[] byteBuffer = (byte[]) obj;
	            if (Arrays.equals(bytes, byteBuffer)) {
	                return;
	            }
	            updated = new byte[2][];
	            updated[0] = byteBuffer;
	            updated[1] = bytes;

	        } else {
				byte[][] values = (byte[][]) obj;
				int i = 0;

				while (true) {
					if (i >= values.length) {
						updated = Arrays.copyOf(values, values.length + 1);
						updated[values.length] = bytes;
						break;
					}

					if (Arrays.equals(bytes, values[i])) {
						return;
					}

					i++;
				}
	        }
	    } while (!VALUE_UPDATER.compareAndSet(this, obj, updated));
	}

	@Override
	public final int compareTo (Object obj) {
		// The argument must be a bare String key, not another bucket; passing a bucket throws
		// ClassCastException.
		return this.key.compareTo((String) obj);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
