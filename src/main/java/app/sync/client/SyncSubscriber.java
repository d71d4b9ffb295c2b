package app.sync.client;

import com.crashlytics.android.Crashlytics;

import app.data.common.time.Timestamp;
import app.sync.coach.activity.ActivityMemberStore;
import fitness.android.app.main.structure.data.access.type.SyncType;

import rx.SingleSubscriber;
import rx.functions.Action1;

/**
 * End of a per-client sync step: remembers the time it was made (before the step's download) as
 * the member's last sync of the type (so the next sync downloads what changed since), logs the
 * message and hands the number of items (0 when the step gives none) to the waiting subscriber.
 */
public class SyncSubscriber<T> implements Action1<T> {

    public final SingleSubscriber<? super Long> subscriber;
    public final String message;
    public final Long memberId;
    public final SyncType syncType;
    private final Timestamp started = Timestamp.now();

    public SyncSubscriber(SingleSubscriber<? super Long> subscriber, String message, Long memberId, SyncType syncType) {
        this.subscriber = subscriber;
        this.message = message;
        this.memberId = memberId;
        this.syncType = syncType;
    }

    @Override
    public void call(T result) {
        if (memberId != null) {
            ActivityMemberStore.putMemberValue(ActivityMemberStore.buildMemberKey(syncType, memberId), started);
        }
        Crashlytics.log(message);
        subscriber.onSuccess(result instanceof Number ? ((Number) result).longValue() : 0L);
    }
}
