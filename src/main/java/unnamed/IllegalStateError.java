package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a switch over an enum meets a constant that it has no branch for. */
public final class IllegalStateError {
    private IllegalStateError() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
