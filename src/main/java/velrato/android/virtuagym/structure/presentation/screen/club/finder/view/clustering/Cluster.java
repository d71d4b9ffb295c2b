package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items close together on the map at the current zoom, shown as one marker at the position of
 * the first.
 */
public class Cluster<T extends ClusterItem> {

    private final LatLng position;
    private final List<T> items = new ArrayList<>();

    public Cluster(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }
}
