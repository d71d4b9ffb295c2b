/*
 * Sends a new medical info entry as a version-one POST to "medical_info", acting as the given
 * club, with a MedicalInfoJsonBody as payload.
 */
package medical.info.request;

import android.net.Uri;

import app.api.request.JsonPostRequest;
import medical.info.body.MedicalInfoJsonBody;

import org.json.JSONObject;

public class MedicalInfoCreateRequest extends JsonPostRequest {

    public long clubId;
    public MedicalInfoJsonBody body;

    public MedicalInfoCreateRequest(long clubId, MedicalInfoJsonBody body) {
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
        // The club goes in a query parameter, not the path: clubId 7 gives
        // "medical_info?act_as_club=7".
        return Uri.parse("medical_info").
                buildUpon().
                appendQueryParameter("act_as_club", String.valueOf(clubId)).
                build().
                toString();
    }
}
