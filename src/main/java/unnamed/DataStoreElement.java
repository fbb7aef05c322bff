/*
 * Forms a chain of context elements, each holding one data store and a link to the enclosing
 * element. updateData walks this chain toward the root and fails if any element already holds the
 * store being updated, which catches a nested update of the same store. The other context methods
 * delegate to shared gv5 helpers.
 */
package unnamed;

public final class DataStoreElement implements jo0 {
    public final DataStoreElement parent;
    public final nv0 data;

    public DataStoreElement(DataStoreElement parent, nv0 data) {
        this.parent = parent;
        this.data = data;
    }

    @Override // unnamed.jo0
    public final lo0 E(lo0 context) {
        return gv5.J(this, context);
    }

    @Override // unnamed.jo0
    public final jo0 F(ko0 key) {
        return gv5.y(this, key);
    }

    // Walks up the chain of enclosing elements and rejects a nested update of the same store.
    public final void updateData(nv0 newData) {
        // The comparison is by identity. A different store at this level passes the check up to
        // the parent, and reaching the root without a match returns normally.
        if (this.data != newData) {
            DataStoreElement parent = this.parent;
            if (parent != null) {
                parent.updateData(newData);
            }
            return;
        }
        // This is reached only when an element in the chain holds this exact store.
        c.m("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override // unnamed.jo0
    public final ko0 getKey() {
        return mq2.U;
    }

    @Override // unnamed.jo0
    public final Object r(gv1 operation, Object initial) {
        return operation.k(initial, this);
    }

    @Override // unnamed.jo0
    public final lo0 t(ko0 key) {
        return gv5.H(this, key);
    }
}
