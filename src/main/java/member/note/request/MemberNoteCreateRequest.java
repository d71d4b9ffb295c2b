/*
 * Creates a member note with a version-one POST to "club/<clubId>/notes", with a
 * MemberNoteJsonBody as payload.
 */
package member.note.request;

import app.api.request.JsonPostRequest;
import member.note.body.MemberNoteJsonBody;

import java.util.Locale;

import org.json.JSONObject;

public class MemberNoteCreateRequest extends JsonPostRequest {

    public long clubId;
    public MemberNoteJsonBody body;

    public MemberNoteCreateRequest(long clubId, MemberNoteJsonBody body) {
        this.clubId = clubId;
        this.body = body;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        return body;
    }

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }

    @Override
    public String getPath() {
        // clubId 7 gives "club/7/notes", the same path the update request uses.
        return String.format(Locale.ENGLISH, "club/%s/notes", clubId);
    }
}
