package unnamed;

/**
 * One option of a settings drop-down (SelectableItem): the key passed on when it is chosen and
 * the label shown for it (the key's text when the label is null). For the language list the key
 * is the language tag and the label its display name.
 */
public final class LabeledValue {
    public final Object key;
    public final Object label;

    public LabeledValue(Object key, Object label) {
        this.key = key;
        this.label = label;
    }
}
