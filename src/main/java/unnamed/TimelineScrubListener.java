/*
 * Turns a drag of the cursor handle into selection updates for a SelectionController. On start it
 * records the handle's decorated position as the origin and marks the cursor as dragging. Each
 * drag step adds to a running total, maps origin plus total to a text index and, when that index
 * differs from the selection, emits a collapsed selection there. Stop and release clear the
 * dragging state.
 */
package unnamed;

public final class TimelineScrubListener
        implements DragObserver {

    public final SelectionController owner;

    public TimelineScrubListener(final SelectionController owner) {
        this.owner = owner;
    }

    /**
     * Without a layout state or a layout result nothing happens, so dragStart and the dragging
     * markers keep their old values.
     */
    @Override
    public final void onStart(final long theta, final PointerKind call) {
        final SelectionController owner = this.owner;
        // The cursor anchor as a packed position, converted into decoration coordinates before it
        // becomes the drag origin.
        final long time = PositionUtils.toPacked(owner.cursorAnchor(true));
        final TextLayoutState state = owner.layoutState;
        if (state != null) {
            final LayoutResultProxy progress = state.layoutResult();
            if (progress != null) {
                final long newTime = progress.toDecorationOffset(time);
                owner.dragStart = newTime;
                final PointOffset newPos3 = new PointOffset(newTime);
                final ObservableState livedata = (ObservableState) owner.dragPosition;
                livedata.setValue(newPos3);
                // Resetting the total makes later movement measured from this origin, since the
                // handle position is dragStart plus dragTotal.
                owner.dragTotal = 0L;
                final ObservableState livedata1 = (ObservableState) owner.draggingHandle;
                livedata1.setValue(HandleKind.Cursor);
                // The toolbar is hidden for the drag.
                owner.showToolbar(false);
            }
        }
    }

    @Override
    public final void onStop() {
        final SelectionController owner = this.owner;
        // Stop and release clear the same two states in the same order, so both end a drag
        // identically.
        final ObservableState livedata = (ObservableState) owner.draggingHandle;
        livedata.setValue(null);
        final ObservableState livedata1 = (ObservableState) owner.dragPosition;
        livedata1.setValue(null);
    }

    @Override
    public final void onRelease() {
        final SelectionController owner = this.owner;
        final ObservableState livedata = (ObservableState) owner.draggingHandle;
        livedata.setValue(null);
        final ObservableState livedata1 = (ObservableState) owner.dragPosition;
        livedata1.setValue(null);
    }

    @Override
    public final void onPress() {
    }

    @Override
    public final void onDrag(final long dragDistance) {
        final SelectionController owner = this.owner;
        // The movement is added before the layout checks, so steps made while no layout result
        // exists still count toward the position.
        owner.dragTotal = PointOffset.plus(owner.dragTotal, dragDistance);
        final TextLayoutState state = owner.layoutState;
        if (state != null) {
            final LayoutResultProxy progress = state.layoutResult();
            if (progress != null) {
                // The position is the origin plus total movement, not plus this step alone; steps
                // of 5 and then 3 along one axis put the handle 8 from the start.
                final long newPos = PointOffset.plus(owner.dragStart, owner.dragTotal);
                final PointOffset newPos3 = new PointOffset(newPos);
                final ObservableState livedata = (ObservableState) owner.dragPosition;
                livedata.setValue(newPos3);
                final OffsetTranslator ld = owner.offsetTranslator;
                final PointOffset current = owner.currentDragPosition();
                // The point maps to a layout offset, which offsetTranslator turns back into an
                // index in the original text.
                final int index = ld.toOriginal(progress.offsetForPosition(current.packed, true));
                // Equal start and end make a collapsed cursor at that index.
                final long newRange = RangeUtils.rangeOf(index, index);
                // Only a changed selection fires the callback and haptics, so moving within one
                // character position stays silent.
                if (!SelectionRange.same(newRange, owner.currentValue().selection)) {
                    final TextLayoutState state1 = owner.layoutState;
                    // haptic tick only when there is no layout state or it is in touch mode
                    if (state1 == null || (Boolean) ((ObservableState) state1.touchMode).getValue()) {
                        final HapticSource tickProvider1 = owner.haptics;
                        if (tickProvider1 != null) {
                            final PlatformHaptics tickProvider3 = (PlatformHaptics) tickProvider1;
                            tickProvider3.perform(9);
                        }
                    }
                    // The new value keeps the current text and replaces only the selection.
                    owner.onValueChange.accept(SelectionController.withSelection(owner.currentValue().text, newRange));
                    // Records the emitted range as the previous selection.
                    owner.previousSelection = new SelectionRange(newRange);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}
