/*
 * Marker interface declaring no members beyond those of BaseListener.
 */
package unnamed;

public interface ScopedListener extends BaseListener {
}
