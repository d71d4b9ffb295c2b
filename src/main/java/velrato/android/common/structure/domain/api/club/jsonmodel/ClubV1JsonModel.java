package velrato.android.common.structure.domain.api.club.jsonmodel;

import app.api.rx.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A club found by the v1 club search, with its "lat,lng" location.
 */
@JsonObject
public class ClubV1JsonModel implements JsonModel {
    @JsonField public long club_id;
    @JsonField public String name;
    @JsonField public String city;
    @JsonField public String gps_location;
    @JsonField public String logo;
}
