/*
 * Robolectric tests that open a coach's clients from the coach home and check what the client
 * detail screen shows. setUp copies the seed, adds a second client (Bob) and a second class, and
 * starts the stub server on that copy. It clears the local activity and club event tables, logs in
 * as the coach and stores the coach's club and member ids. annaUsesHerOwnApp then writes Anna's
 * plan, food plan, heart rate session and booking through the app's own APIs and a raw HTTP join.
 * It restores the shared HTTP client kept in setUp, so the coach screens opened afterwards call
 * the server as the coach.
 */
package app.coach.client.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import activityheartrate.parser.ActivityHeartRateApiResponseParser;
import activityheartrate.repository.ActivityHeartRateRepository;
import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.data.network.BaseCallFactory;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.api.response.ApiResponse;
import app.briberio.BribeRio;
import app.coach.home.view.CoachHomeActivity;
import app.component.ComponentImpl;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import food.plan.model.FoodPlanModel;
import lorvatra.api.LorvaTraApi;
import lorvatra.response.LorvaTraApiResponseParser;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateJsonParser;
import model.heartrate.HeartRateSession;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.CoachClientListFragment;

/** A coach opens a client from the client list and sees what the client keeps in her own app. */
@RunWith(RobolectricTestRunner.class)
public class ClientDetailActivityTest {

    /**
     * Started fresh in each setUp from a temporary seed copy and stopped in tearDown.
     */
    private StubServer server;
    /**
     * The coach's HTTP client as it stands right after login; it is put back into
     * BaseCallFactory.client after Anna's calls and after each test.
     */
    private OkHttpClient appClient;
    /**
     * The app graph's own database, so rows cleared or counted here are the ones the screens and
     * the sync read and write.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // a second client of the coach, Bob, and a second class
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        // deepCopy gives Bob every field the first seeded user has without touching that user;
        // only id, email, password and membership are then changed.
        JsonObject bob = seed.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
        bob.addProperty("id", 3);
        bob.addProperty("email", "bob@example.com");
        bob.addProperty("password", "bob-pass-3");
        // Bob is member 503 of club 10, next to Anna's 501 and the coach's 502.
        bob.add("member_ids", JsonParser.parseString("[{\"club_id\": 10, \"member_id\": 503, \"super_club_id\": 10}]"));
        seed.getAsJsonArray("users").add(bob);
        JsonObject collections = seed.getAsJsonObject("collections");
        // The collection key names club 10 and coach member 502, the ids stored in preferences
        // after login, so the coach's list holds two rows: Anna at row 0, Bob at row 1.
        collections.getAsJsonArray("club/10/coach/502/clients").add(JsonParser.parseString("{\"user_id\": 3, \"member_id\": 503,"
                + " \"club_id\": 10, \"active\": 1, \"firstname\": \"Bob\", \"lastname\": \"Visser\", \"email\": \"bob@example.com\"}"));
        // The second class keeps the first event's fields but gets its own guid, ev-1002, which
        // Bob books.
        JsonObject yoga = collections.getAsJsonArray("club/10/event").get(0).getAsJsonObject().deepCopy();
        yoga.addProperty("guid", "ev-1002");
        yoga.addProperty("name", "Evening yoga");
        collections.getAsJsonArray("club/10/event").add(yoga);
        // The changed seed goes to a temporary file because the server reads its seed from a path;
        // deleteOnExit removes it when the JVM ends.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestLogin.startServer(file);
        db = AppComponentHolder.getAppGraph().database();
        // Empty tables let annasRun start at 0 and let the last test count clubevent rows exactly.
        db.delete("actinst", null, null);
        db.delete("clubevent", null, null);
        TestLogin.logIn("coach@example.com", "coach-pass-2");
        // the login does not store the coach's clubs and membership yet: store them as the profile has them
        App.prefs.preferences.edit().putString("profile.coach_clubs", "10").putLong("primary_club.id", 10L)
                .putLong("member.member_id", 502L).commit();
        // Captured after logIn, so it is the client that carries the coach's session.
        appClient = BaseCallFactory.client;
    }

    @After
    public void tearDown() {
        // Puts the coach's client back in case a test left another one in place.
        BaseCallFactory.client = appClient;
        server.stop();
    }

    /** Anna, the coach's client, starts plan 12 and a food plan, records her run's heart rate and books a class in her own app. */
    private void annaUsesHerOwnApp() throws Exception {
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        ComponentImpl component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        // The put blocks on its single; the reply must be successful, and plan id 12 is what the
        // detail screen later shows as "#12".
        assertTrue(((ApiResponse) component.getBribeRioApi().put(new BribeRio(null, null, null, 12L, Timestamp.fromSeconds(1_765_000_000L),
                Timestamp.fromSeconds(1_767_000_000L), 1, false, true)).toBlocking().value()).isSuccessful());
        // The API's collaborators are assigned directly from the component and fresh parser and
        // mapper instances.
        LorvaTraApi foodPlans = new LorvaTraApi();
        foodPlans.mApiClient = component.getApiClient();
        foodPlans.mApiResponseParser = new LorvaTraApiResponseParser();
        foodPlans.mLorvaTraMapper = new LorvaTraMapper();
        FoodPlanModel plan = new FoodPlanModel();
        // The diet name and the 1900 calories are what the goal view is later expected to show as
        // "balanced, 1900 kcal".
        plan.diet = new FoodPlanModel.Diet("balanced");
        plan.preferredWeight = new Weight(60, WeightUnit.KG);
        plan.calories = 1900;
        plan.dailyNeed = 2100;
        // The chained assignment gives all four timestamps the same instant.
        plan.startDate = plan.endDate = plan.timestampCreated = plan.timestampEdit = Timestamp.fromSeconds(1_700_000_000L);
        assertTrue(foodPlans.put(plan).toBlocking().value().isSuccessful());
        ActivityHeartRateRepository heartRates = new ActivityHeartRateRepository();
        heartRates.mApiClient = component.getApiClient();
        heartRates.mApiResponseParser = new ActivityHeartRateApiResponseParser();
        heartRates.mHeartRateJsonParser = new HeartRateJsonParser();
        // Activity 9001 gets two readings, 120 and 148; the screen is later expected to show 134
        // bpm, which equals (120 + 148) / 2.
        assertTrue(heartRates.post(new HeartRateSession(null, 9001L, 9001L,
                Arrays.asList(new HeartRate(120, 1000L), new HeartRate(148, 61000L)), true)).toBlocking().value().isSuccessful());
        // The booking below bypasses this client, so restoring it here only affects the coach
        // screens opened next.
        BaseCallFactory.client = appClient;
        book("anna@example.com:anna-pass-1", "ev-1001");
    }

