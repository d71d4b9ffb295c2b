package app.android.common.structure.domain.sync.task.briberio;

import app.api.response.ApiResponse;
import app.briberio.BribeRio;
import rx.Single;
import rx.functions.Func1;

/**
 * Deletes on the server the plan instances deleted here, then removes their rows. One the server
 * never had is only removed here.
 */
public class SendDeletedPlanInstances extends PlanInstanceSendStep {

    @Override
    String selection() {
        return "deleted = 1";
    }

    @Override
    Single<?> send(final BribeRio planInstance) {
        if (planInstance.bribeRioId == null) {
            return Single.just(deleteRow(planInstance));
        }
        return api.delete(planInstance).map(new Func1<ApiResponse, Integer>() {
            @Override
            public Integer call(ApiResponse response) {
                return deleteRow(planInstance);
            }
        });
    }
}
