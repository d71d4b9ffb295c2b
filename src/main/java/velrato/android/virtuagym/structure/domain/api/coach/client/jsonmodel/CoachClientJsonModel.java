package velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * A client of the coach; a field's name is its JSON key.
 */
@JsonObject
public class CoachClientJsonModel implements JsonModel {
    @JsonField
    public Long user_id;
    @JsonField
    public Long member_id;
    @JsonField
    public long club_id;
    @JsonField
    public int active;
    @JsonField
    public String firstname;
    @JsonField
    public String lastname;
    @JsonField
    public String email;
}
