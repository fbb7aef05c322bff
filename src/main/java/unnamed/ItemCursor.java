/*
 * Cursor that walks the items of one NodeArray by position and uses each index's decimal string as
 * its key. The count is fixed at construction, and currentIndex starts at -1 so the first
 * nextIndex returns 0.
 */
package unnamed;

public final class ItemCursor extends NodeCursor {

    public final NodeArray array;

    public final int size;

    public int currentIndex;

    public ItemCursor(TreeConfig treeConfig, NodeArray nodeArray) {
        treeConfig.getClass();
        super(treeConfig, null);
        this.array = nodeArray;
        this.size = nodeArray.items.size();
        this.currentIndex = -1;
    }

    @Override
    public final String keyAt(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return String.valueOf(i);
    }

    @Override
    public final TreeNode getNodeAt(String str) {
        str.getClass();
        // A key that is not a decimal integer throws NumberFormatException.
        return (TreeNode) this.array.items.get(Integer.parseInt(str));
    }

    @Override
    public final int nextIndex(ElementDescriptor descriptor) {
        descriptor.getClass();
        int index = this.currentIndex;
        // Returns -1 once the last index is handed out, e.g. after 2 with three items.
        if (index >= this.size - 1) {
            return -1;
        }
        int i = index + 1;
        this.currentIndex = i;
        return i;
    }

    @Override
    public final TreeNode getRoot() {
        return this.array;
    }
}
