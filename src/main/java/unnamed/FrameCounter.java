/*
 * A dependency point whose kind is 2 for a horizontal run and 3 for any other run. Resolving it
 * stores the dimension once and then updates each dependent in list order.
 */
package unnamed;

import java.util.ArrayList;

public class FrameCounter extends DependencyPoint {
    public int pending;

    public FrameCounter(LayoutRun widget) {
        super(widget);
        if (widget instanceof HorizontalRun) {
            this.kind = 2;
        } else {
            this.kind = 3;
        }
    }

    @Override
    public final void resolve(int dimension) {
        // Later resolve calls are ignored, so the first dimension wins and each dependent is
        // updated only once.
        if (!this.resolved) {
            this.resolved = true;
            this.value = dimension;
            final ArrayList dependencies = this.dependents;
            final int size = dependencies.size();
            int index = 0;
            while (index < size) {
                final Object dependency = dependencies.get(index);
                index++;
                final Dependent dep = (Dependent) dependency;
                dep.update(dep);
            }
        }
    }
}
