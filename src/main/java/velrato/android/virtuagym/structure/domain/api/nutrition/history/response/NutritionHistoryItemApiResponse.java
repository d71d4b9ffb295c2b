/*
 * Holds the parsed daily items under the JSON key result and returns that same list from
 * getResults, so code written against the base response type can read it.
 */
package velrato.android.virtuagym.structure.domain.api.nutrition.history.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.util.List;

/**
 * The daily percentages of the asked period, one item per day, under result.
 */
@JsonObject
public class NutritionHistoryItemApiResponse extends BaseApiResponse<NutritionHistoryItemJsonModel> {
    @JsonField
    public List<NutritionHistoryItemJsonModel> result;

    @Override
    public List<NutritionHistoryItemJsonModel> getResults() {
        // Returns the field itself, not a copy.
        return result;
    }
}
