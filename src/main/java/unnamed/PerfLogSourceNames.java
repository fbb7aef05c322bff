/*
 * Channel factory that names its log source class and holds a read-only table from numeric
 * log-source ids to their names.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** LogSourceNames class. */
public final class PerfLogSourceNames extends ChannelFactory {

  public static PerfLogSourceNames instance = null;

  public static final Map SOURCE_NAMES;

  static {
    Map arrayMap = new ArrayBackedMap();
    arrayMap.put(461L, "FIREPERF_AUTOPUSH");
    arrayMap.put(462L, "FIREPERF");
    arrayMap.put(675L, "FIREPERF_INTERNAL_LOW");
    arrayMap.put(676L, "FIREPERF_INTERNAL_HIGH");
    // Wrapped as unmodifiable, so any put on SOURCE_NAMES throws UnsupportedOperationException.
    SOURCE_NAMES = Collections.unmodifiableMap(arrayMap);
  }

  @Override
  public final String getLogSourceName() {
    return "com.google.firebase.perf.LogSourceName";
  }
}
