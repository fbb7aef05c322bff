/*
 * View contract for setting expansion and for showing only while expanded.
 */
package unnamed;

public interface ExpandableView extends ViewBase {
    void setExpanded(boolean expanded);

    void setOnlyShowWhenExpanded(boolean onlyShowWhenExpanded);
}
