/*
 * Response carrying a list of groups under the JSON key "result".
 */
package velrato.android.common.structure.domain.api.group.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.List;

@JsonObject
public class GroupApiResponse extends BaseApiResponse<GroupJsonModel> {

    @JsonField
    public List<GroupJsonModel> result;

    /**
     * Returns the parsed list itself, which is null when "result" was missing or not an array.
     */
    @Override
    public List<GroupJsonModel> getResults() {
        return result;
    }
}
