/*
 * Base measure policy whose four intrinsic size queries all fail with an IllegalStateException
 * carrying the stored message, leaving the rest of the policy to subclasses. Any caller that asks
 * for intrinsic width or height gets this exception.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements IntrinsicMeasurePolicy {
	public final String message;

	public UnsupportedMeasurePolicy (String message) {
		this.message = message;
	}

	@Override
	public final int minIntrinsicHeight (IntrinsicScope measureScope, List measurables, int i) {
		// A null message makes these calls throw NullPointerException from toString instead.
		throw new IllegalStateException(this.message.toString());
	}
	@Override
	public final int maxIntrinsicHeight (IntrinsicScope measureScope, List measurables, int i) {
		throw new IllegalStateException(this.message.toString());
	}
	@Override
	public final int minIntrinsicWidth (IntrinsicScope measureScope, List measurables, int i) {
		throw new IllegalStateException(this.message.toString());
	}
	@Override
	public final int maxIntrinsicWidth (IntrinsicScope measureScope, List measurables, int i) {
		throw new IllegalStateException(this.message.toString());
	}
}
