// Stand-in for Play services' authorization client options (Play services auth is not served
// here): none are set.
package com.google.android.gms.auth.api.identity;

public final class AuthorizationOptions {
}
