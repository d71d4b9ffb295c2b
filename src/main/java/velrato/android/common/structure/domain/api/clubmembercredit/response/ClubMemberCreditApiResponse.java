/*
 * Response wrapper whose only JSON field of its own is the list of credit models, which
 * BaseApiResponse callers reach through getResults.
 */
package velrato.android.common.structure.domain.api.clubmembercredit.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubmembercredit.jsonmodel.ClubMemberCreditJsonModel;

import java.util.List;

@JsonObject
public class ClubMemberCreditApiResponse extends BaseApiResponse<ClubMemberCreditJsonModel> {
    @JsonField
    public List<ClubMemberCreditJsonModel> result;

    @Override
    public List<ClubMemberCreditJsonModel> getResults() {
        // Hands back the field itself, which is null when the response had no "result" array.
        return result;
    }
}
