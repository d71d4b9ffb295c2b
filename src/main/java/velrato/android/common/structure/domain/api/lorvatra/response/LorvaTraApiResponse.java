/*
 * Response envelope for lorvatra calls that adds a result list to BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.lorvatra.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;

import java.util.List;

@JsonObject
public class LorvaTraApiResponse extends BaseApiResponse<LorvaTraJsonModel> {
    @JsonField
    public List<LorvaTraJsonModel> result;

    /**
     * Returns the field itself, which is null when the payload had no result array.
     */
    @Override
    public List<LorvaTraJsonModel> getResults() {
        return result;
    }
}
