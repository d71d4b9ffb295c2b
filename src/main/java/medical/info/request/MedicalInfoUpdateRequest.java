/*
 * Updates an existing medical info entry with a version-one PUT to "medical_info/<id>", acting as
 * the given club, with a MedicalInfoJsonBody as payload.
 */
package medical.info.request;

import android.net.Uri;

import app.api.request.JsonPutRequest;
import medical.info.body.MedicalInfoJsonBody;

import org.json.JSONObject;

public class MedicalInfoUpdateRequest extends JsonPutRequest {

    public long clubId;
    public String medicalInfoId;
    public MedicalInfoJsonBody body;

    public MedicalInfoUpdateRequest(long clubId, String medicalInfoId, MedicalInfoJsonBody body) {
        this.clubId = clubId;
        this.medicalInfoId = medicalInfoId;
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
        // For club 7 and id "abc" the path is "medical_info/abc?act_as_club=7"; appendPath encodes
        // the id, so reserved characters in it cannot split the path.
        return Uri.parse("medical_info").
                buildUpon().
                appendPath(medicalInfoId).
                appendQueryParameter("act_as_club", String.valueOf(clubId)).
                build().
                toString();
    }
}
