package app.sync.coach.activity;

import android.content.ContentValues;

import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import velrato.android.virtuagym.structure.domain.sync.result.SyncResultProcessor;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a client's downloaded activities into the activity table (actinst), keyed by their
 * remote id: a known activity is replaced, a deleted one removed. Answers how many were stored.
 */
public class ClientActivityWriter implements Func1<List<?>, Integer> {

    public ActivityMapper activityMapper;
    public SyncResultProcessor processor;

    @Override
    public Integer call(List<?> items) {
        List<ContentValues> upserts = new ArrayList<>();
        List<String> replacedOrDeleted = new ArrayList<>();
        for (Object item : items) {
            Activity2 activity = (Activity2) item;
            Long remoteId = activity.getRemoteId();
            if (remoteId != null) {
                replacedOrDeleted.add(String.valueOf(remoteId));
            }
            if (!activity.isDeleted) {
                upserts.add(activityMapper.toContentValues(activity));
            }
        }
        processor.process("actinst", "actinstid", upserts, replacedOrDeleted);
        return upserts.size();
    }
}
