/*
 * Response wrapper holding the list of credit history models, which BaseApiResponse callers read
 * through getResults.
 */
package velrato.android.common.structure.domain.api.clubmembercredithistory.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubmembercredithistory.jsonmodel.ClubMemberCreditHistoryJsonModel;

import java.util.List;

@JsonObject
public class ClubMemberCreditHistoryApiResponse extends BaseApiResponse<ClubMemberCreditHistoryJsonModel> {
    @JsonField
    public List<ClubMemberCreditHistoryJsonModel> result;

    @Override
    public List<ClubMemberCreditHistoryJsonModel> getResults() {
        // Returns the stored field unchanged, so callers get null when "result" was missing or was
        // not an array.
        return result;
    }
}
