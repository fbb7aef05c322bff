/*
 * Decorates a Collectable with a duration. Collecting delegates to the wrapped source and wraps
 * the collected result in a TimedFlow that carries the same duration. Two instances are equal when
 * both source and duration match, and hashCode combines those same two values.
 */
package unnamed;

public final class CachedFlow implements Collectable {
    public final Collectable source;
    public final long duration;

    public CachedFlow(SourceSpec source, long duration) {
        this.source = source;
        this.duration = duration;
    }

    public final int hashCode() {
        return Long.hashCode(this.duration) + (this.source.hashCode() * 31);
    }

    @Override
    public final CollectedFlow collectCached(FlowAction action) {
        CollectedFlow collected = this.source.collectCached(action);
        return new TimedFlow(collected, this.duration);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CachedFlow)) {
            return false;
        }
        CachedFlow other = (CachedFlow) object;
        return other.duration == this.duration && Coroutines.areEqual(other.source, this.source);
    }
}