    /** The client books the class in her own app. */
    private void book(String login, String event) throws Exception {
        // A raw POST with Basic auth of "email:password" books the class on the server alone, so
        // nothing of it reaches the local clubevent table.
        HttpURLConnection join = (HttpURLConnection) new URL(server.baseUrl() + "/api/v0/club/10/event/" + event + "/join").openConnection();
        join.setRequestMethod("POST");
        join.setDoOutput(true);
        join.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
        join.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        // Any status below 400 counts as a successful booking.
        assertTrue(join.getResponseCode() < 400);
    }

    /** Opens the client in the given row of the coach home's client list (of the given size), as the coach taps it. */
    public static ClientDetailActivity openClient(int row, int size) throws Exception {
        // The first page of the coach home's pager is the client list.
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        CoachClientListFragment clients = (CoachClientListFragment) home.homeAdapter.getItem(0);
        // Waiting for exactly size rows ensures the clicked row is bound to loaded data.
        waitFor(() -> clients.coachClientAdapter.getItemCount() == size);
        RecyclerView list = clients.requireView().findViewById(R.id.coach_client_list);
        // The RecyclerView creates its child views only once measured and laid out; before that
        // getChildAt(row) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(row).performClick();
        // The intent the row started is handed on as is, so the detail screen opens with whatever
        // the list put into it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ClientDetailActivity.class, opened).setup().get();
    }

