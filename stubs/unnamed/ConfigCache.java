// Stand-in for one of Firebase Remote Config's value sets (activated or defaults; not served here):
// the values by key, as strings.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCache {
    public final Map<String, String> values = new HashMap<>();

    public final ConfigCache getLoaded() {
        return this;
    }
}
