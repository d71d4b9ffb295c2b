package fitness.android.app.main.structure.domain.clubevent.sync;

import android.content.ContentValues;

import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.data.common.time.Timestamp;
import app.ixbedor.api.IxbeDorRequest;
import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;
import velrato.android.virtuagym.structure.domain.model.ixbedor.IxbeDorMapper;
import velrato.android.virtuagym.structure.domain.sync.result.SyncResultProcessor;

import rx.Single;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Syncs booked club events into a "clubevent" table (in the processor's database): everything changed since
 * {@link #getSyncTimestamp()} is fetched; events no longer booked (or deleted) are removed, the
 * others stored. The subclass says whose events and from when.
 */
public abstract class ClubEventSyncSource extends ApiService {

    /** Events per request; the server's maximum. */
    public static final int MAX_RESULTS = 500;

    public IxbeDorRequest parser;
    public IxbeDorMapper mapper;
    public SyncResultProcessor processor;

    public abstract Single<ApiResponse> fetchEvents(long userId, int maxResults, long syncFrom);

    public abstract Timestamp getSyncTimestamp();

    /** Emits the number of events stored or removed. */
    public Single<Number> sync(long userId) {
        return fetchEvents(userId, MAX_RESULTS, getSyncTimestamp().getSeconds()).map(new Func1<ApiResponse, Number>() {
            @Override
            public Number call(ApiResponse response) {
                List<IxbeDorJsonModel> events;
                try {
                    events = parser.parseJsonModels(response);
                } catch (IOException e) {
                    throw Exceptions.propagate(e);
                }
                List<ContentValues> upserts = new ArrayList<>();
                List<String> removed = new ArrayList<>();
                for (IxbeDorJsonModel event : events) {
                    if (event.deleted != 0 || !event.joined) {
                        removed.add(event.guid);
                    } else {
                        upserts.add(mapper.toContentValues(event));
                    }
                }
                return processor.process("clubevent", "event_id", upserts, removed);
            }
        });
    }
}
