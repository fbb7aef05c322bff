/*
 * Holds one ItemValue in a final field set at construction.
 */
package unnamed;

public final class ItemHolder {
    public final ItemValue item;

    public ItemHolder(ItemValue item) {
        this.item = item;
    }
}
