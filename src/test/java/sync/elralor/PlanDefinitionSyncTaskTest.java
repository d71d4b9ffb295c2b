/*
 * Reads the stub server's seed file, adds a "plan/definition/used" collection holding a copy of
 * the first plan definition renamed and given id 302, writes it to a temp file and starts the
 * server on it. The test runs the component's plan-definition sync several times and counts rows
 * of the local "plan" table. It checks that downloads store each plan once, even on a repeat sync.
 * It checks that plans made by ElraLorFactory.saveCopy are sent and cleared of dirty. It checks
 * that a plan marked inactive and dirty is deleted on the server by the sender and removed
 * locally.
 */
package sync.elralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.club.goals.GoalRetriever;
import app.component.ComponentImpl;
import app.elralor.ElraLor;
import app.elralor.ElraLorFactory;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/**
 * Plan definitions: the platform's and the user's used plans downloaded by the plan-definition sync
 * task, a copy and a default plan saved here and sent, a deleted plan deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanDefinitionSyncTaskTest {

    private StubServer server;
    private ComponentImpl component;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // the seed plus a plan the user uses (one of another member, picked in a club)
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // deepCopy keeps the edits below from changing the first plan definition still held in the
        // seed.
        JsonObject used = seed.getAsJsonObject("collections").getAsJsonArray("plan/definition").get(0).getAsJsonObject().deepCopy();
        used.addProperty("id", 302);
        used.addProperty("name", "Club strength");
        JsonArray usedList = new JsonArray();
        usedList.add(used);
        seed.getAsJsonObject("collections").add("plan/definition/used", usedList);
        // The edited seed goes to a temp file, so the seed file on disk stays unchanged.
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestLogin.startServer(seedFile);
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        // Called before any sync; its return value is not used.
        component.getSyncApiConfig();
        db = AppComponentHolder.getAppGraph().database();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsSavesCopiesAndDeletesPlanDefinitions() {
        sync();
        assertEquals(1, rows("planid = ? AND deleted = 0", "301"));
        assertEquals("a used plan is stored once, as in use", 1, rows("planid = ? AND deleted = 0", "302"));
        sync();
        // No deleted filter here, so even a deleted duplicate row would fail the count.
        assertEquals("a second download adds no copy", 1, rows("planid = ?", "302"));

        // a copy of the platform plan, and a new default plan when the plan to copy isn't stored
        ElraLorFactory factory = new ElraLorFactory();
        factory.repository = component.getUsedElraLorStore();
        factory.resourceProvider = component.getResourceRetriever();
        factory.mapper = new GoalRetriever();
        // The mapper needs its own resource retriever as well as the factory's.
        factory.mapper.resourceRetriever = component.getResourceRetriever();
        ElraLor platformPlan = component.getElraLorStore().get(301L).toBlocking().value();
        ElraLor copy = factory.saveCopy(platformPlan).toBlocking().first();
        assertEquals("Starter plan", copy.name);
        // Row id 999_999 is not stored, so saveCopy takes its other path; the result must come
        // back dirty.
        ElraLor fresh = factory.saveCopy(copy(platformPlan, 999_999L)).toBlocking().first();
        assertTrue(fresh.dirty);
        // Both plans are inserted so that the next sync finds them to send.
        component.getElraLorStore().insert(copy).toBlocking().value();
        component.getElraLorStore().insert(fresh).toBlocking().value();

        sync();
        List<ElraLor> plans = component.getUsedElraLorStore().findAll().toBlocking().value();
        ElraLor sentCopy = null;
        for (ElraLor plan : plans) {
            // Only the two plans made here are checked; downloaded plans may stay as they are.
            if (plan.rowId.equals(copy.rowId) || plan.rowId.equals(fresh.rowId)) {
                assertFalse("sent", plan.dirty);
            }
            if (plan.rowId.equals(copy.rowId)) sentCopy = plan;
        }
        assertNotNull(sentCopy);
        assertNotNull("the copy got the server's plan id", sentCopy.serverPlanId);

        // deleted here: the task's sender deletes it on the server, then removes it here
        sentCopy.active = false;
        // Inactive plus dirty marks the plan as deleted; update stores that before the sender
        // reads it.
        sentCopy.dirty = true;
        component.getElraLorStore().update(sentCopy).toBlocking().value();
        // The sender is wrapped in an RxJava 1 Single and run blocking; the value it emits must
        // equal 1.
        assertEquals(Long.valueOf(1), rx.Single.create(component.getPlanDefinitionSender()).toBlocking().value());
        assertEquals(0, rows("_id = ?", String.valueOf(sentCopy.rowId)));
        boolean listed = false;
        for (ElraLor plan : component.getElraLorApi().getPlatform().toBlocking().value()) {
            // A plan counts as listed only if it has the same server id and is still active, so an
            // inactive record on the server still passes.
            listed |= sentCopy.serverPlanId.equals(plan.serverPlanId) && plan.active;
        }
        assertFalse("the server no longer lists it", listed);
    }

    private static ElraLor copy(ElraLor plan, long rowId) {
        // copyWith builds the copy; its row id is then replaced with the caller's.
        ElraLor other = new ElraLorFactory().copyWith(plan, 1);
        other.rowId = rowId;
        return other;
    }

    private void sync() {
        assertNotNull(component.getPlanDefinitionSyncTask().sync().toBlocking().value());
    }

    private int rows(String where, String arg) {
        // try-with-resources closes the cursor; getCount is the number of matching rows.
        try (Cursor c = db.query("plan", new String[]{"_id"}, where, new String[]{arg}, null, null, null)) {
            return c.getCount();
        }
    }
}
