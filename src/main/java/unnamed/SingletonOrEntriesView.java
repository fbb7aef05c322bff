/*
 * Immutable set with two modes, chosen by the constructor: kind 1 wraps one non-null element, and
 * kind 0 presents every key–value pair of a FrozenMultimap as map entries. Each override switches
 * on kind. The single element is answered for directly, while the multimap mode queries the map's
 * asMap view and totalSize or falls back to FrozenSet's own implementation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Set that either holds a single element or is the entry view of a multimap.
 */
public final class SingletonOrEntriesView extends FrozenSet {
    public final int kind;
    public final transient Object value;

    public SingletonOrEntriesView(Object value) {
        this.kind = 1;
        // getClass throws a NullPointerException on a null element before it is stored.
        value.getClass();
        this.value = value;
    }

    public SingletonOrEntriesView(FrozenMultimap map) {
        this.kind = 0;
        this.value = map;
    }

    @Override
    public final boolean contains(Object object) {
        switch (this.kind) {
            case 0:
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    FrozenMultimap map = (FrozenMultimap) this.value;
                    Object key = entry.getKey();
                    Object entryValue = entry.getValue();
                    // Membership is a key lookup followed by a contains check on that key's value
                    // collection. Example: with a mapped to [1, 2], entry (a, 2) is found, while
                    // (a, 3) and (b, 1) are not.
                    Collection collection = (Collection) ((FrozenMap) map.asMap()).get(key);
                    if (collection != null && collection.contains(entryValue)) {
                        return true;
                    }
                }
                return false;
            default:
                // equals is called on the stored element, so a null argument yields false.
                return this.value.equals(object);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((FrozenMultimap) this.value).totalSize;
            default:
                return 1;
        }
    }

    @Override
    public final UnmodifiableIter createIterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator((FrozenMultimap) this.value);
            default:
                return new SingleIterator(this.value);
        }
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator((FrozenMultimap) this.value);
            default:
                return new SingleIterator(this.value);
        }
    }

    @Override
    public FrozenList asList() {
        switch (this.kind) {
            case 1:
                return FrozenList.of(this.value);
            default:
                return super.asList();
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                return this.value.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public int copyIntoArray(Object[] array, int offset) {
        switch (this.kind) {
            case 1:
                // Writes the element at offset and returns the next free index; offset 4 returns
                // 5.
                array[offset] = this.value;
                return offset + 1;
            default:
                return super.copyIntoArray(array, offset);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                String text = this.value.toString();
                // The builder is sized for the element's text plus two brackets; an element
                // printing as x gives [x].
                int length = String.valueOf(text).length();
                return StringBuilders.build(new StringBuilder(length + 2), "[", text, "]");
            default:
                return super.toString();
        }
    }
}
