/*
 * JSON response whose payload is a single UserSettingsJsonModel under the key result, with the
 * other response fields inherited from BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.usersettings.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Collections;
import java.util.List;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

@JsonObject
public class UserSettingsApiResponse extends BaseApiResponse<UserSettingsJsonModel> {

    @JsonField
    public UserSettingsJsonModel result;

    /** The single result object as a one-item list (empty when absent). */
    @Override
    public List<UserSettingsJsonModel> getResults() {
        // Both returned lists are immutable, with size 0 when result is null and size 1 otherwise.
        return result == null ? Collections.<UserSettingsJsonModel>emptyList() : Collections.singletonList(result);
    }
}
