package app.nutrition.history.api;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.structure.data.api.ApiClient;
import app.api.request.JsonPostRequest;
import app.data.common.time.Timestamp;
import app.nutrition.history.response.NutritionHistoryResponseParser;
import app.player.injection.DependencyFactory;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

/** Nutrition history: the daily percentages of the server read into their models. */
@RunWith(RobolectricTestRunner.class)
public class NutritionHistoryApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void logDay(ApiClient apiClient, String date, int percentage) {
        apiClient.executeAsync(new JsonPostRequest() {
            @Override
            public JSONObject getJsonRequestBody() {
                try {
                    return new JSONObject().put("date", date).put("percentage", percentage);
                } catch (JSONException e) {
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
    public void dailyPercentagesAreRead() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApiClient apiClient = DependencyFactory.getApplicationComponent(host).createApiClient();
        logDay(apiClient, "2026-12-14", 80);
        logDay(apiClient, "2026-12-15", 105);

        NutritionHistoryApi api = new NutritionHistoryApi();
        api.mApiClient = apiClient;
        api.apiResponseParser = new NutritionHistoryResponseParser();
        Timestamp end = Timestamp.now();
        List<NutritionHistoryItemJsonModel> days = api.fetchNutritionHistory(
                Timestamp.fromSeconds(end.getSeconds() - 7 * 24 * 3600), end, 0, 0).toBlocking().value();
        assertEquals(2, days.size());
        assertEquals("2026-12-14", days.get(0).date);
        assertEquals(80, days.get(0).percentage);
        assertEquals(105, days.get(1).percentage);
    }
}
