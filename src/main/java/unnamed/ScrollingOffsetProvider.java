/*
 * Marker interface declaring no members beyond those of OffsetSource.
 */
package unnamed;

public interface ScrollingOffsetProvider extends OffsetSource {
}
