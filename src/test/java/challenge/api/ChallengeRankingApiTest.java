/*
 * Calls the challenge ranking endpoint through the Retrofit API held by the app graph and checks
 * the rows it parses. Setup starts the logged-in stub server and stores the profile id, e-mail,
 * auth type and password in prefs, which the API client reads when it builds the call. The ranking
 * helper runs the suspending API call on the test thread, and the test checks both rows of the
 * "total" ranking for challenge 801.
 */
package challenge.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.component.ComponentImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel;
import velrato.android.common.structure.domain.api.challenge.response.ChallengeRankingListGetResponse;

/** A challenge's ranking of one type, fetched on the platform API. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeRankingApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // commit() writes the prefs synchronously, so the identity is already stored when the
        // first request reads it; apply() would leave that to a background write.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Response<ChallengeRankingListGetResponse> ranking(ChallengeRankingApi api, long challenge, String type)
            throws InterruptedException {
        // runBlocking blocks until the suspending getChallengeRankings call finishes and returns
        // its result as Object, which is why the cast and the unchecked suppression are needed.
        return (Response<ChallengeRankingListGetResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getChallengeRankings(challenge, type, continuation));
    }

    @Test
    public void theRankingOfOneTypeIsListed() throws Exception {
        // The API is taken from the app graph's sync config, so the test uses the same client
        // setup the app does; getValue() creates it on first use.
        ChallengeRankingApi api = ((ComponentImpl) AppComponentHolder.getAppGraph()).getSyncApiConfig().challengeRankingApi.getValue();

        Response<ChallengeRankingListGetResponse> total = ranking(api, 801, "total");
        // The HTTP code is the failure message, so a rejected login shows as its status and not as
        // a bare false.
        assertTrue(total.code() + "", total.isSuccessful());
        List<ChallengeRankingJsonModel> rows = total.body().getResult();
        // The rows come back in ranking order: the first row has rank 1 and the second, user 1,
        // has rank 2.
        assertEquals(2, rows.size());
        assertEquals("Carl Dekker", rows.get(0).getUser_displayname());
        assertEquals(1, rows.get(0).getRanking());
        assertEquals(1, rows.get(1).getUser_id());
        assertEquals(2, rows.get(1).getRanking());
        // The difference since the start is kept as the text "30.0" and not as a number, so it is
        // compared as a string.
        assertEquals("30.0", rows.get(1).getDif_since_start());
        assertEquals("km", rows.get(1).getUnit());
        assertTrue(rows.get(1).getIn_progress());
    }
}
