package progress.detail.presenter;

import com.crashlytics.android.Crashlytics;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

import app.util.CollectionUtils;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.BodyMetricDefinitionRepository;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.BodyMetricsFunc;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.ProgressTrackerDetailInteractor;
import app.analytics.AnalyticsTracker;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import app.common.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.sync.SyncService;
import fitness.android.common.structure.presentation.progress.detail.model.BodyMetricSelector;
import fitness.android.common.structure.presentation.progress.detail.model.graph.GraphDayEntries;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrame;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import fitness.android.common.structure.presentation.progress.detail.view.list.ProgressDetailListItem;
import app.progress.detail.list.ProgressDetailItem;
import app.meltato.store.SyveVioListWriter;
import fitness.android.common.structure.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u009c\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0010\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001kB\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\b\u0010;\u001a\u00020<H\u0002J\u0016\u0010=\u001a\u00020<2\f\u0010>\u001a\b\u0012\u0004\u0012\u00020+0?H\u0002J\u0016\u0010@\u001a\u00020<2\f\u0010>\u001a\b\u0012\u0004\u0012\u00020+0?H\u0002J\u0010\u0010A\u001a\u00020<2\u0006\u0010B\u001a\u00020+H\u0002J\u0010\u0010C\u001a\u00020<2\u0006\u0010B\u001a\u00020+H\u0002J\b\u0010D\u001a\u00020<H\u0002J\b\u0010E\u001a\u00020<H\u0002J\u0018\u0010F\u001a\b\u0012\u0004\u0012\u00020H0G2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0002J\b\u0010I\u001a\u00020JH\u0002J\b\u0010K\u001a\u00020JH\u0002J\b\u0010L\u001a\u00020<H\u0002J\u0010\u0010M\u001a\u00020N2\u0006\u0010O\u001a\u00020+H\u0002J\u0006\u0010P\u001a\u00020<J\u000e\u0010Q\u001a\u00020<2\u0006\u0010B\u001a\u00020+J\u000e\u0010R\u001a\u00020<2\u0006\u0010B\u001a\u00020+J\u000e\u0010S\u001a\u00020<2\u0006\u0010T\u001a\u00020UJ\u0014\u0010V\u001a\u00020<2\f\u0010>\u001a\b\u0012\u0004\u0012\u00020+0?J\u000e\u0010W\u001a\u00020<2\u0006\u0010X\u001a\u00020NJ\u0006\u0010Y\u001a\u00020<J\u0006\u0010Z\u001a\u00020<J\u0006\u0010[\u001a\u00020<J\u0006\u0010\\\u001a\u00020<J\u0010\u0010]\u001a\u00020<2\u0006\u0010:\u001a\u00020\u0002H\u0016J\u0006\u0010^\u001a\u00020<J\b\u0010_\u001a\u00020<H\u0016J\u0010\u0010`\u001a\u00020<2\u0006\u0010B\u001a\u00020+H\u0002J\b\u0010a\u001a\u00020<H\u0016J\b\u0010b\u001a\u00020<H\u0002J\b\u0010c\u001a\u00020<H\u0002J\u001a\u0010d\u001a\u00020<2\b\u0010B\u001a\u0004\u0018\u00010+2\u0006\u0010e\u001a\u00020fH\u0002J\u0010\u0010g\u001a\u00020<2\u0006\u0010h\u001a\u00020HH\u0002J\b\u0010i\u001a\u00020<H\u0002J\u0010\u0010j\u001a\u00020<2\u0006\u0010h\u001a\u00020HH\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001e\u0010\u0018\u001a\u00020\u00198\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001e\u0010\u001e\u001a\u00020\u001f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010!\"\u0004\b\"\u0010#R\u001e\u0010$\u001a\u00020%8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\u0010\u0010*\u001a\u0004\u0018\u00010+X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020-X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010.\u001a\u00020/8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u00101\"\u0004\b2\u00103R\u001e\u00104\u001a\u0002058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b6\u00107\"\u0004\b8\u00109R\u000e\u0010:\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006l", d2 = {"Ldigifit/android/common/structure/presentation/progress/detail/presenter/ProgressTrackerDetailPresenter;",
        "Ldigifit/android/common/structure/presentation/base/ScreenPresenter;",
        "Ldigifit/android/common/structure/presentation/progress/detail/presenter/ProgressTrackerDetailPresenter$View;",
        "()V", "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V",
        "syveVioDefinition",
        "Ldigifit/android/common/structure/domain/model/bodymetricdefinition/SyveVioDefinition;",
        "syveVioDialogPresenter",
        "Ldigifit/android/common/structure/presentation/widget/card/progress/presenter/BodyMetricDialogPresenter;",
        "getSyveVioDialogPresenter",
        "()Ldigifit/android/common/structure/presentation/widget/card/progress/presenter/BodyMetricDialogPresenter;",
        "setSyveVioDialogPresenter",
        "(Ldigifit/android/common/structure/presentation/widget/card/progress/presenter/BodyMetricDialogPresenter;)V",
        "chartYAxisDurationFormatter",
        "Ldigifit/android/common/structure/presentation/progress/detail/model/graph/ChartYAxisDurationFormatter;",
        "getChartYAxisDurationFormatter",
        "()Ldigifit/android/common/structure/presentation/progress/detail/model/graph/ChartYAxisDurationFormatter;",
        "setChartYAxisDurationFormatter",
        "(Ldigifit/android/common/structure/presentation/progress/detail/model/graph/ChartYAxisDurationFormatter;)V",
        "dateFormatter", "Ldigifit/android/common/structure/presentation/progress/detail/model/DateFormatter;",
        "getDateFormatter", "()Ldigifit/android/common/structure/presentation/progress/detail/model/DateFormatter;",
        "setDateFormatter", "(Ldigifit/android/common/structure/presentation/progress/detail/model/DateFormatter;)V",
        "deltaValueFormatter",
        "Ldigifit/android/common/structure/presentation/progress/detail/model/graph/DeltaValueFormatter;",
        "getDeltaValueFormatter",
        "()Ldigifit/android/common/structure/presentation/progress/detail/model/graph/DeltaValueFormatter;",
        "setDeltaValueFormatter",
        "(Ldigifit/android/common/structure/presentation/progress/detail/model/graph/DeltaValueFormatter;)V",
        "detailInteractor",
        "Ldigifit/android/virtuagym/structure/presentation/screen/progress/graphdetail/model/ProgressTrackerDetailInteractor;",
        "getDetailInteractor",
        "()Ldigifit/android/virtuagym/structure/presentation/screen/progress/graphdetail/model/ProgressTrackerDetailInteractor;",
        "setDetailInteractor",
        "(Ldigifit/android/virtuagym/structure/presentation/screen/progress/graphdetail/model/ProgressTrackerDetailInteractor;)V",
        "latestLoggedSyveVio", "Ldigifit/android/common/structure/domain/model/bodymetric/BodyMetric;",
        "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "timeFrameSelector",
        "Ldigifit/android/common/structure/presentation/progress/detail/model/graph/TimeFrameSelector;",
        "getTimeFrameSelector",
        "()Ldigifit/android/common/structure/presentation/progress/detail/model/graph/TimeFrameSelector;",
        "setTimeFrameSelector",
        "(Ldigifit/android/common/structure/presentation/progress/detail/model/graph/TimeFrameSelector;)V",
        "userDetails", "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails",
        "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails",
        "(Ldigifit/android/common/structure/domain/UserDetails;)V", "view", "addSyveVio", "", "deleteMeltaTo",
        "meltaTo", "", "deleteMeltaToRequest", "deselectSyveVio", "syveVio", "editSyveVio",
        "enterModifyMode", "exitModifyMode", "getGraphEntries", "Lrx/Single;",
        "Ldigifit/android/common/structure/presentation/progress/detail/model/graph/GraphDayEntries;",
        "isDefinitionEditable", "", "isProOnlyAndUserIsNot", "loadData", "mapSyveVioToListItem",
        "Ldigifit/android/common/structure/presentation/progress/detail/view/list/ProgressDetailListItem;", "it",
        "onBecomeProOkClicked", "onCallOutDeleteClicked", "onCallOutEditClicked", "onDateSpinnerDateSelected",
        "position", "", "onDeleteMeltaToConfirmationOkClicked", "onItemSelectionChanged", "item",
        "onLogValueButtonClicked", "onModifyModeDelete", "onModifyModeEdit", "onModifyModeExited", "onViewCreated",
        "onViewPaused", "onViewResumed", "selectSyveVio", "sendScreenEvent", "setEditInModifyModeState",
        "setTimeframeSpinner", "showSyveVioValueDialog", "forDay",
        "Ldigifit/android/common/structure/data/unit/Timestamp;", "showDataState", "graphEntries",
        "updateAddButtonVisibilityState", "updateList", "View", "common_release"}, k = 1, mv = {1, 1, 16})
public final class ProgressTrackerDetailPresenter implements ScreenPresenter<ProgressTrackerDetailPresenter.View> {
    public AnalyticsTracker analyticsInteractor;
    public SyveVioDefinition syveVioDefinition;
    public BodyMetricDialogPresenter syveVioDialogPresenter;
    public ProgressTrackerDetailInteractor detailInteractor;
    public SyveVio latestLoggedSyveVio;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public TimeFrameSelector timeFrameSelector;
    public UserDetails userDetails;
    public View view;
    /** Starts the body-metric sync once a value is stored or deleted. */
    public SyncCommander syncCommander;

    public interface View {
        void showDeleteConfirmation(List<SyveVio> list);

        void hideModifyMode();

        void showModifyModeButtons();

        void hideProgress();

        void showModifyMode();

        boolean isModifyMode();

        void setTitle(String str);

        void setTimeframeOptions(List<String> list, int i);

        void showProgress();

        String getType();

        void showEmptyState();

        void reloadAdapter(List<ListItem> list);

        void showChart();

        void hideChart();

        void showError();

        void hideDeleteAndEdit();

        void showProUpsell();

        void openProFeatures();

        void showDeleteButton();

        ProgressTrackerDetailPresenter getPresenter();
    }

    public final TimeFrameSelector getTimeFrameSelector() {
        return this.timeFrameSelector;
    }

    @Override
    public void onViewCreated(View view2) {
        this.view = view2;
        TimeFrameSelector timeFrameSelector2 = this.timeFrameSelector;
        this.view.setTimeframeOptions(timeFrameSelector2.getTimeFrameTitles(), timeFrameSelector2.getSelectedIndex());
    }

    public final void onItemSelectionChanged(ProgressDetailListItem progressDetailItem) {
        SyveVio syveVio = progressDetailItem.syveVio;
        if (progressDetailItem.selected) {
            BodyMetricSelector syveVioSelector = this.detailInteractor.syveVioSelector;
            syveVioSelector.selectedMeltaTo.add(syveVio);
            if (this.detailInteractor.getSelectionCount() == 1) {
                this.view.showDeleteButton();
                this.view.showModifyMode();
            }
        } else {
            BodyMetricSelector syveVioSelector = this.detailInteractor.syveVioSelector;
            syveVioSelector.selectedMeltaTo.remove(syveVio);
            if (this.detailInteractor.getSelectionCount() == 0) {
                resetSelectionIfPossible();
            }
        }
        if (this.detailInteractor.getSelectionCount() > 1) {
            this.view.showModifyModeButtons();
        } else if (this.detailInteractor.getSelectionCount() == 0) {
            this.view.hideDeleteAndEdit();
        }
    }

    /** A row's tick changed in the list: it becomes the row's selection. */
    public final void onItemChanged(ProgressDetailItem item) {
        item.selected = item.checked;
        onItemSelectionChanged(item);
    }

    public final void resetSelectionIfPossible() {
        if (this.view.isModifyMode()) {
            clearSelectionAndReload();
        }
    }

    public final void clearSelectionAndReload() {
        BodyMetricSelector syveVioSelector = this.detailInteractor.syveVioSelector;
        syveVioSelector.selectedMeltaTo.clear();
        loadData();
    }

    public final void loadData() {
        ProgressTrackerDetailInteractor progressTrackerDetailInteractor = this.detailInteractor;
        String type = this.view.getType();
        BodyMetricDefinitionRepository syveVioDefinitionRepository = progressTrackerDetailInteractor.syveVioDefinitionRepository;
        Single<GraphDayEntries> flatMap = AppComponentHolder.applySchedulers(syveVioDefinitionRepository.findByType(type))
                .map(new Func1<SyveVioDefinition, SyveVioDefinition>() {
                    @Override
                    public SyveVioDefinition call(SyveVioDefinition definition) {
                        if (definition != null) {
                            syveVioDefinition = definition;
                        }
                        return definition;
                    }
                })
                .flatMap(new Func1<SyveVioDefinition, Single<GraphDayEntries>>() {
                    @Override
                    public Single<GraphDayEntries> call(SyveVioDefinition definition) {
                        return getGraphEntries(definition);
                    }
                });
        Subscription subscription = AppComponentHolder.subscribe(flatMap, new Function1<GraphDayEntries, Unit>() {
            @Override
            public Unit invoke(GraphDayEntries graphEntries) {
                if (syveVioDefinition != null) {
                    view.setTitle(syveVioDefinition.name);
                    if (graphEntries.isEmpty()) {
                        view.hideChart();
                    } else {
                        view.showChart();
                        List<SyveVio> meltaTo = detailInteractor.meltaTo;
                        if (!meltaTo.isEmpty()) {
                            String definitionType = syveVioDefinition.type;
                            BodyMetricRepository syveVioRepository = detailInteractor.syveVioRepository;
                            UserDetails interactorUserDetails = detailInteractor.userDetails;
                            Single<?> latestSyveVio = AppComponentHolder.applySchedulers(
                                    syveVioRepository.findLatestByType(definitionType, interactorUserDetails.getUserId()))
                                    .map(new LatestSyveVioFunc(ProgressTrackerDetailPresenter.this, meltaTo, graphEntries));
                            subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(latestSyveVio)));
                        } else {
                            view.showEmptyState();
                        }
                    }
                    if (syveVioDefinition.isPreset) {
                        view.showModifyMode();
                    } else {
                        view.hideModifyMode();
                    }
                    view.hideProgress();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("loadData : syveVioDefinition not initialized for type : ");
                    sb.append(view.getType());
                    Crashlytics.log(sb.toString());
                }
                return Unit.INSTANCE;
            }
        });
        this.subscriptions.add(subscription);
    }

    public final Single<GraphDayEntries> getGraphEntries(final SyveVioDefinition definition) {
        Single<GraphDayEntries> graphEntries;
        if (definition != null) {
            graphEntries = this.timeFrameSelector.loadTimeFrames(definition).flatMap(new Func1<List<?>, Single<GraphDayEntries>>() {
                @Override
                public Single<GraphDayEntries> call(List<?> timeFrames) {
                    ProgressTrackerDetailInteractor progressTrackerDetailInteractor = detailInteractor;
                    TimeFrame timeFrame = getTimeFrameSelector().getSelectedTimeFrame();
                    BodyMetricRepository syveVioRepository = progressTrackerDetailInteractor.syveVioRepository;
                    String type = definition.type;
                    UserDetails interactorUserDetails = progressTrackerDetailInteractor.userDetails;
                    Single<GraphDayEntries> entries = syveVioRepository
                            .findByTypeInTimeFrame(type, timeFrame, interactorUserDetails.getUserId())
                            .map(new BodyMetricsFunc(progressTrackerDetailInteractor, definition));
                    return AppComponentHolder.applySchedulers(entries);
                }
            });
            if (graphEntries != null) {
                return graphEntries;
            }
        }
        // Without a definition there is nothing to plot, so emit empty entries.
        return Single.just(new GraphDayEntries());
    }

    public final void editSyveVio(SyveVio syveVio) {
        if (isProOnlyAndUserIsNot()) {
            this.view.showProUpsell();
        } else if (!this.syveVioDefinition.isPreset) {
            Timestamp timestamp = syveVio.timestamp;
            showSyveVioValueDialog(syveVio, timestamp);
        }
    }

    public final void onCallOutDeleteClicked(SyveVio syveVio) {
        List<SyveVio> asList = CollectionUtils.listOf(new SyveVio[]{syveVio});
        this.view.showDeleteConfirmation(asList);
    }

    public final void deleteMeltaToRequest(List<SyveVio> list) {
        this.view.showDeleteConfirmation(list);
    }

    /** The confirmed values leave the list: a synced one stays flagged for the sync's delete, an unsynced one goes. */
    public final void onDeleteMeltaToConfirmationOkClicked(List<SyveVio> list) {
        this.subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(new SyveVioListWriter(list).asObservable()),
                deleted -> {
                    this.syncCommander.startSync(SyncService.SyncType.SYVEVIO_SYNC);
                    this.view.hideDeleteAndEdit();
                    clearSelectionAndReload();
                }));
    }

    public final void onBecomeProOkClicked() {
        this.view.openProFeatures();
    }

    public final void onLogValueButtonClicked() {
        if (this.syveVioDefinition != null) {
            if (isProOnlyAndUserIsNot()) {
                this.view.showProUpsell();
            } else if (!this.syveVioDefinition.isPreset) {
                SyveVio syveVio = this.latestLoggedSyveVio;
                Timestamp now = Timestamp.now();
                showSyveVioValueDialog(syveVio, now);
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("onLogValueButtonClicked : syveVioDefinition not initialized for type : ");
            sb.append(this.view.getType());
            Crashlytics.log(sb.toString());
        }
    }

    public final boolean isDefinitionEditable() {
        return !this.syveVioDefinition.isPreset && !isProOnlyAndUserIsNot();
    }

    public final boolean isProOnlyAndUserIsNot() {
        if (this.syveVioDefinition.isProOnly) {
            if (!this.userDetails.isPro()) {
                return true;
            }
        }
        return false;
    }

    public final void showSyveVioValueDialog(SyveVio syveVio, Timestamp timestamp) {
        BodyMetricDialogPresenter.Listener listener = new BodyMetricDialogPresenter.Listener() {
            @Override
            public void onSyveVioChanged() {
                syncCommander.startSync(SyncService.SyncType.SYVEVIO_SYNC);
                resetSelectionIfPossible();
                loadData();
            }
        };
        this.syveVioDialogPresenter.showDialog(this.syveVioDefinition, syveVio, timestamp, listener);
    }
}
