package app.android.common.structure.domain.sync.task.activity;

import java.util.List;

import app.activity.db.Activity2;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.response.ApiResponse;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import rx.Single;
import rx.functions.Func1;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

/**
 * Creates on the server the activities logged here that it doesn't know yet, and keeps their ids.
 * Activities of a plan instance made here wait until the instance has its server id.
 */
public class SendUnSyncedActivities extends ActivitySendStep {

    @Override
    String selection() {
        return "deleted = 0 AND (actinstid IS NULL OR actinstid = 0)"
                + " AND (planinst_local_id IS NULL OR planinst_local_id = 0 OR planinstid > 0)";
    }

    @Override
    Single<?> send(final Activity2 activity) {
        return api.post(activity).map(new Func1<ApiResponse, Integer>() {
            @Override
            public Integer call(ApiResponse response) {
                List<ActivityJsonModel> sent = new ApiResponseMapper<>(new ActivityApiResponseParser()).call(response);
                return sent.isEmpty() ? 0 : markSent(activity, sent.get(0).act_inst_id);
            }
        });
    }
}
