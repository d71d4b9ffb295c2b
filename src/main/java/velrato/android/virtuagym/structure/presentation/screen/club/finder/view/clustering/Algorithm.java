package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The items of a {@link ClusterManager} in the order they were added, grouped by distance: at a
 * zoom level, each item not yet taken starts a cluster with every free item less than
 * {@link #MAX_DISTANCE_DP} away on screen. Callers hold the manager's lock while they change it.
 */
public class Algorithm<T extends ClusterItem> {

    public static final int MAX_DISTANCE_DP = 100;

    private final List<T> items = new ArrayList<>();

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    /** Removes the item at this place in the order of adding. */
    public void removeItem(int index) {
        items.remove(index);
    }

    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    public List<Cluster<T>> getClusters(float zoom) {
        double worldSize = 256 * Math.pow(2, zoom);
        double span = MAX_DISTANCE_DP / worldSize;
        List<Cluster<T>> clusters = new ArrayList<>();
        boolean[] taken = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            if (taken[i]) {
                continue;
            }
            T candidate = items.get(i);
            double[] center = toPoint(candidate.getPosition());
            Cluster<T> cluster = new Cluster<>(candidate.getPosition());
            for (int j = i; j < items.size(); j++) {
                double[] point = toPoint(items.get(j).getPosition());
                if (!taken[j] && Math.abs(point[0] - center[0]) <= span && Math.abs(point[1] - center[1]) <= span) {
                    taken[j] = true;
                    cluster.getItems().add(items.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** Web Mercator position in [0, 1] from the west and the north. */
    private static double[] toPoint(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        double x = position.longitude / 360 + 0.5;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[] {x, y};
    }
}
