/*
 * Android IInterface callback that delivers an event string with its data.
 */
package unnamed;

import android.os.IInterface;

public interface EventCallback extends IInterface {
  void onEvent(String event, String data);
}
