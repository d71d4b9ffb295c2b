/*
 * Builds the JSON body for creating or updating a medical info entry from a MedicalInfo model:
 * member, type, value and the two timestamps.
 */
package medical.info.body;

import app.api2.OptionalJsonObject;
import app.data.common.ApiClientHelper;
import app.android.main.structure.domain.model.coach.medical.MedicalInfo;

import org.json.JSONException;

public final class MedicalInfoJsonBody extends OptionalJsonObject {

    public MedicalInfoJsonBody(MedicalInfo medicalInfo) {
        super();

        try {
            put("member_id", medicalInfo.memberId);
            put("type", medicalInfo.type);
            put("value", medicalInfo.value);
            // Both timestamps go through putOptTimestampAsMillis rather than plain put.
            putOptTimestampAsMillis("timestamp_created", medicalInfo.timestampCreated);
            putOptTimestampAsMillis("timestamp_edit", medicalInfo.timestampEdit);

        } catch (JSONException e) {
            // A JSONException from any put skips the keys after it; it is only logged, so the
            // caller still gets the partly filled object.
            ApiClientHelper.logException(e);
        }
    }
}
