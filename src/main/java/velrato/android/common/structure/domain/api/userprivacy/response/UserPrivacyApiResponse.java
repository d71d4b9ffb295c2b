/*
 * Response body carrying one privacy settings object under "user_privacy_settings", offered to
 * BaseApiResponse callers through getResults.
 */
package velrato.android.common.structure.domain.api.userprivacy.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Collections;
import java.util.List;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

@JsonObject
public class UserPrivacyApiResponse extends BaseApiResponse<UserPrivacyJsonModel> {

    @JsonField public UserPrivacyJsonModel user_privacy_settings;

    /** The single user_privacy_settings object as a one-item list (empty when absent). */
    @Override
    public List<UserPrivacyJsonModel> getResults() {
        // Both lists come from Collections and can't be modified, unlike the fresh ArrayList that
        // UserCurrentApiResponse returns, so callers must copy before adding.
        return user_privacy_settings == null ? Collections.<UserPrivacyJsonModel>emptyList() : Collections.singletonList(user_privacy_settings);
    }
}
