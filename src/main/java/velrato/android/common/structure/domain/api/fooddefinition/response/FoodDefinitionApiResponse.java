/*
 * Response wrapper whose result list is filled from the "result" JSON array by its mapper, while
 * every other key is handled for BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.fooddefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel;

import java.util.List;

@JsonObject
public class FoodDefinitionApiResponse extends BaseApiResponse<FoodDefinitionJsonModel> {

    @JsonField
    public List<FoodDefinitionJsonModel> result;

    /**
     * Returns the parsed list itself, which is null when result was absent or not an array.
     */
    @Override
    public List<FoodDefinitionJsonModel> getResults() {
        return result;
    }

}
