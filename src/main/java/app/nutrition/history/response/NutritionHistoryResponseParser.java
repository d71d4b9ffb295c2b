/*
 * Tells the base ApiResponseParser to deserialize the nutrition history response into
 * NutritionHistoryItemApiResponse, whose items are NutritionHistoryItemJsonModel.
 */
package app.nutrition.history.response;

import app.api.parser.ApiResponseParser;
import velrato.android.virtuagym.structure.domain.api.nutrition.history.response.NutritionHistoryItemApiResponse;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

public final class NutritionHistoryResponseParser extends ApiResponseParser<NutritionHistoryItemApiResponse, NutritionHistoryItemJsonModel> {

	@Override
	public Class<NutritionHistoryItemApiResponse> getApiResponseType() {
		return NutritionHistoryItemApiResponse.class;
	}
}
