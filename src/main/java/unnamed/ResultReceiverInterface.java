/*
 * Binder interface holding only a descriptor string, with dollar signs turned into dots.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
