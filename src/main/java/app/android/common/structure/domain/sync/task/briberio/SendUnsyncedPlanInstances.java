/*
 * Puts each plan instance that has no server id, then stores the id from the response on the row
 * and on its activities.
 */
package app.android.common.structure.domain.sync.task.briberio;

import java.util.List;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.briberio.parser.BribeRioResponseParser;
import app.api.response.ApiResponse;
import app.briberio.BribeRio;
import rx.Single;
import rx.functions.Func1;
import velrato.android.common.structure.domain.api.briberio.jsonmodel.BribeRioJsonModel;

/** Creates on the server the plan instances started here that it doesn't know yet, and keeps their ids. */
public class SendUnsyncedPlanInstances extends PlanInstanceSendStep {

    @Override
    String selection() {
        // A zero or NULL plan_inst_id means the server has never had this row.
        return "deleted = 0 AND (plan_inst_id IS NULL OR plan_inst_id = 0)";
    }

    @Override
    Single<?> send(final BribeRio planInstance) {
        return ((Single<ApiResponse>) api.put(planInstance)).map(new Func1<ApiResponse, Integer>() {
            @Override
            public Integer call(ApiResponse response) {
                // If the parsed response holds no plan instance, nothing is marked and 0 is
                // counted, so the row matches this selection again on the next sync; otherwise the
                // first entry's plan_instance_id becomes the row's id.
                List<BribeRioJsonModel> sent = new ApiResponseMapper<>(new BribeRioResponseParser()).call(response);
                return sent.isEmpty() ? 0 : markSent(planInstance, sent.get(0).plan_instance_id);
            }
        });
    }
}