    private static String text(ClientDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int annasRun() {
        // Counts Anna's activity 9001 (user 1) in the local table; it stays 0 until the
        // selected-client sync stores it.
        return (int) DatabaseUtils.queryNumEntries(db, "actinst", "user_id = 1 AND actinstid = 9001");
    }

    @Test
    public void theCoachOpensAClientAndSeesHerPlansMetricsAndFoodPlan() throws Exception {
        annaUsesHerOwnApp();
        ClientDetailActivity detail = openClient(0, 2);
        // The four sections load independently, so all four are waited for before any exact value
        // is checked.
        waitFor(() -> text(detail, R.id.coach_client_goal).contains("1900") && text(detail, R.id.client_plans).contains("12")
                && text(detail, R.id.client_body_metrics).contains("fat") && text(detail, R.id.client_booked_events).contains("Morning spin"));
        assertEquals("Anna Berg", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("balanced, 1900 kcal\n", text(detail, R.id.coach_client_goal));
        assertEquals("#12\n", text(detail, R.id.client_plans));
        assertEquals("fat: 21.5\n", text(detail, R.id.client_body_metrics));
        assertEquals("Morning spin\n", text(detail, R.id.client_booked_events));

        // opening her started the selected-client sync, which stores her activities
        Intent sync = shadowOf(detail.getApplication()).getNextStartedService();
        // Other services may have been started since opening; they are skipped until the
        // selected-client sync turns up.
        while (!SyncService.SyncType.SELECTED_COACH_CLIENT_SYNC.name().equals(sync.getAction())) {
            sync = shadowOf(detail.getApplication()).getNextStartedService();
        }
        assertEquals(0, annasRun());
        // Robolectric does not run started services, so the sync is built and its intent handled
        // here by hand.
        Robolectric.buildService(SyncService.class, sync).create().get().onHandleIntent(sync);
        waitFor(() -> annasRun() == 1);
        assertEquals(1, annasRun());

        // once the sync ended, the heart rate of her recorded run shows (her other activity has no recording)
        waitFor(() -> !text(detail, R.id.client_heart_rate).isEmpty());
        // Only the run with recorded readings contributes, giving (120 + 148) / 2 = 134.
        assertEquals("134 bpm\n", text(detail, R.id.client_heart_rate));
    }

    @Test
    public void twoClientsOpenedInTurnEachShowOnlyTheirOwnBookedClass() throws Exception {
        // the coach's own booking
        ContentValues own = new ContentValues();
        // A joined class of the coach's own, stored locally before any client is opened, so the
        // end can check it survives.
        own.put("event_id", "ev-9001");
        own.put("club_id", 10L);
        own.put("name", "Coach's class");
        own.put("joined", 1);
        db.insert("clubevent", null, own);
        book("anna@example.com:anna-pass-1", "ev-1001");
        // Each client books a different class, so a screen showing both or the wrong one fails its
        // exact match.
        book("bob@example.com:bob-pass-3", "ev-1002");
        ClientDetailActivity anna = openClient(0, 2);
        waitFor(() -> !text(anna, R.id.client_booked_events).isEmpty());
        assertEquals("Anna Berg", anna.getTitle().toString());
        assertEquals("Morning spin\n", text(anna, R.id.client_booked_events));

        // Opened after Anna from the same list, so her bookings must not carry over into Bob's
        // screen.
        ClientDetailActivity bob = openClient(1, 2);
        waitFor(() -> !text(bob, R.id.client_booked_events).isEmpty());
        assertEquals("Bob Visser", bob.getTitle().toString());
        assertEquals("Evening yoga\n", text(bob, R.id.client_booked_events));
        // The count staying at 1 shows that showing clients' bookings wrote nothing into the local
        // clubevent table.
        assertEquals("the coach's own bookings are left as they were", 1, DatabaseUtils.queryNumEntries(db, "clubevent"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "clubevent", "event_id = ? AND club_id = 10 AND name = ? AND joined = 1",
                new String[]{"ev-9001", "Coach's class"}));
    }
}
