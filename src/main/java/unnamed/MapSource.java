/*
 * Renderable whose toMap result is declared as a Map.
 */
package unnamed;

import java.util.Map;

public interface MapSource extends Renderable {
    @Override
    Map toMap();
}
