/*
 * Adds click signals to an ad click URI. appendClickSignals asks the helper's collector for a
 * signal string, and appendParameter inserts it. For DoubleClick hosts it goes into the
 * ";"-separated path, otherwise into the query, and in both forms it is placed ahead of any adurl
 * part so that part stays last. Invalid URI states are reported as zzbax.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzbax;

public final class UriParamAppender {
    public final ClickSignalsHolder helper;

    public UriParamAppender(ClickSignalsHolder helper) {
        this.helper = helper;
    }

    public final Uri appendClickSignals(Uri url, Context context, View view, Activity activity) throws zzbax {
        try {
            // The collector gets the context, view and activity plus a value read from the URI's
            // query; android.net.Uri throws UnsupportedOperationException for non-hierarchical
            // URIs, and that becomes zzbax.
            return appendParameter(url, this.helper.collector.getClickSignals(context, url.getQueryParameter(""), view, activity));
        } catch (UnsupportedOperationException unused) {
            throw new zzbax("Provided Uri is not in a valid state");
        }
    }

    public static final Uri appendParameter(Uri url, String clickSignals) throws zzbax {
        try {
            // DoubleClick links carry their parameters in the ';'-separated path instead of the query
            doubleClick:
            {
                if (url != null) {
                    try {
                        String host = url.getHost();
                        String path = url.getPath();
                        // The path form applies only to the ad.doubleclick.net host with a
                        // non-null path containing ";"; any other URI falls through to the query
                        // form.
                        if (host == null || !host.equals("ad.doubleclick.net") || path == null) {
                            break doubleClick;
                        }
                        if (!path.contains(";")) {
                            break doubleClick;
                        }
                    } catch (NullPointerException unused) {
                        // A NullPointerException while reading the host or path also falls back to
                        // the query form.
                        break doubleClick;
                    }
                    if (url.toString().contains("")) {
                        throw new zzbax("Parameter already exists: dc_ms");
                    }
                    String uri = url.toString();
                    // If ";adurl" is present, the signal segment, ending in ";", goes right after
                    // that ";"; for "p;k=v;adurl=x" the cut falls after "p;k=v;".
                    int adUrlIndex = uri.indexOf(";adurl");
                    if (adUrlIndex != -1) {
                        return Uri.parse(new StringBuilder(uri.substring(0, adUrlIndex + 1)).append("").append(clickSignals).append(";").append(uri.substring(adUrlIndex + 1, uri.length())).toString());
                    }
                    String encodedPath = url.getEncodedPath();
                    if (encodedPath == null) {
                        throw new UnsupportedOperationException();
                    }
                    // Otherwise the segment goes just after the encoded path, before any query or
                    // fragment, at the first place the path text occurs in the string.
                    int pathEndIndex = uri.indexOf(encodedPath) + encodedPath.length();
                    return Uri.parse(new StringBuilder(uri.substring(0, pathEndIndex)).append("").append(clickSignals).append(";").append(uri.substring(pathEndIndex, uri.length())).toString());
                }
            }
            if (url.getQueryParameter("") != null) {
                throw new zzbax("Query parameter already exists: ms");
            }
            String uri = url.toString();
            // "&adurl" is searched first, then "?adurl", and the segment goes just after that
            // separator followed by "&"; for "x?a=1&adurl=y" the cut falls after "x?a=1&".
            int adUrlIndex = uri.indexOf("&adurl");
            if (adUrlIndex == -1) {
                adUrlIndex = uri.indexOf("?adurl");
            }
            if (adUrlIndex != -1) {
                return Uri.parse(new StringBuilder(uri.substring(0, adUrlIndex + 1)).append("").append(clickSignals).append("&").append(uri.substring(adUrlIndex + 1, uri.length())).toString());
            }
            // Without adurl, Uri.Builder appends the parameter at the end and encodes it.
            return url.buildUpon().appendQueryParameter("", clickSignals).build();
        } catch (UnsupportedOperationException unused2) {
            throw new zzbax("Provided Uri is not in a valid state");
        }
    }
}
