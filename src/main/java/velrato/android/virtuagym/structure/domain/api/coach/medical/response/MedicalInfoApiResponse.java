/*
 * Wraps the parsed list of medical info models kept under the JSON key result, so code written
 * against the generic base response can reach it through getResults.
 */
package velrato.android.virtuagym.structure.domain.api.coach.medical.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;

import java.util.List;

/**
 * One medical info entry of a club member as the API returns them.
 */
@JsonObject
public class MedicalInfoApiResponse extends BaseApiResponse<MedicalInfoJsonModel> {
    @JsonField
    public List<MedicalInfoJsonModel> result;

    @Override
    public List<MedicalInfoJsonModel> getResults() {
        // Returns the field itself, not a copy.
        return result;
    }
}
