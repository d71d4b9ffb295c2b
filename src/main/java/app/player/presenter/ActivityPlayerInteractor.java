package app.player.presenter;

import app.model.activity.ActivityInfo;
import app.player.interactor.ActivityPlayerRetriever;
import app.profile.Profile;
import sync.elralor.download.AppComponentHolder;

import rx.Single;
import rx.Subscription;

/** The player's reads and writes of the local activity store. */
public class ActivityPlayerInteractor {
    public ActivityPlayerRetriever activityPlayerRetriever;
    public Profile activityInfoRepository;

    /** Stores the activity's current data over its row; the write runs in the background. */
    public Subscription saveActivityInfo(ActivityInfo activityInfo) {
        return AppComponentHolder.subscribe(activityPlayerRetriever.saveActivityInfo(activityInfo));
    }

    /** The stored activity with this local id and the definition with this server id. */
    public Single<ActivityInfo> getActivityInfo(long localId, long definitionRemoteId) {
        return AppComponentHolder.applySchedulers(activityInfoRepository.findActivityInfo(localId, definitionRemoteId));
    }
}
