/*
 * Response body whose "result" is a list of compact users.
 */
package velrato.android.common.structure.domain.api.usercompact.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.usercompact.jsonmodel.UserCompactJsonModel;

import java.util.List;

@JsonObject
public class UserCompactApiResponse extends BaseApiResponse<UserCompactJsonModel> {

    @JsonField public List<UserCompactJsonModel> result;

    @Override
    public List<UserCompactJsonModel> getResults() {
        // Hands back the field itself, not a copy, and returns null when the JSON had no array
        // under "result".
        return result;
    }
}
