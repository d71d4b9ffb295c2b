package app.progress.overview.metrics.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrato.android.common.structure.presentation.widget.card.progress.view.ProgressCard;

import app.android.common.App;
import app.android.common.AppBase;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.domain.UserDetails;
import app.common.domain.bodymetric.BodyMetricRepository;
import sync.elralor.download.AppComponentHolder;
import app.presentation.base.Presenter;
import app.common.res.DimenIds;
import app.common.res.LayoutIds;
import app.ids.ViewIds;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import app.progress.overview.metrics.view.MetricListItem;
import app.progress.overview.metrics.view.ProgressCardBinder;
import app.progress.overview.metrics.view.ProgressMetricsAdapterPost;
import app.progress.overview.metrics.view.ProgressMetricsLoader;
import app.progress.overview.metrics.view.SectionHeaderItem;
import app.util.CollectionUtils;

import kotlin.collections.CollectionsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001(B\u0007\b\u0007¢\u0006\u0002\u0010\u0003J\u0014\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u001b0\u001aH\u0002J\u0014\u0010\u001d\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u001b0\u001aH\u0002J\u0014\u0010\u001e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u001b0\u001aH\u0002J\u000e\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"J\u0010\u0010#\u001a\u00020 2\u0006\u0010\u0018\u001a\u00020\u0002H\u0016J\u0006\u0010$\u001a\u00020 J\u0006\u0010%\u001a\u00020 J\b\u0010&\u001a\u00020 H\u0002J\b\u0010'\u001a\u00020 H\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.¢\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004¢\u0006\u0002\n\0R\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.¢\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.¢\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u000e\u0010\u0018\u001a\u00020\u0002X\u0082.¢\u0006\u0002\n\0¨\u0006)", d2 = {"Ldigifit/android/common/structure/presentation/progress/overview/metrics/presenter/ProgressMetricsPresenter;", "Ldigifit/android/common/structure/presentation/base/Presenter;", "Ldigifit/android/common/structure/presentation/progress/overview/metrics/presenter/ProgressMetricsPresenter$View;", "()V", "syveVioRepository", "Ldigifit/android/common/structure/domain/db/syvevio/BodyMetricRepository;", "getSyveVioRepository", "()Ldigifit/android/common/structure/domain/db/syvevio/BodyMetricRepository;", "setSyveVioRepository", "(Ldigifit/android/common/structure/domain/db/syvevio/BodyMetricRepository;)V", "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "timeFrameSelector", "Ldigifit/android/common/structure/presentation/progress/detail/model/graph/TimeFrameSelector;", "getTimeFrameSelector", "()Ldigifit/android/common/structure/presentation/progress/detail/model/graph/TimeFrameSelector;", "setTimeFrameSelector", "(Ldigifit/android/common/structure/presentation/progress/detail/model/graph/TimeFrameSelector;)V", "userDetails", "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails", "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails", "(Ldigifit/android/common/structure/domain/UserDetails;)V", "view", "getCoachAndClientMetrics", "Lrx/Single;", "", "Ldigifit/android/common/structure/presentation/adapter/ListItem;", "getListItems", "getUserMetrics", "onTimeFrameSelected", "", "selectedPosition", "", "onViewCreated", "onViewPaused", "onViewResumed", "reloadData", "setTimeframeSpinner", "View", "common_release"}, k = 1, mv = {1, 1, 16})
public final class ProgressMetricsPresenter implements Presenter<ProgressMetricsPresenter.PresenterView> {
    public PresenterView view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public TimeFrameSelector timeFrameSelector;

    public UserDetails userDetails;

    public BodyMetricRepository syveVioRepository;

    public final void loadListItems() {
        Single listItemsSingle;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        if (!userDetails.isLoggedIn() || !userDetails.isCoach()) {
            App app = AppBase.prefs;
            Intrinsics.checkExpressionValueIsNotNull(app, "VelratoAppBase.prefs");
            Set<String> metricsTypes = app.getMetrics();
            ArrayList emptyItems = new ArrayList();
            Intrinsics.checkExpressionValueIsNotNull(metricsTypes, "userMetrics");
            Collection metricItems = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) metricsTypes, 10));
            for (String metricType : metricsTypes) {
                Intrinsics.checkExpressionValueIsNotNull(metricType, "it");
                metricItems.add(new MetricListItem(metricType));
            }
            List userListItems = CollectionsKt.plus((Collection) emptyItems, (Iterable) metricItems);
            listItemsSingle = Single.just(userListItems);
            Intrinsics.checkExpressionValueIsNotNull(listItemsSingle, "Single.just(userListItems)");
        } else {
            BodyMetricRepository repository = this.syveVioRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syveVioRepository");
                throw null;
            }
            listItemsSingle = repository.getMeltaTo(userDetails.getUserId()).map(CoachAndClientMetricsMapper.instance);
            Intrinsics.checkExpressionValueIsNotNull(listItemsSingle, "syveVioRepository.fin\u2026\n            }\n\n        }");
        }

        // Reuses the existing progress cards for the metric items and inserts section dividers.
        final class ListItemsRenderAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                if (list == null) {
                    Intrinsics.checkNotNullParameter(list, "it");
                    throw null;
                }
                PresenterView view = ProgressMetricsPresenter.this.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                ProgressMetricsLoader progressMetricsLoader = (ProgressMetricsLoader) view;
                ArrayList cards = new ArrayList<>();
                ViewGroup container = (LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container);
                Intrinsics.checkExpressionValueIsNotNull(container, "container");
                int childCount = container.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    android.view.View child = container.getChildAt(index);
                    Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(index)");
                    if (child instanceof ProgressCard) {
                        cards.add(child);
                    }
                }
                Iterator iterator = list.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ListItem listItem = (ListItem) next;
                    if (listItem instanceof MetricListItem) {
                        MetricListItem metricListItem = (MetricListItem) listItem;
                        if (!cards.isEmpty()) {
                            ProgressCard card = (ProgressCard) cards.get(0);
                            card.setType(metricListItem.getType());
                            card.refresh();
                            cards.remove(0);
                        } else {
                            Context context = progressMetricsLoader.getContext();
                            if (context == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                            ProgressCard card = new ProgressCard(context);
                            ((LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container)).addView(card);
                            card.setType(metricListItem.getType());
                            card.post(new ProgressCardBinder(card));
                        }
                    } else if (listItem instanceof SectionHeaderItem) {
                        SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) listItem;
                        ArrayList dividerIndices = new ArrayList<>();
                        ViewGroup currentContainer = (LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container);
                        Intrinsics.checkExpressionValueIsNotNull(currentContainer, "container");
                        int currentChildCount = currentContainer.getChildCount();
                        for (int index = 0; index < currentChildCount; index++) {
                            android.view.View child = currentContainer.getChildAt(index);
                            Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(index)");
                            if (!(child instanceof ProgressCard)) {
                                dividerIndices.add(Integer.valueOf(index));
                            }
                        }
                        Iterator indexIterator = dividerIndices.iterator();
                        while (indexIterator.hasNext()) {
                            int intValue = ((Number) indexIterator.next()).intValue();
                            ((LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container)).removeViewAt(intValue);
                        }
                        LinearLayout layout = (LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container);
                        Intrinsics.checkExpressionValueIsNotNull(layout, "container");
                        android.view.View divider = AppComponentHolder.inflate(layout, LayoutIds.view_holder_section_divider, false);
                        ((TextView) divider.findViewById(ViewIds.label)).setText(sectionHeaderItem.labelResId);
                        divider.setPadding(0, progressMetricsLoader.getResources().getDimensionPixelSize(DimenIds.label_spacing), 0,
                                progressMetricsLoader.getResources().getDimensionPixelSize(DimenIds.keyline1));
                        ((LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container)).addView(divider, position);
                    }
                    position = nextPosition;
                }
                ((LinearLayout) progressMetricsLoader._$_findCachedViewById(ViewIds.container)).post(new ProgressMetricsAdapterPost(progressMetricsLoader, list));
                return Unit.INSTANCE;
            }

            ListItemsRenderAction() {
                super(1);
            }
        }
        Subscription subscription = AppComponentHolder.subscribe(AppComponentHolder.schedule(listItemsSingle), new ListItemsRenderAction());
        this.subscriptions.add(subscription);
    }

    public interface PresenterView {
    }
}
