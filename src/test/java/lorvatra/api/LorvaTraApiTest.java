package lorvatra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.data.network.BaseCallFactory;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import food.plan.model.FoodPlanModel;
import lorvatra.response.LorvaTraApiResponseParser;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Food plan: saved with PUT food/plan, read back with GET food/plan and mapped to the model. */
@RunWith(RobolectricTestRunner.class)
public class LorvaTraApiTest {

    private StubServer server;
    private LorvaTraApi api;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 0, null))).build();
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        api = new LorvaTraApi();
        api.mApiClient = apiClient;
        api.mApiResponseParser = new LorvaTraApiResponseParser();
        api.mLorvaTraMapper = new LorvaTraMapper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedPlanIsReadBack() {
        FoodPlanModel plan = new FoodPlanModel();
        plan.diet = new FoodPlanModel.Diet("balanced");
        plan.preferredWeight = new Weight(60, WeightUnit.KG);
        plan.calories = 1900;
        plan.protein = 25;
        plan.fats = 30;
        plan.carbs = 45;
        plan.dailyNeed = 2100;
        plan.startDate = Timestamp.fromSeconds(1_700_000_000L);
        plan.endDate = Timestamp.fromSeconds(1_710_000_000L);
        plan.workHours = 8;
        plan.workDays = 5;
        plan.sleepTime = 8;
        plan.timestampCreated = Timestamp.fromSeconds(1_700_000_000L);
        plan.timestampEdit = Timestamp.fromSeconds(1_700_000_000L);
        assertTrue(api.put(plan).toBlocking().value().isSuccessful());

        List<FoodPlanModel> plans = api.get().toBlocking().value();
        assertEquals(1, plans.size());
        FoodPlanModel read = plans.get(0);
        assertEquals("balanced", read.diet.id);
        assertEquals(1900, read.calories);
        assertEquals(Integer.valueOf(45), read.carbs);
        assertEquals(60f, read.preferredWeight.getValue(), 0f);
        assertEquals(1_710_000_000L, read.endDate.getSeconds());
    }
}
