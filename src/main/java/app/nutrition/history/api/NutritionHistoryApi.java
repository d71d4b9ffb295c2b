/*
 * Fetches daily nutrition percentages for a date range as a Single list of history items. The
 * request is executed, its response is mapped through the injected parser, and the result then
 * passes through AppComponentHolder.unwrap. apiResponseParser must be injected before the call.
 */
package app.nutrition.history.api;

import androidx.annotation.NonNull;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.service.ApiService;
import app.nutrition.history.request.NutritionHistoryRequest;
import app.nutrition.history.response.NutritionHistoryResponseParser;
import sync.elralor.download.AppComponentHolder;
import app.data.common.time.Timestamp;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import rx.Single;

import java.util.List;

import javax.inject.Inject;

public final class NutritionHistoryApi extends ApiService {

	@Inject
	public NutritionHistoryResponseParser apiResponseParser;

	/**
	 * actAsUser and actAsClub reach the server only when greater than zero, so pass 0 to leave
	 * either out.
	 */
	@NonNull
	public final Single<List<NutritionHistoryItemJsonModel>> fetchNutritionHistory(
			@NonNull Timestamp startDate, @NonNull Timestamp endDate, int actAsUser, int actAsClub) {

		return AppComponentHolder.unwrap(
				executeApiRequest(new NutritionHistoryRequest(startDate, endDate, actAsUser, actAsClub))
						.map(new ApiResponseMapper(this.apiResponseParser))
		);
	}
}
