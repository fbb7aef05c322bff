/*
 * A GroupedMap whose asMap returns the inherited backing field as is. DEFAULT pairs
 * BackingMap.DEFAULT with a size of 0.
 */
package unnamed;

import java.util.Map;

public final class ConstantMap extends GroupedMap {

    public static final ConstantMap DEFAULT = new ConstantMap(BackingMap.DEFAULT, 0);

    public ConstantMap(BackingMap map, int size) {
        super(map, size);
    }

    @Override
    public final Map asMap() {
        return backing;
    }
}
