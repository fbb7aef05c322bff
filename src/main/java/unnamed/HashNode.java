/*
 * A map entry node with tree links (parent, left, nextSibling), a height that starts at 1, and
 * next and prev links in a circular doubly linked list. The no-argument constructor makes a
 * self-linked list header with a null key.
 */
package unnamed;

import java.util.Map;

public final class HashNode implements Map.Entry {
    public HashNode left;
    public final Object key;
    public Object value;
    public int height;
    public HashNode next;
    public HashNode prev;
    public HashNode nextSibling;
    public HashNode parent;

    /**
     * Splices the node between hashNode2 and hashNode3, so both must be non-null; for a lone
     * header H passed twice, the result is H <-> node <-> H.
     */
    public HashNode(HashNode hashNode, Object obj, HashNode hashNode2, HashNode hashNode3) {
        this.parent = hashNode;
        this.key = obj;
        this.height = 1;
        this.prev = hashNode2;
        this.next = hashNode3;
        hashNode3.prev = this;
        hashNode2.next = this;
    }

    public HashNode() {
        this.key = null;
        this.next = this;
        this.prev = this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.key;
        // Equal to any Map.Entry whose key and value are both equal, with null matching null, as
        // the Map.Entry contract requires.
        if (obj2 == null ? entry.getKey() == null : obj2.equals(entry.getKey())) {
            Object obj3 = this.value;
            if (obj3 == null ? entry.getValue() == null : obj3.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, with null counting as 0, as Map.Entry specifies; a key
        // and value with the same hash give 0.
        int i;
        Object obj = this.key;
        int i2 = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        Object obj2 = this.value;
        if (obj2 != null) {
            i2 = obj2.hashCode();
        }
        return i ^ i2;
    }

    @Override
    public final Object setValue(Object obj) {
        // A null value is rejected with NullPointerException and leaves the entry unchanged;
        // otherwise the old value is returned.
        if (obj != null) {
            Object obj2 = this.value;
            this.value = obj;
            return obj2;
        }
        throw new NullPointerException("value == null");
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // The builder is sized exactly for the key, the "=" sign and the value.
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        return sb.append(valueOf).append("=").append(valueOf2).toString();
    }
}
