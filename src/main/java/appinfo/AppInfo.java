package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** The app's version and the device it runs on, in one line. */
public final class AppInfo {
    private final Context context;

    public AppInfo(Context context) {
        this.context = context;
    }

    /** Banner ads are shown in this app. */
    public final boolean isAdsEnabled() {
        return true;
    }

    /** Premium is a purchase, and the app has no billing here: it answers as unpaid. */
    public final boolean isPremium() {
        return false;
    }

    public final String getInfo() {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        return "version " + version + ", Android " + Build.VERSION.SDK_INT + ", " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
