package velrato.android.common.structure.domain.api.usersettings.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

/**
 * Response envelope whose payload is the user settings object under the JSON key "result".
 */
@JsonObject
public class UserSettingsApiResponse extends BaseApiResponse<UserSettingsJsonModel> {

    @JsonField
    public UserSettingsJsonModel result;

}
