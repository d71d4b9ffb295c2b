package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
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

/** The food plan card: hidden without a plan; with one, a pie of its macros and its daily kcal. */
@RunWith(RobolectricTestRunner.class)
public class NutritionPlanCardTest {

    private StubServer server;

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

    private static NutritionPlanCard show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NutritionPlanCard card = new NutritionPlanCard(host, null);
        host.setContentView(card);
        return card;
    }

    @Test
    public void noPlanHidesTheCardAPlanShowsItsMacros() throws Exception {
        NutritionPlanCard empty = show();
        waitFor(() -> empty.getVisibility() == View.GONE);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LorvaTraApi api = LorvaTraApiFactory.create(DependencyFactory.getApplicationComponent(host)::createApiClient,
                LorvaTraApiResponseParser::new, LorvaTraMapper::new).get();
        FoodPlanModel plan = new FoodPlanModel();
        plan.diet = new FoodPlanModel.Diet("balanced");
        plan.preferredWeight = new Weight(60, WeightUnit.KG);
        plan.calories = 1900;
        plan.protein = 25;
        plan.fats = 30;
        plan.carbs = 45;
        plan.startDate = Timestamp.fromSeconds(Timestamp.now().getSeconds() - 86_400);
        plan.endDate = Timestamp.fromSeconds(Timestamp.now().getSeconds() + 86_400);
        plan.timestampCreated = Timestamp.now();
        plan.timestampEdit = Timestamp.now();
        assertTrue(api.put(plan).toBlocking().value().isSuccessful());

        NutritionPlanCard card = show();
        waitFor(() -> card.chart.dataSet != null);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(3, card.chart.dataSet.getEntryCount());
        assertEquals(45f, card.chart.dataSet.getValues().get(1).getValue(), 0f);
        assertEquals(card.getContext().getString(R.string.nutrition_plan_kcal, 1900),
                ((TextView) card.findViewById(R.id.nutrition_subtitle)).getText().toString());
    }
}
