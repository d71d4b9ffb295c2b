package velrato.android.virtuagym.structure.domain.api.coach.note.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * A coach's note on a club member; a field's name is its JSON key.
 */
@JsonObject
public class MemberNoteJsonModel implements JsonModel {
    @JsonField
    public Long note_id;
    @JsonField
    public long member_id;
    @JsonField
    public long club_id;
    @JsonField
    public String note_text;
    @JsonField
    public String note_type;
    @JsonField
    public long timestamp_edit;
    @JsonField
    public int deleted;
}
