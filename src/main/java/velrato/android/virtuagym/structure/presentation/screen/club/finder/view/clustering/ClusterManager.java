package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Shows the items of its {@link Algorithm} on a map as markers: one per lone item, one per
 * cluster. {@link #cluster()} works the markers out again for the current zoom; a tap on a
 * marker goes to the item or cluster listener. Set it as the map's camera and marker listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** True when the tap is handled (the map then does nothing more with it). */
        boolean onClusterItemClick(T item, Marker marker);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public final Algorithm<T> algorithm = new Algorithm<>();
    public final ReadWriteLock algorithmLock = new ReentrantReadWriteLock();

    protected final Context context;
    protected final GoogleMap map;
    private final Map<Marker, Cluster<T>> markers = new LinkedHashMap<>();
    private OnClusterItemClickListener<T> itemClickListener;
    private OnClusterClickListener<T> clusterClickListener;
    private T selectedItem;
    private int nextMarkerId;

    public ClusterManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    /** The item of the marker stays a lone marker with the selected icon when reclustered; null drops it. */
    public void markSelected(Marker marker) {
        Cluster<T> cluster = markers.get(marker);
        selectedItem = cluster != null && cluster.getSize() == 1 ? cluster.getItems().get(0) : null;
    }

    /** The markers on the map now, in the order of the clusters. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers.keySet());
    }

    public void cluster() {
        List<Cluster<T>> clusters;
        algorithmLock.readLock().lock();
        try {
            clusters = algorithm.getClusters(map.getCameraPosition().zoom);
        } finally {
            algorithmLock.readLock().unlock();
        }
        Map<T, Marker> loneMarkers = new LinkedHashMap<>();
        for (Map.Entry<Marker, Cluster<T>> entry : markers.entrySet()) {
            if (entry.getValue().getSize() == 1) {
                loneMarkers.put(entry.getValue().getItems().get(0), entry.getKey());
            }
        }
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            if (selectedItem != null && cluster.getSize() > 1 && cluster.getItems().remove(selectedItem)) {
                Cluster<T> selected = new Cluster<>(selectedItem.getPosition());
                selected.getItems().add(selectedItem);
                addMarker(selected, loneMarkers);
                // The rest moves to the position of its own first item.
                Cluster<T> rest = new Cluster<>(cluster.getItems().get(0).getPosition());
                rest.getItems().addAll(cluster.getItems());
                cluster = rest;
            }
            addMarker(cluster, loneMarkers);
        }
    }

    /** A lone item keeps its marker (and so the marker's id) from one clustering to the next. */
    private void addMarker(Cluster<T> cluster, Map<T, Marker> loneMarkers) {
        Marker marker = cluster.getSize() == 1 ? loneMarkers.get(cluster.getItems().get(0)) : null;
        if (marker == null) {
            marker = new Marker("m" + nextMarkerId++, cluster.getPosition());
        }
        boolean selected = cluster.getSize() == 1 && cluster.getItems().get(0) == selectedItem;
        marker.setIcon(BitmapDescriptorFactory.fromResource(selected ? R.drawable.club_marker_selected : R.drawable.club_marker_default));
        markers.put(marker, cluster);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(cluster.getItems().get(0), marker);
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }
}
