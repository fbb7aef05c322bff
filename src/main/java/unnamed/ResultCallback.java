/*
 * Binder interface that hands one result Bundle to onCallbackResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onCallbackResult(Bundle bundle);
}
