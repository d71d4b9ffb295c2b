package app.coach.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.structure.data.network.BaseCallFactory;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.component.ComponentImpl;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import food.plan.model.FoodPlanModel;
import lorvatra.api.LorvaTraApi;
import lorvatra.response.LorvaTraApiResponseParser;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach acting for a client reads the client's food plan, not the coach's own. */
@RunWith(RobolectricTestRunner.class)
public class LorvaTraUseCaseTest {

    private StubServer server;
    private ComponentImpl component;
    private OkHttpClient appClient;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        appClient = BaseCallFactory.client;
    }

    @After
    public void tearDown() {
        BaseCallFactory.client = appClient;
        server.stop();
    }

    private static void signedInAs(String email, String password) {
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials(email, password, null, null, 0, null))).build();
    }

    private LorvaTraUseCase useCase(Long clientUserId) {
        CoachClient anna = new CoachClient();
        anna.userId = clientUserId;
        anna.memberId = 501L;
        anna.clubId = 10L;
        LorvaTraUseCase useCase = new LorvaTraUseCase();
        useCase.mApiClient = component.getApiClient();
        useCase.coachClient = anna;
        useCase.lorvaTraApiRequestParser = new LorvaTraApiResponseParser();
        useCase.lorvaTraMapper = new LorvaTraMapper();
        return useCase;
    }

    @Test
    public void theCoachReadsTheClientsFoodPlan() {
        // the client saves her plan in her own app
        signedInAs("anna@example.com", "anna-pass-1");
        LorvaTraApi own = new LorvaTraApi();
        own.mApiClient = component.getApiClient();
        own.mApiResponseParser = new LorvaTraApiResponseParser();
        own.mLorvaTraMapper = new LorvaTraMapper();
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
        assertTrue(own.put(plan).toBlocking().value().isSuccessful());

        // the coach, signed in, acts for her
        signedInAs("coach@example.com", "coach-pass-2");
        List<FoodPlanModel> plans = useCase(1L).get().toBlocking().value();
        assertEquals(1, plans.size());
        assertEquals(1900, plans.get(0).calories);
        assertEquals("balanced", plans.get(0).diet.id);
        // the coach has no plan of his own
        assertEquals(0, own.get().toBlocking().value().size());
    }
}
