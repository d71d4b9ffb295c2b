package velrato.android.common.structure.domain.api.userprivacy.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

/**
 * The settings object is read from the user_privacy_settings key; every other key goes to the base
 * response.
 */
@JsonObject
public class UserPrivacyApiResponse extends BaseApiResponse<UserPrivacyJsonModel> {

    @JsonField public UserPrivacyJsonModel user_privacy_settings;
}
