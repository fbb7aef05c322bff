/*
 * Reads the global animator duration scale setting through the given resolver, and returns 1.0
 * when the setting is not defined.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public final class AnimatorScale {

  public static float getAnimatorDurationScale(ContentResolver contentResolver) {
    return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F);
  }
}
