/*
 * ContentObserver that forwards each change notification, delivered through the given Handler, to
 * listener.onContentChanged; selfChange is ignored, and resolver and uri are only stored.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver extends ContentObserver {
    public final ChangeListener listener;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriChangeObserver(ChangeListener listener, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.listener = listener;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.listener.onContentChanged();
    }
}
