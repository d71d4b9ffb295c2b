// Stand-in for Play services' BitmapDescriptor (com.google.android.gms.maps.model.BitmapDescriptor): names the drawable a marker shows.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
