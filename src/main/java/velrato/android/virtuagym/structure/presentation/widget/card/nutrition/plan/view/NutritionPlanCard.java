/*
 * Shows the food plan's protein, carbs and fats as a pie chart, with the day's kcal beside it, as
 * the View of NutritionPlanCardPresenter. The constructor inflates the layout and places the chart
 * in it. On attach, the card hides itself if the club has nutrition off; otherwise it builds its
 * presenter on first use and starts it. The presenter then calls showPlan or hideCard, and
 * detaching clears its subscriptions.
 */
package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import lorvatra.api.LorvaTraApiFactory;
import lorvatra.response.LorvaTraApiResponseParser;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter;

/** The food plan card: a pie of the plan's protein, carbs and fats, and its daily kcal. */
public class NutritionPlanCard extends FrameLayout implements NutritionPlanCardPresenter.View {
    /**
     * Ordered to match the slices in showPlan: index 0 is protein, 1 is carbs, 2 is fats.
     */
    private static final int[] COLORS = {0xFFF5A623, 0xFF4A90E2, 0xFF7ED321};

    /**
     * Created on first attach and kept for later attaches.
     */
    public NutritionPlanCardPresenter presenter;
    /**
     * Built here and added to the inflated layout's chart_center frame.
     */
    public final NutritionPlanPieChart chart;

    public NutritionPlanCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates straight into this card, so the findViewById lookups below search its views.
        LayoutInflater.from(context).inflate(R.layout.widget_nutrition_plan_card, this, true);
        chart = new NutritionPlanPieChart(context, null);
        ((FrameLayout) findViewById(R.id.chart_center)).addView(chart);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The card's context must be a FragmentActivity, or this cast fails.
        ApplicationComponent component = DependencyFactory.getApplicationComponent((FragmentActivity) getContext());
        // With the nutrition feature off, no presenter is made and nothing is requested.
        if (!component.getClubFeatures().isNutritionEnabled()) {
            setVisibility(GONE);
            return;
        }
        if (presenter == null) {
            presenter = new NutritionPlanCardPresenter();
            presenter.lorvaTraApi = LorvaTraApiFactory.create(component::createApiClient, LorvaTraApiResponseParser::new,
                    LorvaTraMapper::new).get();
        }
        // Subscribes anew on every attach; onDetachedFromWindow clears that subscription.
        presenter.onViewCreated(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null) {
            // Null if the card was never attached or the feature was off.
            presenter.onViewDestroyed();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showPlan(int protein, int carbs, int fats, int calories) {
        // The card may have been hidden by an earlier hideCard, so it is shown again here.
        setVisibility(VISIBLE);
        Context context = getContext();
        // The three values are passed to the chart as given, in percent of the day's energy, one
        // slice each.
        chart.load(Arrays.asList(
                new PieChartItem(context.getString(R.string.nutrition_plan_protein), protein, COLORS[0]),
                new PieChartItem(context.getString(R.string.nutrition_plan_carbs), carbs, COLORS[1]),
                new PieChartItem(context.getString(R.string.nutrition_plan_fats), fats, COLORS[2])));
        ((TextView) findViewById(R.id.nutrition_subtitle)).setText(context.getString(R.string.nutrition_plan_kcal, calories));
    }

    @Override
    public void hideCard() {
        // Called by the presenter when there is no plan or no usable macros, and on a load error.
        setVisibility(GONE);
    }
}
