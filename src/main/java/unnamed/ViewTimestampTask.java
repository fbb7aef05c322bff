/*
 * Reflection task that writes a timestamp for a tracked view into the builder's EventMessage. The
 * constructor snapshots viewRef.timestamp. refreshTimestamp passes that snapshot to the inherited
 * reflected method and stores the long it returns; with a null viewRef, nothing is written.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewTimestampTask extends ReflectionTask {
    public final ViewTracker viewRef;
    public long lastTimestamp;

    public ViewTimestampTask(TaskEnvironment taskBuilder, ResultBuilder groupTailPool, int groupIndex, ViewTracker viewRef) {
        super(taskBuilder, "CX4J+2yEJ2HtJzNjBSAFoPZxV3S124qFqsrwrEik3kHdsHRX3oIIB4d/zi0EQ0fu", "gfLiyhD2OvLSOj6bwf+kcmK11rwQ90aeBshxHD6xXgk=", groupTailPool, groupIndex, 53);
        this.viewRef = viewRef;
        if (viewRef != null) {
            // A timestamp of -2 or lower becomes -3 once the view is gone or was never referenced.
            // For example, -2 with a cleared reference becomes -3, while a live view keeps -2.
            if (viewRef.timestamp <= -2) {
                Reference subTaskReference = viewRef.viewReference;
                View subTaskView = subTaskReference != null ? (View) subTaskReference.get() : null;
                if (subTaskView == null) {
                    viewRef.timestamp = -3L;
                }
            }
            this.lastTimestamp = viewRef.timestamp;
        }
    }

    @Override
    public final void refreshTimestamp() throws IllegalAccessException, InvocationTargetException {
        if (this.viewRef != null) {
            Method timestampMethod = method;
            Object[] arguments = new Object[1];
            arguments[0] = lastTimestamp;
            // Invoked as a static method, with lastTimestamp boxed as the single argument and the
            // result unboxed from Long.
            long currentCorrectedTimestamp = (Long) timestampMethod.invoke(null, arguments);
            MessageBuilder builder = this.builder;
            builder.prepareForWrite();
            EventMessage eventBuilderProto = (EventMessage) builder.message;
            eventBuilderProto.setTimestamp(currentCorrectedTimestamp);
        }
    }
}
