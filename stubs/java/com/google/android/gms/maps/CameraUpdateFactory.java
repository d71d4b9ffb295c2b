// Stand-in for Play services' CameraUpdateFactory (com.google.android.gms.maps.CameraUpdateFactory): the camera updates the tree asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, map) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, map) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /** Moves the centre by the given pixels (positive x east, positive y south). */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((current, map) -> {
            double[] center = map.toPixels(current.target, current.zoom);
            LatLng target = map.fromPixels(center[0] + xPixel, center[1] + yPixel, current.zoom);
            return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        });
    }
}
