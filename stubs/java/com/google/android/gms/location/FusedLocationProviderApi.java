// Stand-in for Play services' FusedLocationProviderApi (com.google.android.gms.location.FusedLocationProviderApi).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    /** The newest last-known fix, or null when there is none or location permission is missing. */
    Location getLastLocation(GoogleApiClient client);
}
