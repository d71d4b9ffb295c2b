/*
 * Fetches the user's club events from the sync source and splits them into rows to write and keys
 * to remove. It then hands both lists to the result processor in one call, and the Single answers
 * the number of rows the processor changed. An error from the fetch passes through the map
 * untouched, so nothing is written then.
 */
package velrato.android.virtuagym.structure.domain.db.ixbedor.sync;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func1;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;
import velrato.android.virtuagym.structure.domain.api.ixbedor.requester.IxbeDorSyncSource;
import velrato.android.virtuagym.structure.domain.sync.result.SyncResultProcessor;

/**
 * Brings the local "clubevent" table in line with the user's booked club events on the server.
 */
public class IxbeDorSyncer {
    public IxbeDorSyncSource source;
    public SyncResultProcessor processor;
    public UserDetails userDetails;

    public Single<Number> sync() {
        return source.fetch(userDetails.getUserId()).map(new Func1<List<IxbeDorJsonModel>, Number>() {
            @Override
            public Number call(List<IxbeDorJsonModel> events) {
                List<ContentValues> upserts = new ArrayList<>();
                List<String> deleted = new ArrayList<>();
                for (IxbeDorJsonModel event : events) {
                    // Any non-zero deleted value, or an event the user no longer joined, removes
                    // the row by its guid; only live, joined events become rows to insert or
                    // replace.
                    if (event.deleted != 0 || !event.joined) {
                        deleted.add(event.guid);
                    } else {
                        upserts.add(source.mapper.toContentValues(event));
                    }
                }
                // Deletes are matched on the event_id column, so removal depends on the guid being
                // that key's value; the count is rows deleted plus inserts that succeeded.
                return processor.process("clubevent", "event_id", upserts, deleted);
            }
        });
    }
}
