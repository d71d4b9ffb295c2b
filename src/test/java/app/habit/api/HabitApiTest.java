package app.habit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.api.RetrofitFactory;
import app.api.UserCredentialsProvider;
import habit.request.HabitPutRequestBody;
import habit.request.HabitRequestBody;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.api.habit.jsonmodel.HabitJsonModel;
import velrato.android.common.structure.domain.api.habit.response.HabitListGetResponse;
import velrato.android.common.structure.domain.api.habit.response.HabitPostResponse;

/** Habits REST calls: a habit posted, disabled with a put on its guid, and read back in the user's list. */
@RunWith(RobolectricTestRunner.class)
public class HabitApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // The signed-in member as the retrofit client finds it: the seed's anna, logging in with her password.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Response<T> await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object> call)
            throws InterruptedException {
        return (Response<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @Test
    public void postAndDisable() throws Exception {
        RetrofitFactory factory = new RetrofitFactory();
        factory.credentialsProvider = new UserCredentialsProvider();
        factory.credentialsProvider.userDetails = new UserDetails();
        HabitApi api = factory.buildRetrofit().create(HabitApi.class);
        long club = 10;
        long user = App.prefs.getUserId();

        Response<HabitPostResponse> posted = await(c -> api.postHabitAsync(
                new HabitRequestBody("cardio", "1,3,5", 3f, 1, 0, 1_700_000_000L), club, user, c));
        assertTrue(posted.code() + "", posted.isSuccessful());
        String guid = posted.body().getData().getGuid();
        assertNotNull(guid);

        Response<HabitPostResponse> put = await(c -> api.putHabitAsync(new HabitPutRequestBody(0, 0, 1_700_000_100L), club, user, guid, c));
        assertTrue(put.isSuccessful());
        assertEquals(guid, put.body().getData().getGuid());

        // The list carries the flags as booleans, as the habit model reads them.
        Response<HabitListGetResponse> list = await(c -> api.getHabitsAsync(club, user, 0, 1, 50, c));
        assertTrue(list.code() + "", list.isSuccessful());
        HabitJsonModel habit = list.body().getData().get(0);
        assertEquals(guid, habit.getGuid());
        assertEquals("1,3,5", habit.getPreferred_days());
        assertFalse(habit.getEnabled());
        assertFalse(habit.getReminder_enabled());
    }
}
