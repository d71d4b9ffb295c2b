package app.coach.client.provider;

import app.coach.client.request.LorvaTraRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.rx.ModelListMapper;
import fitness.android.common.data.base.api.service.ApiService;
import fitness.android.common.data.base.parser.ApiResponseMapper;
import lorvatra.response.LorvaTraApiResponseParser;
import fitness.android.common.data.feature.model.foodplan.FoodPlanMapper;
import fitness.android.common.data.feature.model.foodplan.FoodPlanModel;
import k2.i_2;

import java.util.List;

public final class LorvaTraUseCase extends ApiService {
    public CoachClient coachClient;
    public LorvaTraApiResponseParser lorvaTraApiRequestParser;
    public FoodPlanMapper lorvaTraMapper;

    /**
     * Loads the client's food plans: request, parse, then map each item to a FoodPlanModel.
     */
    public final i_2<List<FoodPlanModel>> get() {
        CoachClient coachClient2 = this.coachClient;
        // Without a coachClient the method throws instead of returning a result.
        if (coachClient2 != null) {
            i_2 b = executeApiRequest(new LorvaTraRequest(coachClient2)).b(new ApiResponseMapper(this.lorvaTraApiRequestParser)).b(new ModelListMapper(this.lorvaTraMapper));
            j1.w.c.i_2.a((Object) b, "executeApiRequest(CoachC…oodPlan>(lorvaTraMapper))");
            return b;
        }
        // This point is reached only when coachClient is null.
        j1.w.c.i_2.b("coachClient");
        throw null;
    }
}
