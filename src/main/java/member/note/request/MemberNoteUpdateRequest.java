/*
 * Updates a member note with a version-one PUT to "club/<clubId>/notes", the same path as create,
 * with the note id carried only in the MemberNoteJsonBody.
 */
package member.note.request;

import app.api.request.JsonPutRequest;
import member.note.body.MemberNoteJsonBody;

import java.util.Locale;

import org.json.JSONObject;

public final class MemberNoteUpdateRequest extends JsonPutRequest {
    public final MemberNoteJsonBody mRequestBody;

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }

    public MemberNoteUpdateRequest(long clubId, MemberNoteJsonBody memberNoteJsonBody) {
        super();
        mRequestBody = memberNoteJsonBody;
        // mClubId is declared at the end of the class but, being final, must still be set here.
        mClubId = clubId;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        return mRequestBody;
    }

    @Override
    public String getPath() {
        Locale locale = Locale.ENGLISH;
        Object[] objArr = {Long.valueOf(mClubId)};
        // clubId 7 gives "club/7/notes"; only the PUT method tells this apart from the create
        // request.
        return String.format(locale, "club/%s/notes", objArr);
    }

    public final long mClubId;
}
