/*
 * Builds the JSON body for a member note create or update, and leaves it empty when the member has
 * no remote id.
 */
package member.note.body;

import app.api2.OptionalJsonObject;
import app.data.common.ApiClientHelper;
import app.data.common.time.Timestamp;

import org.json.JSONException;

public class MemberNoteJsonBody extends OptionalJsonObject {

    public MemberNoteJsonBody(Long note_id, Long member_id, String note_text, String note_type, Timestamp timestamp_edit, Boolean deleted) {
        try {
            // With a null member_id nothing is put and only an error is logged, so an empty object
            // is sent.
            if (member_id != null) {
                put("member_id", member_id);
                put("note_text", note_text);
                put("note_type", note_type);
                // timestamp_edit and deleted must be non-null: a null here throws
                // NullPointerException, which the JSONException catch does not handle.
                put("timestamp_edit", timestamp_edit.getTime());
                put("deleted", deleted ? 1 : 0);
                // An id of 0 counts as absent, so note_id is sent only for notes that already have
                // a real id.
                if (note_id != null && note_id != 0) {
                    put("note_id", note_id);
                }
            } else {
                ApiClientHelper.logError("Member note cannot be sent for member with remote id NULL");
            }
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
    }
}
