/*
 * Runs one unit of installation-ID work against an InstallationManager, chosen by variant.
 * Variants 0 and 1 both call refresh. Any other value reads the persisted entry under the shared
 * LOCK. It then either registers that entry (status 5 or 3) or refreshes its token when the
 * validator asks, and writes the result back under the same lock. Afterwards it updates cachedFid
 * for status 4 and reports failure for status 5, 2 or 1, and success otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationTask implements Runnable {
    public final int variant;
    public final InstallationManager target;

    public InstallationTask(InstallationManager target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        InstallationManager target = this.target;
        switch (variant) {
            case 0:
                target.refresh();
                return;

            case 1:
                target.refresh();
                return;

            default: {
                InstallationEntry persistedId;
                // Store reads and writes both happen under the class-wide LOCK, each preceded by
                // ensureActive and with a ServiceHandle held for the duration.
                synchronized (InstallationManager.LOCK) {
                    AppHandle config = target.app;
                    config.ensureActive();
                    ServiceHandle context = ServiceHandle.acquire(config.context);
                    try {
                        persistedId = target.store.read();
                    } finally {
                        // Released in finally so a throwing read still releases it; the null check
                        // skips release when no handle came back.
                        if (context != null) context.release();
                    }
                }

                InstallationEntry iidObj;
                // Registration and token refresh run between the two locked blocks, so LOCK is not
                // held while they execute.
                try {
                    boolean isAuthKey = persistedId.status == 5;
                    boolean isFIDNotSet = persistedId.status == 3;
                    if (isAuthKey || isFIDNotSet) {
                        iidObj = target.registerInstallation(persistedId);
                    } else {
                        // When the validator declines a refresh, the run ends with nothing written
                        // and no success or failure reported.
                        if (!target.validator.shouldRefresh(persistedId)) {
                            return;
                        }
                        iidObj = target.refreshToken(persistedId);
                    }
                } catch (FirebaseInstallationsException e) {
                    // Only FirebaseInstallationsException is caught; it is reported, and the store
                    // keeps the previous entry because the write below is skipped.
                    target.notifyFailure(e);
                    return;
                }

                synchronized (InstallationManager.LOCK) {
                    AppHandle config = target.app;
                    config.ensureActive();
                    ServiceHandle context = ServiceHandle.acquire(config.context);
                    try {
                        target.store.write(iidObj);
                    } finally {
                        if (context != null) context.release();
                    }
                }

                // Listeners and cachedFid are accessed under the manager's own monitor, separate
                // from LOCK.
                synchronized (target) {
                    if (!target.listeners.isEmpty() && !TextUtils.equals(persistedId.fid, iidObj.fid)) {
                        Iterator iterator = target.listeners.iterator();
                        boolean hasNext = iterator.hasNext();
                        if (hasNext) {
                            // A registered listener can never be notified here
                            if (iterator.next() == null) {
                                throw new NullPointerException();
                            }
                            throw new ClassCastException();
                        }
                    }
                }

                if (iidObj.status == 4) {
                    String fid = iidObj.fid;
                    synchronized (target) {
                        target.cachedFid = fid;
                    }
                }

                // Reads the status of the entry just written, so a status-5 result is stored first
                // and only then reported as failure.
                int state = iidObj.status;
                if (state == 5) {
                    target.notifyFailure(new FirebaseInstallationsException());
                    return;
                }
                // Status 2 or 1 fails with an IOException carrying the retry message, after the
                // entry has already been stored.
                if (state == 2 || state == 1) {
                    target.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                target.notifySuccess(iidObj);
                return;
            }
        }
    }
}
