/*
 * A supplier whose selector picks what invoke computes from a TrackState. Selector 0 tells whether
 * an active item exists, 1 returns the current layout, 2 and 3 compute main-axis positions from
 * the anchor item, and any other selector returns the orientation.
 */
package unnamed;

public final class ValueProvider
        extends FloatSupplierImpl
        implements Disposable {
    public final int selector;
    public final TrackState manager;

    public ValueProvider(final TrackState owner, final int selector) {
        super(0);
        this.selector = selector;
        this.manager = owner;
    }

    @Override
    public final Object invoke() {
        final int i = this.selector;
        float valuex = 0.0f;
        final TrackState selectionManager = this.manager;
        switch (i) {
            case 0: {
                final ObservableState state = (ObservableState) selectionManager.activeItem;
                // true when an active item is set and false when it is null.
                final boolean value = state.getValue() != null;
                return value;
            }
            case 1: {
                return selectionManager.layoutSource.current();
            }
            case 2: {
                final ItemBounds state1 = selectionManager.anchorItem();
                if (state1 != null) {
                    final ViewportInfo key = (ViewportInfo) selectionManager.layoutSource.current().info;
                    final long measureCursorOffset1;
                    // The viewport size packs one dimension in the high 32 bits and the other in
                    // the low 32 bits; ordinal 0 takes the low half and ordinal 1 the high half.
                    switch (key.orientation.ordinal()) {
                        case 0: {
                            measureCursorOffset1 = key.viewportSize() & 4294967295L;
                            break;
                        }
                        case 1: {
                            measureCursorOffset1 = key.viewportSize() >> 32;
                            break;
                        }
                        default: {
                            Errors.unreachable();
                            return null;
                        }
                    }
                    final int length = (int) measureCursorOffset1;
                    final long offset = state1.offset();
                    // The result is the viewport length minus the anchor's main-axis offset minus
                    // 1; a length of 1000 and an offset of 200 give 799.
                    valuex = length - Axes.mainAxis(SharedUtils.packInts((int) (offset >> 32), (int) (offset & 4294967295L)), selectionManager.orientation()) - 1.0f;
                }
                // With no anchor item the result stays 0.
                return Float.valueOf(valuex);
            }
            case 3: {
                final ItemBounds call1 = selectionManager.anchorItem();
                if (call1 != null) {
                    final long offset = call1.offset();
                    // The offset's two halves are unpacked and repacked, then the component along
                    // the current orientation's main axis is taken.
                    final float cachedResult2 = Axes.mainAxis(SharedUtils.packInts((int) (offset >> 32), (int) (offset & 4294967295L)), selectionManager.orientation());
                    final long end = call1.size();

                    final int position3;
                    // The size is split the same way as the viewport: ordinal 0 takes the low 32
                    // bits and ordinal 1 the high 32 bits.
                    switch (selectionManager.orientation().ordinal()) {
                        case 0: {
                            position3 = (int) (end & 4294967295L);
                            break;
                        }
                        case 1: {
                            position3 = (int) (end >> 32);
                            break;
                        }
                        default: {
                            Errors.unreachable();
                            return null;
                        }
                    }
                    // The anchor's main-axis offset plus its size minus 1; an offset of 200 and a
                    // size of 50 give 249.
                    valuex = cachedResult2 + position3 - 1.0f;
                }
                // With no anchor item the result stays 0.
                return Float.valueOf(valuex);
            }
            default:
                return selectionManager.orientation();
        }
    }

}
