// Stand-in for Google Play services' Api: names a service a GoogleApiClient uses, with options of
// type O (only Google sign-in here).
package com.google.android.gms.common.api;

public final class Api<O> {
}
