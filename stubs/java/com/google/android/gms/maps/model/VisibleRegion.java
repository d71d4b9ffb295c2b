// Stand-in for Play services' VisibleRegion (com.google.android.gms.maps.model.VisibleRegion): the bounds of what the map shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
