/*
 * Composable content for a popup, with the mode picked by index. Index 1 wraps an index-0 instance
 * in a keyed lambda and hands it to n88.c. Index 0 emits one layout node whose modifier carries
 * semantics and size blocks for the popup layout. That node is scaled to zero until the popup
 * position can be computed, and its child is the content read from contentState.
 */
package unnamed;

import androidx.compose.ui.window.PopupLayout;

public final class PopupContentLambda extends eh2 implements gv1 {
    public final int index;
    public final PopupLayout popupLayout;
    public final n23 contentState;

    public PopupContentLambda(PopupLayout popupLayout, n23 contentState, int index) {
        super(2);
        this.index = index;
        this.popupLayout = popupLayout;
        this.contentState = contentState;
    }

    @Override
    public final Object k(Object p1, Object p2) {
        int index = this.index;
        wc5 unit = wc5.a;
        n23 contentState = this.contentState;
        PopupLayout popupLayout = this.popupLayout;
        switch (index) {
            case 0:
                cw1 composer = (cw1) p1;
                int changed = ((Number) p2).intValue();
                // O receives bit 0 of changed and whether the low two bits differ from 2; when O
                // returns false the body is skipped and R is called instead.
                if (composer.O(1 & changed, (changed & 3) != 2)) {
                    // Remembered-value pattern: L reads the next slot, and a new value is stored
                    // with f0 only when the slot holds the empty marker lg0.a, so recompositions
                    // reuse the same block.
                    Object semanticsBlock = composer.L();
                    Object empty = lg0.a;
                    if (semanticsBlock == empty) {
                        semanticsBlock = ca.M;
                        composer.f0(semanticsBlock);
                    }
                    iy2 modifier = ae4.a(fy2.x, false, (su1) semanticsBlock);
                    // The size block captures popupLayout, so it is rebuilt whenever h reports a
                    // change in the layout as well as when the slot is empty.
                    boolean layoutChanged = composer.h(popupLayout);
                    Object sizeBlock = composer.L();
                    if (layoutChanged || sizeBlock == empty) {
                        sizeBlock = new td(popupLayout, 1);
                        composer.f0(sizeBlock);
                    }
                    iy2 sizedModifier = qq8.D(modifier, (su1) sizeBlock);
                    // hidden until the popup position can be calculated
                    float scaleX = popupLayout.getCanCalculatePosition() ? 1.0f : 0.0f;
                    // Only a zero scale adds the extra modifier; at full scale the chain is left
                    // as it is.
                    if (scaleX != 1.0f) {
                        sizedModifier = gc9.B(sizedModifier, scaleX, 0.0f, null, 520187);
                    }
                    fh0 localValue = xd.a;
                    // The content lambda is read from contentState on each run of this block and
                    // invoked as the node's child.
                    gv1 content = (gv1) contentState.getValue();
                    Object measurePolicy = composer.L();
                    if (measurePolicy == empty) {
                        measurePolicy = ob.c;
                        composer.f0(measurePolicy);
                    }
                    yu2 policy = (yu2) measurePolicy;
                    // The key hash from composer.T, together with the locals and the materialized
                    // modifier, is written into the node below.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    cj3 locals = composer.l();
                    iy2 materializedModifier = wc7.C(composer, sizedModifier);
                    gg0.e.getClass();
                    bh0 nodeFactory = fg0.b;
                    // When the composer is inserting (S), a new node is created from the factory;
                    // otherwise the existing node is reused through i0.
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    // Stores the measure policy, locals, key hash and modifier on the node before
                    // its child content runs; p(true) then closes the node.
                    fz5.K(fg0.e, composer, policy);
                    fz5.K(fg0.d, composer, locals);
                    fz5.K(fg0.f, composer, Integer.valueOf(compositeKeyHash));
                    fz5.G(composer, fg0.g);
                    fz5.K(fg0.c, composer, materializedModifier);
                    content.k(composer, 0);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            default:
                cw1 composer2 = (cw1) p1;
                int changed2 = ((Number) p2).intValue();
                if (composer2.O(1 & changed2, (changed2 & 3) != 2)) {
                    // Builds an index-0 instance over the same layout and state, wraps it with
                    // ii6.B under a fixed key, and passes it with xd.b.a(TRUE) to n88.c.
                    n88.c(xd.b.a(Boolean.TRUE), ii6.B(1022273628, new PopupContentLambda(popupLayout, contentState, 0), composer2), composer2, 56);
                } else {
                    composer2.R();
                }
                return unit;
        }
    }
}
