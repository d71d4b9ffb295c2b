/*
 * Club goals list response. LoganSquare fills the result field, and getResults returns that same
 * list, which may be null, to code working against BaseApiResponse.
 */
package api.club.goals.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;
import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubgoal.ClubGoalJsonModel;

/**
 * Answer of the club goals list.
 */
@JsonObject
public class ClubGoalApiResponse extends BaseApiResponse<ClubGoalJsonModel> {
    @JsonField public List<ClubGoalJsonModel> result;

    @Override
    public List<ClubGoalJsonModel> getResults() {
        return result;
    }
}
