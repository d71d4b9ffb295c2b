/*
 * Loads activity info for a list of time ranges and saves activities, returning RxJava Singles
 * with AppComponentHolder's schedulers applied. findActivities starts one repository query per
 * range, zips them into one list and logs the time since queryStartTime. That field is instance
 * state, so a second call overwrites the start time of a query still in flight.
 */
package app.player.interactor;

import com.crashlytics.android.Crashlytics;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.model.activity.ActivityInfo;
import app.profile.Profile;
import sync.elralor.download.AppComponentHolder;
import app.util.CollectionUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Single;
import rx.functions.FuncN;

public final class ActivityPlayerRetriever {
    public Profile activityInfoRepository;
    public ActivityDataMapper activityDataMapper;
    public long queryStartTime;

    public final Single<Integer> saveActivityInfo(ActivityInfo activityInfo) {
        // Only activityInfo.activity is handed to the mapper, and the Integer result comes from
        // it.
        Single<Integer> single = activityDataMapper.updateActivityId(activityInfo.activity);
        return AppComponentHolder.applySchedulers(single);
    }

    public final Single<List<ActivityInfo>> findActivities(List<TimeRange> list) {
        this.queryStartTime = System.currentTimeMillis();
        ArrayList singles = new ArrayList<>();
        for (TimeRange timeRange : list) {
            Profile profile = this.activityInfoRepository;
            singles.add(profile.getActivityInfo(timeRange.start, timeRange.end));
        }
        Single single = Single.zip(singles, new FuncN() {
            @Override
            public Object call(Object... args) {
                Crashlytics.log("Query time : " + (System.currentTimeMillis() - ActivityPlayerRetriever.this.queryStartTime) + "ms");
                // Zipped results arrive in the same order as the ranges. Nulls and values of any
                // other type fail the instanceof check and are dropped, so the list can be shorter
                // than the number of ranges.
                Iterable iterable = CollectionUtils.listOf(args);
                // Keep only the results that are activity infos
                Collection activityInfos = new ArrayList<>();
                for (Object result : iterable) {
                    if (result instanceof ActivityInfo) {
                        activityInfos.add(result);
                    }
                }
                return CollectionsKt.toMutableList(activityInfos);
            }
        });
        return AppComponentHolder.applySchedulers(single);
    }
}
