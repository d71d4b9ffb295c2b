/*
 * Response wrapper that carries one profile under "result" and exposes it through the base class's
 * list accessor.
 */
package velrato.android.common.structure.domain.api.userprofile.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.userprofile.jsonmodel.UserProfileJsonModel;

import java.util.Collections;
import java.util.List;

/**
 * API response holding a single user profile.
 */
@JsonObject
public class UserProfileApiResponse extends BaseApiResponse<UserProfileJsonModel> {

    @JsonField
    public UserProfileJsonModel result;

    @Override
    public List<UserProfileJsonModel> getResults() {
        // The list always has exactly one element, and that element is null when no result was
        // parsed.
        return Collections.singletonList(result);
    }
}
