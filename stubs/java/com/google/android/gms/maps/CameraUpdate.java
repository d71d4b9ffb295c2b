// Stand-in for Play services' CameraUpdate (com.google.android.gms.maps.CameraUpdate): a change of camera position, worked out against the map's current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, GoogleMap map);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, GoogleMap map) {
        return change.apply(current, map);
    }
}
