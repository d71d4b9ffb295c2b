package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.presenter;

import java.util.List;

import food.plan.model.FoodPlanModel;
import lorvatra.api.LorvaTraApi;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import app.data.common.time.Timestamp;

/**
 * The food plan card: the member's current plan (the one running today, else the last one) with its
 * macros; without a plan, or a plan without macros, the card is hidden.
 */
public final class NutritionPlanCardPresenter {
    public LorvaTraApi lorvaTraApi;
    public View view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public void onViewCreated(View view) {
        this.view = view;
        subscriptions.add(lorvaTraApi.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlan, error -> view.hideCard()));
    }

    public void onViewDestroyed() {
        subscriptions.clear();
    }

    private void showPlan(List<FoodPlanModel> plans) {
        FoodPlanModel current = null;
        Timestamp now = Timestamp.now();
        for (FoodPlanModel plan : plans) {
            boolean running = plan.startDate != null && plan.endDate != null
                    && !plan.startDate.isAfter(now) && !plan.endDate.isBefore(now);
            current = plan;
            if (running) {
                break;
            }
        }
        if (current == null || current.protein == null || current.carbs == null || current.fats == null
                || current.protein + current.carbs + current.fats <= 0) {
            view.hideCard();
            return;
        }
        view.showPlan(current.protein, current.carbs, current.fats, current.calories);
    }

    public interface View {
        /** Macros in percent of the day's energy, and the day's kcal. */
        void showPlan(int protein, int carbs, int fats, int calories);

        void hideCard();
    }
}
