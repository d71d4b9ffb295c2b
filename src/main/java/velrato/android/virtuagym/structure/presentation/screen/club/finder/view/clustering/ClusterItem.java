package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Something shown on the map at a position, alone or in a cluster.
 */
public interface ClusterItem {
    LatLng getPosition();
}
