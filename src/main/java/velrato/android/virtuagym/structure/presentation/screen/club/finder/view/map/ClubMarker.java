/*
 * Turns a club's JSON model into a map item for clustering, keeping the model and its id and
 * parsing the location once, in the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.map;

import com.google.android.gms.maps.model.LatLng;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.clustering.ClusterItem;

/**
 * A club on the club finder map, at its "lat,lng" location (0,0 when the club has none).
 */
public class ClubMarker implements ClusterItem {

    public final ClubV1JsonModel jsonModel;
    public final long clubId;
    public final LatLng position;

    public ClubMarker(ClubV1JsonModel jsonModel) {
        this.jsonModel = jsonModel;
        this.clubId = jsonModel.club_id;
        this.position = parse(jsonModel.gps_location);
    }

    /**
     * Splits on commas and reads the first two parts, trimmed: " 52.1, 4.3" gives (52.1, 4.3). A
     * null string, fewer than two parts or non-numbers throw a RuntimeException and give (0, 0);
     * extra parts are ignored.
     */
    private static LatLng parse(String gpsLocation) {
        try {
            String[] parts = gpsLocation.split(",");
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return new LatLng(0, 0);
        }
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
