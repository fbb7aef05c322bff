/*
 * A singleton dispatcher that appends a non-null PendingChange to the items list of the runtime's
 * ChangeCollector.
 */
package unnamed;

import java.util.ArrayList;

public final class ListAppender extends ComposeUtils {

    public static final ListAppender INSTANCE = new ListAppender();

    @Override
    public final void dispatch(OperationContext runtime, Object value) {
        // The cast throws ClassCastException for a non-null value of another type. A null value is
        // ignored.
        PendingChange change = (PendingChange) value;
        if (change == null) {
            return;
        }

        // The collector's items must be an ArrayList, or the cast on the next line throws.
        ChangeCollector recomposer = runtime.collector;
        ((ArrayList) recomposer.items).add(change);
    }
}
