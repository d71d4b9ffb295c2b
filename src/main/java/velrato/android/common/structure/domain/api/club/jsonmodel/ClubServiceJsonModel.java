package velrato.android.common.structure.domain.api.club.jsonmodel;

import app.api.rx.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One service a club offers, with its label and icon.
 */
@JsonObject
public class ClubServiceJsonModel implements JsonModel {
    @JsonField public String service_id;
    @JsonField public String text;
    @JsonField public String icon;
}
