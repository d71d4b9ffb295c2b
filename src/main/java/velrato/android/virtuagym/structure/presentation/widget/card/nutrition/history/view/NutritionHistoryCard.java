/*
 * Lists one row per day of nutrition history, covering the last seven days, each row giving the
 * day and a percentage. Each time the card is attached, it checks the club's nutrition feature,
 * builds its API on first use, and requests the range ending now. Results land on the main thread
 * and replace the rows; an error, or the feature being off, hides the card. Detaching ends any
 * running request.
 */
package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.component.ApplicationComponent;
import app.data.common.time.Timestamp;
import app.nutrition.history.api.NutritionHistoryApi;
import app.nutrition.history.response.NutritionHistoryResponseParser;
import app.player.injection.DependencyFactory;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.util.List;

/** The nutrition history card: how much of the plan's daily kcal was eaten on each of the last seven days. */
public class NutritionHistoryCard extends LinearLayout {
    /**
     * Built on first attach only; an api set from outside beforehand is kept as it is.
     */
    public NutritionHistoryApi api;
    private Subscription subscription;

    public NutritionHistoryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The card's context must be a FragmentActivity, or this cast fails.
        ApplicationComponent component = DependencyFactory.getApplicationComponent((FragmentActivity) getContext());
        // With the nutrition feature off, no request is made at all.
        if (!component.getClubFeatures().isNutritionEnabled()) {
            setVisibility(GONE);
            return;
        }
        if (api == null) {
            api = new NutritionHistoryApi();
            api.mApiClient = component.createApiClient();
            api.apiResponseParser = new NutritionHistoryResponseParser();
        }
        Timestamp end = Timestamp.now();
        // The start is 7 × 24 × 3600 = 604800 seconds before now. A new request is made on every
        // attach.
        subscription = api.fetchNutritionHistory(Timestamp.fromSeconds(end.getSeconds() - 7 * 24 * 3600), end, 0, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDays, error -> setVisibility(GONE));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stays null if the card was never attached or the feature was off.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    private void showDays(List<NutritionHistoryItemJsonModel> days) {
        // Clearing first lets each result rebuild the title and rows, so nothing is listed twice.
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(R.string.nutrition_history);
        addView(title);
        for (NutritionHistoryItemJsonModel day : days) {
            TextView row = new TextView(getContext());
            // A day with percentage 85 reads as its date string followed by ": 85 %". An empty
            // list leaves only the title.
            row.setText(day.date + ": " + day.percentage + " %");
            addView(row);
        }
    }
}
