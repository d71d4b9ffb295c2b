package velrato.android.common.structure.domain.api.club.jsonmodel;

import app.api.rx.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One opening period of a club: day of the week and "HH:mm:ss" start and end times.
 */
@JsonObject
public class ClubNordaRioJsonModel implements JsonModel {
    @JsonField public int day;
    @JsonField public String start;
    @JsonField public String end;
}
