/*
 * A key made of an inner key plus an index; it equals only another IndexedKey with an equal inner
 * key and the same index.
 */
package unnamed;

public final class IndexedKey
        extends ComposeUtils2 {
    public final int index;
    public final ComposeUtils2 inner;

    public IndexedKey(final ComposeUtils2 inner, final int index) {
        this.inner = inner;
        this.index = index;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof IndexedKey) {
            final IndexedKey k = ((IndexedKey) obj);
            return k.inner.equals(inner) && k.index == index;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the inner key's hash plus 31 times the index; for example, index 2 adds 62.
        return inner.hashCode() + 31 * index;
    }
}
