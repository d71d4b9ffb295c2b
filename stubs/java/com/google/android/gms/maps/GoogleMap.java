// Stand-in for Play services' GoogleMap (com.google.android.gms.maps.GoogleMap): nothing is drawn; it keeps the camera position, applies camera updates at once (no animation) and tells the camera listener, and works out the visible region from the camera and its view's size in Web Mercator.
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

public class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** Kept only: no markers are drawn, so none can be tapped. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, this);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection();
    }

    /** Size of the map view in pixels; the screen size while the view is not laid out. */
    private int[] viewSize() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        return new int[] {width, height};
    }

    /** Width of the whole world in pixels at a zoom level (256 dp tiles). */
    double worldSize(float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /** World pixel coordinates of a point: x from west, y from north. */
    double[] toPixels(LatLng point, float zoom) {
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(point.latitude));
        double x = (point.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    LatLng fromPixels(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    public static final class UiSettings {
        private boolean mapToolbarEnabled = true;

        public boolean isMapToolbarEnabled() {
            return mapToolbarEnabled;
        }

        public void setMapToolbarEnabled(boolean enabled) {
            mapToolbarEnabled = enabled;
        }
    }

    public final class Projection {
        public VisibleRegion getVisibleRegion() {
            int[] size = viewSize();
            float zoom = cameraPosition.zoom;
            double[] center = toPixels(cameraPosition.target, zoom);
            LatLng southwest = fromPixels(center[0] - size[0] / 2.0, center[1] + size[1] / 2.0, zoom);
            LatLng northeast = fromPixels(center[0] + size[0] / 2.0, center[1] - size[1] / 2.0, zoom);
            return new VisibleRegion(new LatLngBounds(southwest, northeast));
        }
    }
}
