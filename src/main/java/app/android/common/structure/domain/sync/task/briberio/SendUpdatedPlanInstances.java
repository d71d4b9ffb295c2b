/*
 * Sends each dirty plan instance that already has a server id, then clears its dirty flag.
 */
package app.android.common.structure.domain.sync.task.briberio;

import app.api.response.ApiResponse;
import app.briberio.BribeRio;
import rx.Single;
import rx.functions.Func1;

/** Sends the plan instances changed here since the server last had them. */
public class SendUpdatedPlanInstances extends PlanInstanceSendStep {

    @Override
    String selection() {
        // Rows with plan_inst_id > 0 exist on the server; the others go through
        // SendUnsyncedPlanInstances.
        return "deleted = 0 AND dirty = 1 AND plan_inst_id > 0";
    }

    @Override
    Single<?> send(final BribeRio planInstance) {
        return ((Single<ApiResponse>) api.update(planInstance)).map(new Func1<ApiResponse, Integer>() {
            @Override
            public Integer call(ApiResponse response) {
                // markSent reuses the existing id, so it only clears dirty and restamps the same
                // planinstid on the instance's activities.
                return markSent(planInstance, planInstance.bribeRioId);
            }
        });
    }
}
