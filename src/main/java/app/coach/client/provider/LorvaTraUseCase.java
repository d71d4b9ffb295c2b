/*
 * Fetches a coach client's food plans as FoodPlanModel objects. get sends a LorvaTraRequest for
 * the coachClient field, then maps the response with lorvaTraApiRequestParser and each item with
 * lorvaTraMapper. All three fields must be set before calling. A null coachClient makes get throw
 * UninitializedPropertyAccessException before any request is built.
 */
package app.coach.client.provider;

import app.coach.client.request.LorvaTraRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import lorvatra.response.LorvaTraApiResponseParser;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import food.plan.model.FoodPlanModel;
import rx.Single;

import java.util.List;

public final class LorvaTraUseCase extends ApiService {
    public CoachClient coachClient;
    public LorvaTraApiResponseParser lorvaTraApiRequestParser;
    public LorvaTraMapper lorvaTraMapper;

    public final Single<List<FoodPlanModel>> get() {
        CoachClient coachClient2 = this.coachClient;
        if (coachClient2 != null) {
            // Parsing happens before item mapping, because ModelListMapper works on the list that
            // ApiResponseMapper produces from the raw response.
            Single b = executeApiRequest(new LorvaTraRequest(coachClient2)).map(new ApiResponseMapper(this.lorvaTraApiRequestParser)).map(new ModelListMapper(this.lorvaTraMapper));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "executeApiRequest(CoachC…oodPlan>(lorvaTraMapper))");
            return b;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coachClient");
        throw null;
    }
}
