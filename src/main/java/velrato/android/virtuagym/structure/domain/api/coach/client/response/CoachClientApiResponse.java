/*
 * Response holding a list of coach clients under the result key; getResults gives callers of the
 * generic base type that list, which is null when no result array came.
 */
package velrato.android.virtuagym.structure.domain.api.coach.client.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel.CoachClientJsonModel;

import java.util.List;

/**
 * A client of the coach as the API returns them.
 */
@JsonObject
public class CoachClientApiResponse extends BaseApiResponse<CoachClientJsonModel> {
    @JsonField
    public List<CoachClientJsonModel> result;

    @Override
    public List<CoachClientJsonModel> getResults() {
        // Returns the field itself, so a caller's changes to the list show in this response.
        return result;
    }
}
