package app.home.community;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The community tab after a login: the seed with Anna following Carl (whose update Carl likes), the home screen, the tab's rows. */
public final class CommunityTab {

    private CommunityTab() {
    }

    /** stubs/server with Anna (1) following Carl (2) and Carl liking his update 300; Anna logged in through the login screen. */
    public static StubServer startAndLogIn() throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("users").get(1).getAsJsonObject().add("_sets", JsonParser.parseString("{\"follower\": [1]}"));
        JsonArray updates = seed.getAsJsonObject("collections").getAsJsonArray("update");
        updates.get(0).getAsJsonObject().add("_sets", JsonParser.parseString("{\"like\": [2]}"));
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        StubServer server = TestLogin.startServer(file);
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
        return server;
    }

    /** A list as the server keeps it (asked as Anna), e.g. "update/300/likes". */
    public static JsonArray serverList(StubServer server, String path) throws Exception {
        return call(server, new Request.Builder().url(server.baseUrl() + "/api/v0/" + path)
                .header("Authorization", Credentials.basic("anna@example.com", "anna-pass-1")).build());
    }

    /** Carl deletes his update 300 on the server. */
    public static void deleteCarlsUpdate(StubServer server) throws Exception {
        call(server, new Request.Builder().url(server.baseUrl() + "/api/v0/update/300").delete()
                .header("Authorization", Credentials.basic("coach@example.com", "coach-pass-2")).build());
    }

    private static JsonArray call(StubServer server, Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.has("result") && body.get("result").isJsonArray() ? body.getAsJsonArray("result") : null;
        }
    }

    /** As TestLogin.waitFor, for up to 40 s: a call to a stopped server waits out the client's 10 s read timeout on its kept-alive connection. */
    public static void waitLong(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 8 && !condition.getAsBoolean(); i++) {
            TestLogin.waitFor(condition);
        }
    }

    /** The home screen, on its first tab (the community). */
    public static HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The community tab's list once it shows rows, laid out. */
    public static RecyclerView rows(HomeActivity home) throws InterruptedException {
        RecyclerView list = home.getCommunityTab().requireView().findViewById(ViewIds.list);
        TestLogin.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
