/*
 * Builds a coach's metric list by turning a set of the user's metric types into list items. Metric
 * types stored in the app preferences come first, and the user's remaining types follow under a
 * client-metrics section header when any remain.
 */
package app.progress.overview.metrics.presenter;

import app.android.common.App;
import app.android.common.AppBase;
import app.common.res.ApiResponseStrings;
import app.progress.overview.metrics.view.MetricListItem;
import app.progress.overview.metrics.view.SectionHeaderItem;
import app.util.CollectionUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Func1;

public final class CoachAndClientMetricsMapper<T, R> implements Func1<T, R> {
    public static final CoachAndClientMetricsMapper instance = new CoachAndClientMetricsMapper<>();

    @Override
    public Object call(Object obj) {
        Iterable userSet = (Set) obj;
        App app = AppBase.prefs;
        Intrinsics.checkExpressionValueIsNotNull(app, "VelratoAppBase.prefs");
        LinkedHashSet<String> set = app.getMetrics();
        Intrinsics.checkExpressionValueIsNotNull(userSet, "userMetrics");
        Intrinsics.checkExpressionValueIsNotNull(set, "coachMetrics");
        Set clientSet;
        // With no stored metrics, every user metric counts as a client metric, so user {a, b}
        // gives [header, a, b].
        if (set.isEmpty()) {
            clientSet = CollectionsKt.toSet(userSet);
        } else {
            // Otherwise stored metrics are dropped from the user set and user order is kept, so
            // stored {a} with user {a, b} gives [a, header, b].
            LinkedHashSet filtered = new LinkedHashSet<>();
            for (Object metricType : userSet) {
                if (!set.contains(metricType)) {
                    filtered.add(metricType);
                }
            }
            clientSet = filtered;
        }

        Collection coachListItems = new ArrayList();
        // Each stored type becomes one item, in the set's insertion order.
        for (String metricType : set) {
            Intrinsics.checkExpressionValueIsNotNull(metricType, "it");
            coachListItems.add(new MetricListItem(metricType));
        }

        // The header is skipped when no client metrics are left, so stored {a} with user {a} gives
        // just [a].
        if (!clientSet.isEmpty()) {
            List list = CollectionsKt.plus(coachListItems, new SectionHeaderItem(ApiResponseStrings.client_metrics));

            Collection clientListItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(clientSet, 10));
            for (String metricType : (Set<String>) clientSet) {
                Intrinsics.checkExpressionValueIsNotNull(metricType, "it");
                clientListItems.add(new MetricListItem(metricType));
            }
            return CollectionsKt.plus((Collection) list, (Iterable) clientListItems);
        }
        return coachListItems;
    }
}
