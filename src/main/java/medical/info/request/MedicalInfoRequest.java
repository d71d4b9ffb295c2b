/*
 * Deletes one medical info entry: a version-one DeleteRequest whose path holds the entry's id and
 * acts as the entry's club.
 */
package medical.info.request;

import android.net.Uri;

import app.api.request.DeleteRequest;
import app.android.main.structure.domain.model.coach.medical.MedicalInfo;

public class MedicalInfoRequest extends DeleteRequest {

    public MedicalInfo medicalInfo;

    public MedicalInfoRequest(MedicalInfo medicalInfo) {
        this.medicalInfo = medicalInfo;
    }

    @Override
    public String getPath() {
        // For id "abc" and club 7 this gives "medical_info/abc?act_as_club=7"; appendPath encodes
        // the id as a single path segment.
        return Uri.parse("medical_info").
                buildUpon().
                appendPath(medicalInfo.medicalInfoId).
                appendQueryParameter("act_as_club", String.valueOf(medicalInfo.clubId)).
                build().
                toString();
    }

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }
}
