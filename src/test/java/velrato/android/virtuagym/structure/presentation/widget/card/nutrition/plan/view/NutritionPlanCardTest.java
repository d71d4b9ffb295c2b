/*
 * Checks the two nutrition cards on the home cards tab, opening the tab anew after each change of
 * flags or data. With nutrition off, both cards are gone. With it on but no plan, the plan card
 * stays hidden. A plan is then stored through LorvaTraApi and a day's percentage is posted
 * directly through the ApiClient. A fresh cards tab must then show the macro pie, the daily kcal
 * and a history row for that day.
 */
package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.api.request.JsonPostRequest;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import app.player.injection.DependencyFactory;
import food.plan.model.FoodPlanModel;
import lorvatra.api.LorvaTraApi;
import lorvatra.api.LorvaTraApiFactory;
import lorvatra.response.LorvaTraApiResponseParser;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;

/**
 * The nutrition cards on the home cards tab, shown only with nutrition on: the food plan card
 * (hidden without a plan; with one, a pie of its macros and its daily kcal) and the nutrition
 * history card (the share of the daily kcal eaten on each of the last days).
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionPlanCardTest {

    /**
     * Stub server started with the login in setUp and stopped after each test.
     */
    private StubServer server;

    /**
     * Wraps the shared wait and then asserts the condition, so the test fails at the wait if the
     * condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestLogin.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the nutrition side of the platform stores: a day's eaten share of the plan. */
    private static void logDay(ApiClient apiClient, String date, int percentage) {
        // Posts the day's percentage and blocks until the call finishes, so the data is stored
        // before the cards are opened.
        apiClient.executeAsync(new JsonPostRequest() {
            @Override
            public JSONObject getJsonRequestBody() {
                try {
                    return new JSONObject().put("date", date).put("percentage", percentage);
                } catch (JSONException e) {
                    // JSONException is checked, so it is rethrown wrapped in an unchecked
                    // exception from inside the override.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public String getPath() {
                return "food/daily_percentages";
            }
        }).toBlocking().value();
    }

    @Test
    public void cardsShowThePlanAndTheHistoryOnlyWithNutritionOn() throws Exception {
        App.prefs.preferences.edit().putBoolean("feature.enable_nutrition", false).commit();
        HomeActivity off = TestScreens.openCardsTab();
        assertEquals(View.GONE, off.findViewById(R.id.nutrition_plan_card_view).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.nutrition_history_card).getVisibility());

        App.prefs.preferences.edit().putBoolean("feature.enable_nutrition", true).commit();
        NutritionPlanCard empty = TestScreens.openCardsTab().findViewById(R.id.nutrition_plan_card_view);
        // Even with nutrition on, the plan card stays GONE while no plan is stored; it is awaited
        // because the card loads asynchronously.
        waitFor(() -> empty.getVisibility() == View.GONE);

        // The API client comes from the application component of the first home activity, which
        // still works for the later calls.
        ApiClient apiClient = DependencyFactory.getApplicationComponent(off).createApiClient();
        LorvaTraApi api = LorvaTraApiFactory.create(() -> apiClient, LorvaTraApiResponseParser::new, LorvaTraMapper::new).get();
        FoodPlanModel plan = new FoodPlanModel();
        plan.diet = new FoodPlanModel.Diet("balanced");
        plan.preferredWeight = new Weight(60, WeightUnit.KG);
        plan.calories = 1900;
        plan.protein = 25;
        plan.fats = 30;
        plan.carbs = 45;
        // 86_400 seconds is one day, so the plan runs from yesterday to tomorrow and covers the
        // present.
        plan.startDate = Timestamp.fromSeconds(Timestamp.now().getSeconds() - 86_400);
        plan.endDate = Timestamp.fromSeconds(Timestamp.now().getSeconds() + 86_400);
        plan.timestampCreated = Timestamp.now();
        plan.timestampEdit = Timestamp.now();
        // The plan must be stored on the server before the cards are reopened, or the card would
        // stay hidden.
        assertTrue(api.put(plan).toBlocking().value().isSuccessful());
        // Yesterday's date is built in the default time zone; 86_400_000 ms is one day.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        logDay(apiClient, yesterday, 80);

        HomeActivity home = TestScreens.openCardsTab();
        NutritionPlanCard card = home.findViewById(R.id.nutrition_plan_card_view);
        waitFor(() -> card.chart.dataSet != null);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Protein 25, fats 30 and carbs 45 give three entries. The second holding 45 matches the
        // carbs share.
        assertEquals(3, card.chart.dataSet.getEntryCount());
        assertEquals(45f, card.chart.dataSet.getValues().get(1).getValue(), 0f);
        assertEquals(card.getContext().getString(R.string.nutrition_plan_kcal, 1900),
                ((TextView) card.findViewById(R.id.nutrition_subtitle)).getText().toString());
        NutritionHistoryCard history = home.findViewById(R.id.nutrition_history_card);
        // Two children are expected, the second being the row for the logged day.
        waitFor(() -> history.getChildCount() == 2);
        assertEquals(yesterday + ": 80 %", ((TextView) history.getChildAt(1)).getText().toString());
    }
}
