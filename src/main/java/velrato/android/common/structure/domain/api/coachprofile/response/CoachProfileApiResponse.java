/*
 * Response envelope whose result list of coach profiles, filled by its generated mapper, is what
 * getResults returns to code that works with BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.coachprofile.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel;

import java.util.List;

@JsonObject
public class CoachProfileApiResponse extends BaseApiResponse<CoachProfileJsonModel> {

    @JsonField
    public List<CoachProfileJsonModel> result;

    /**
     * Returns the field itself, null when the JSON had no "result" array.
     */
    @Override
    public List<CoachProfileJsonModel> getResults() {
        return result;
    }
}
