/*
 * Orders activities by the value each activity's remote id maps to in the given map, comparing the
 * two looked-up Integer values. Every compared element must be an Activity2, or the cast throws
 * ClassCastException.
 */
package workout.editor.model;

import app.activity.db.Activity2;
import app.util.CollectionUtils;

import java.util.Comparator;
import java.util.Map;

public final class ActivityOrderComparator<T> implements Comparator<T> {
    public final Map restIntervalIdOrderMap;

    public ActivityOrderComparator(Map map) {
        this.restIntervalIdOrderMap = map;
    }

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        Activity2 firstActivity = (Activity2) first;
        Integer firstOrder = (Integer) this.restIntervalIdOrderMap.get(firstActivity.getRemoteId());
        Activity2 secondActivity = (Activity2) second;
        return CollectionUtils.compareValues(firstOrder, (Integer) this.restIntervalIdOrderMap.get(secondActivity.getRemoteId()));
    }
}
