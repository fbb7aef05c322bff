/*
 * A list that pulls elements from a LazySource only when needed and caches them. Indexes already
 * read are served from the cache without touching the source.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyList extends AbstractList {
    public static final ClassLogger LOGGER;
    public final List cached;
    public final LazySource source;

    static {
        LOGGER = ClassLogger.forClass(LazyList.class);
    }
    public LazyList(ArrayList cached, LazySource source) {
        this.cached = cached;
        this.source = source;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // Each recursive call pulls one more element until index i exists. With two elements
        // cached, get(4) pulls three. A negative i passes this test and fails in cached.get.
        if (this.cached.size() > i) {
            return this.cached.get(i);
        }
        if (this.source.hasNext()) {
            this.cached.add(this.source.next());
            return get(i);
        }
        // If the source runs out first, reportMissing is called, and null is returned if that call
        // returns normally.
        ListErrors.reportMissing();
        return null;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Iterator iterator() {
        return new IndexedIterator(this, 1);
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int size() {
        LOGGER.debug("potentially expensive size() call");
        LOGGER.debug("blowup running");
        // Drains the whole source into the cache before counting, which is why the call is logged
        // as expensive.
        while (this.source.hasNext()) {
            this.cached.add(this.source.next());
        }
        return this.cached.size();
    }
}
