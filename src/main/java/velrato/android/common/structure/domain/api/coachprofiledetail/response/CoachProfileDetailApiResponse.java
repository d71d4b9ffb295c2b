/*
 * Response envelope for one coach profile: it adds a single "result" member to BaseApiResponse and
 * offers it as a list through getResults.
 */
package velrato.android.common.structure.domain.api.coachprofiledetail.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class CoachProfileDetailApiResponse extends BaseApiResponse<CoachProfileJsonModel> {
    @JsonField
    public CoachProfileJsonModel result;

    public CoachProfileDetailApiResponse() {
    }

    @Override
    public List<CoachProfileJsonModel> getResults() {
        return Collections.singletonList(result);
    }
}
