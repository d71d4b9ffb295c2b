/*
 * Drives a body-composition screen. It subscribes to the interactor's metric-changed stream, and
 * on each emission it fills the pie chart, the water percentage circle, the detail list and the
 * info text from the interactor. After that it refreshes the callout when a slice is selected.
 * Every view lookup casts the view field to WaterFragment, so it must hold one before any emission
 * arrives. chartItems is replaced on each emission and read by updateCallOut, which uses
 * selectedChartItem as its index.
 */
package app.fitness.bodycomposition.presenter;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bodycomposition.card.helpers.BodyCompositionInteractor;
import app.data.common.DefaultErrorHandler;
import velrato.android.common.structure.domain.sync.SyncBus;
import sync.elralor.download.AppComponentHolder;
import app.water.animation.detail.BodyCompositionDetail;
import app.fitness.bodycomposition.view.BodyCompositionBus;
import app.water.animation.WaterAlphaUpdater;
import app.fitness.bodycomposition.view.WaterChartListener;
import app.water.animation.WaterFragment;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import app.fitness.bodycomposition.view.list.BodyCompositionListAdapter;
import app.ids.ViewIds;
import app.navigation.Navigator;
import app.presentation.base.Presenter;
import app.presentation.progress.BaseProgressTrackerBus;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import app.presentation.progress.detail.view.ProgressTrackerBus;
import app.resource.drawable.neohealth.NeoHealthOnyx;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.presentation.progress.detail.view.graph.CallOut;
import velrato.android.common.structure.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionChart;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BodyCompositionPresenter implements Presenter<BodyCompositionPresenter.BodyCompositionView> {

    /**
     * Assigned from outside; a null or non-WaterFragment value fails at the first cast in
     * loadChartData, updateCallOut or ChartResetAction.
     */
    public BodyCompositionView view;
    @NonNull
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final BodyCompositionBus bodyCompositionBus = BodyCompositionBus.getInstance();
    public final BaseProgressTrackerBus baseProgressTrackerBus = BaseProgressTrackerBus.getInstance();
    public final ProgressTrackerBus progressTrackerBus = ProgressTrackerBus.getInstance();
    /**
     * Index into chartItems of the selected slice, or null for none; updateCallOut unboxes it, so
     * it must be non-null and below chartItems.size() there.
     */
    @Nullable public Integer selectedChartItem;
    public List<PieChartItem> chartItems = new ArrayList<>();
    @Inject public BodyCompositionInteractor bodyCompositionInteractor;
    @Inject public Navigator navigator;
    @Inject public TimeFrameSelector timeFrameSelector;
    @Inject public SyncBus syncBus;
    @Inject public NeoHealthOnyx neoHealthOnyx;

    /**
     * Navigates only if some entry's type equals the given one; otherwise nothing happens, and the
     * search stops at the first match.
     */
    public final void selectSyveVioByType(@NonNull String type) {
        List<? extends SyveVioDefinition> entries = bodyCompositionInteractor.entries;

        SyveVioDefinition syveVioDefinition = null;
        for (SyveVioDefinition entry : entries) {
            // Null entries and entries with a null type never match, since type.equals(null) is
            // false.
            if (type.equals(entry != null ? entry.type : null)) {
                syveVioDefinition = entry;
                break;
            }
        }

        if (syveVioDefinition != null) {
            navigator.showSyveVioDetail(type);
        }
    }

    public final void loadChartData() {

        // Every emission repeats the whole view setup below and ignores the Boolean value; errors
        // go to DefaultErrorHandler.
        subscriptions.add(bodyCompositionInteractor.getFitnessMetricChangedUseCase().subscribe(new Action1<Boolean>() {
            @Override public void call(Boolean refreshedAllItems) {
                chartItems = bodyCompositionInteractor.getPieChartItems();

                WaterFragment fragment = (WaterFragment) view;
                BodyCompositionChart chart = (BodyCompositionChart) fragment._$_findCachedViewById(ViewIds.chart);
                AppComponentHolder.show(chart);
                chart.setItems(chartItems, true);
                chart.setListener(new WaterChartListener(fragment));

                float percentage = bodyCompositionInteractor.getBodyWaterPercentage();
                PercentageCircle water = (PercentageCircle) fragment._$_findCachedViewById(ViewIds.water);
                // The cast truncates before subtracting, so a chart diameter of 250.7 gives a
                // circle diameter of 240.
                water.setDiameter((int) chart.getDiameter() - 10);
                // Only a positive percentage shows fluid; zero or below leaves an empty caption.
                if (percentage > 0.0F) {
                    fragment.showFluid(percentage);
                } else {
                    water.setCaption("");
                }

                AppComponentHolder.show(water);
                water.setShowFluid(true);
                // Runs a value from 0 to 1 over 600 ms, handing each frame to a WaterAlphaUpdater
                // bound to the fragment.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator.setDuration(600L);
                animator.addUpdateListener(new WaterAlphaUpdater(fragment));
                animator.start();
                // Math.round rounds half up, so 47.5 shows as 48 and 47.4 as 47.
                water.setPercentage(Math.round(percentage));

                List<BodyCompositionDetail> listItems = bodyCompositionInteractor.getListItems();
                RecyclerView list = (RecyclerView) fragment._$_findCachedViewById(ViewIds.list);
                // A new layout manager and adapter are set on each emission, replacing the
                // previous list contents.
                list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                list.setAdapter(new BodyCompositionListAdapter(listItems));
                list.setNestedScrollingEnabled(false);

                String weightText = bodyCompositionInteractor.getWeightText();
                water.setText(weightText);
                water.setTextColor(fragment.getWeightTextColor());

                TextView info = (TextView) fragment._$_findCachedViewById(ViewIds.info);
                // The info text appears only when neoHealthOnyx is enabled and the interactor has
                // no body-composition data.
                if (neoHealthOnyx.isEnabled() && !bodyCompositionInteractor.hasBodyCompositionData()) {
                    AppComponentHolder.show(info);
                } else {
                    AppComponentHolder.hide(info);
                }

                // The stored index is applied to the freshly replaced chartItems.
                if (selectedChartItem != null) {
                    updateCallOut();
                }
            }
        }, new DefaultErrorHandler()));
    }

    /**
     * Writes the selected slice's value with one decimal and a percent sign as the primary callout
     * value, and its label as the secondary value. For example, 23.46 becomes "23.5 %", with the
     * decimal separator taken from the default locale.
     */
    public final void updateCallOut() {
        PieChartItem item = chartItems.get(selectedChartItem);
        String caption = item.label;
        String percentageString = String.format(Locale.getDefault(), "%.01f %s", item.value, "%");
        WaterFragment fragment = (WaterFragment) view;
        ((CallOut) fragment._$_findCachedViewById(ViewIds.callout)).setPrimaryValue(percentageString);
        ((CallOut) fragment._$_findCachedViewById(ViewIds.callout)).setSecondaryValue(caption);
    }

    /**
     * Has no methods; implementations are cast to WaterFragment for all view access.
     */
    public interface BodyCompositionView {
    }
}
