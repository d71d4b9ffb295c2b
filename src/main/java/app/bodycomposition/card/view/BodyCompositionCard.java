/*
 * Shows the body composition card once it is attached, or hides it when the club has the progress
 * tracker off. On attach it creates the presenter only the first time, gives it this view, asks it
 * to load data, and subscribes to finished syncs so new values reload the card. The presenter then
 * pushes the chart slices, the body water and the weight text back through the view methods.
 * Detach clears the presenter's subscriptions, which pairs with the add done on attach.
 */
package app.bodycomposition.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bodycomposition.card.presenter.BodyCompositionCardPresenter;
import app.bodycomposition.card.presenter.BodyCompositionCardRefresher;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import app.water.animation.detail.BodyCompositionDetail;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.view.NutritionPlanPieChart;

import java.util.List;

/** The home card of the body composition: the pie of the latest values, the body water and the weight. */
public class BodyCompositionCard extends FrameLayout implements BodyCompositionCardPresenter.BodyCompositionCardView {
    /**
     * Created lazily on the first attach that passes the feature check, then reused across later
     * attaches.
     */
    public BodyCompositionCardPresenter presenter;
    public final NutritionPlanPieChart chart;

    public BodyCompositionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_body_composition_card, this, true);
        // The chart is built in code and placed inside the body_composition_chart frame from the
        // layout.
        chart = new NutritionPlanPieChart(context, null);
        ((FrameLayout) findViewById(R.id.body_composition_chart)).addView(chart);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ApplicationComponent component = DependencyFactory.getApplicationComponent((FragmentActivity) getContext());
        // When the feature is off, the card hides and no presenter is made or subscribed for this
        // attach.
        if (!component.getClubFeatures().isProgressTrackerEnabled()) {
            setVisibility(GONE);
            return;
        }
        if (presenter == null) {
            presenter = component.createBodyCompositionCardPresenter();
        }
        // The view must be set before updateData so the presenter's results reach this card.
        presenter.view = this;
        presenter.updateData();
        // A finished sync may bring new values.
        presenter.subscriptions.add(new SyncBus().subscribe(SyncBus.SYNC_FINISHED, new BodyCompositionCardRefresher(presenter)));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter can still be null when the feature check hid the card on every attach.
        if (presenter != null) {
            presenter.subscriptions.clear();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void hideCard() {
        setVisibility(GONE);
    }

    /**
     * Formats with the default locale, for example 52.3f becomes "52.3 %".
     */
    @Override
    public void setBodyWater(float bodyWater) {
        ((TextView) findViewById(R.id.body_composition_water)).setText(String.format("%.1f %%", bodyWater));
    }

    @Override
    public void setListItems(List<BodyCompositionDetail> listItems) {
    }

    @Override
    public void setChartItems(List<PieChartItem> chartItems) {
        // Hands the slices straight to the chart, which draws them.
        chart.load(chartItems);
    }

    /**
     * Shown as given; the text can be empty when no weight is logged.
     */
    @Override
    public void setWeightText(String weightText) {
        ((TextView) findViewById(R.id.body_composition_weight)).setText(weightText);
    }
}
