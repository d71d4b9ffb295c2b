// Stand-in for Play services' GooglePlayServicesUtil (com.google.android.gms.common.GooglePlayServicesUtil): the old static form of the availability check.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
