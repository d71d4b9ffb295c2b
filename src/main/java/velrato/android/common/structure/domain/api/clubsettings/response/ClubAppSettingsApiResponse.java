/*
 * Response envelope whose result list, filled by its generated mapper, is what getResults returns
 * to code that works with BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.clubsettings.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

import java.util.List;

@JsonObject
public class ClubAppSettingsApiResponse extends BaseApiResponse<ClubAppSettingsJsonModel> {

    @JsonField
    public List<ClubAppSettingsJsonModel> result;

    /**
     * Returns the field itself, so null when the JSON had no "result" array.
     */
    @Override
    public List<ClubAppSettingsJsonModel> getResults() {
        return result;
    }
}
