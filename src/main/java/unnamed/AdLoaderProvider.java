/*
 * Contract for obtaining an AdLoader from either an Activity or a general Context, with options
 * supplied by the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoaderProvider {
    AdLoader createActivityLoader(Activity activity, LoaderOptions adLoaderOptions);

    AdLoader createContextLoader(Context context, LoaderOptions adLoaderOptions);
}
