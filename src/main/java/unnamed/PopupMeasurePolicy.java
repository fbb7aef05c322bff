/*
 * Measure policy for a popup. It asks the layout algorithm for the popup size under the incoming
 * constraints, and the algorithm fills a map of child placement coordinates. The policy then
 * reports that size along with a vd1 placement block built from the same map. Both kinds measure
 * the same way and differ only in the tag passed to vd1.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class PopupMeasurePolicy implements yu2 {
    public final int kind;
    public final n23 widthState;
    public final hv2 layoutAlgorithm;
    public final al0 constraints;
    public final n23 heightState;

    public PopupMeasurePolicy(n23 widthState, hv2 layoutAlgorithm, al0 constraints, n23 heightState, int kind) {
        this.kind = kind;
        this.widthState = widthState;
        this.layoutAlgorithm = layoutAlgorithm;
        this.constraints = constraints;
        this.heightState = heightState;
    }

    @Override  // unnamed.yu2
    public final zu2 c(av2 measure, List children, long inheritedConstraints) {
        int kind = this.kind;
        ya1 alignmentLines = ya1.x;
        hv2 layoutAlgorithm = this.layoutAlgorithm;
        qp4 heightState = this.heightState;
        qp4 popupWidth = this.widthState;
        switch (kind) {
            case 0:
                // A fresh map for each measure pass, so placement uses positions computed in this
                // pass and never stale ones.
                LinkedHashMap childrenPlacementCoordinates = new LinkedHashMap();
                popupWidth.getValue();
                long popupRectSize = layoutAlgorithm.f(inheritedConstraints, measure.getLayoutDirection(), this.constraints, children, childrenPlacementCoordinates);
                heightState.getValue();
                // the packed size holds the width in the high and the height in the low 32 bits
                return measure.I((int) (popupRectSize >> 32), (int) (popupRectSize & 4294967295L), alignmentLines, new vd1(layoutAlgorithm, children, childrenPlacementCoordinates, 0));
            // Same steps as kind 0. For example, a packed size of 200 << 32 | 80 splits into width
            // 200 (the shift by 32) and height 80 (the low-32-bit mask).
            default:
                LinkedHashMap childrenPlacementCoordinates2 = new LinkedHashMap();
                popupWidth.getValue();
                long popupRectSize2 = layoutAlgorithm.f(inheritedConstraints, measure.getLayoutDirection(), this.constraints, children, childrenPlacementCoordinates2);
                heightState.getValue();
                return measure.I((int) (popupRectSize2 >> 32), (int) (popupRectSize2 & 4294967295L), alignmentLines, new vd1(layoutAlgorithm, children, childrenPlacementCoordinates2, 1));
        }
    }
}
