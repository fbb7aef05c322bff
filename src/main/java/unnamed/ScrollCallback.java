/*
 * Receives scroll state changes, and scroll progress as an offset together with a height.
 */
package unnamed;

public interface ScrollCallback {
	void onStateChanged (int state);
	void onScroll (float offset, int height);
}
