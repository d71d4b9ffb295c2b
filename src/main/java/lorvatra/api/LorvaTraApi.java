/*
 * Loads and saves food plans through the inherited executeApiRequest. get sends a list request,
 * parses the response with mApiResponseParser and turns it into FoodPlanModel objects through
 * mLorvaTraMapper. put uses the same mapper in the other direction to build the body of a save
 * request.
 */
package lorvatra.api;

import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import food.plan.body.LorvaTraRequestBody;
import food.plan.request.LorvaTraListRequest;
import food.plan.request.LorvaTraSaveRequest;
import lorvatra.response.LorvaTraApiResponseParser;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import food.plan.model.FoodPlanModel;
import rx.Single;

import java.util.List;

public class LorvaTraApi extends ApiService {

    public LorvaTraApiResponseParser mApiResponseParser;

    public LorvaTraMapper mLorvaTraMapper;

    public LorvaTraApi() {
        super();
    }

    /**
     * The parser and mapper fields are null until injected, so call this only on an instance from
     * LorvaTraApiFactory or one passed through LorvaTraApiMembersInjector.
     */
    public Single<List<FoodPlanModel>> get() {
        return executeApiRequest(new LorvaTraListRequest())
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mLorvaTraMapper));
    }

    public Single<ApiResponse> put(FoodPlanModel model) {
        // This runs when put is called, not when the Single is subscribed, so an exception from
        // toBody is thrown by put itself.
        LorvaTraRequestBody body = mLorvaTraMapper.toBody(model);
        return executeApiRequest(new LorvaTraSaveRequest(body));
    }
}
