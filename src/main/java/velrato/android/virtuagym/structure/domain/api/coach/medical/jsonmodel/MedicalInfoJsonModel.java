package velrato.android.virtuagym.structure.domain.api.coach.medical.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * One medical info entry of a club member; a field's name is its JSON key.
 */
@JsonObject
public class MedicalInfoJsonModel implements JsonModel {
    @JsonField
    public String medical_info_id;
    @JsonField
    public long member_id;
    @JsonField
    public long club_id;
    @JsonField
    public String type;
    @JsonField
    public String value;
    @JsonField
    public long timestamp_created;
    @JsonField
    public long timestamp_edit;
}
