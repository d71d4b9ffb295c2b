/*
 * Runs the API request factory against a local JDK HttpServer on a free port, which records each
 * request as method, URI and body. Setup points the platform URL preference at that server and
 * wires the factory into a bare ApiService through fields. Each test executes one request subclass
 * and checks how the answer comes back: a success as an ApiResponse, a 404 or an unreachable
 * server as an ApiException with status and message. The recorded lines show the version prefix:
 * v1 where a request overrides it, v0 otherwise.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.error.ApiException;
import app.api.error.ErrorReporter;
import app.api.request.GetRequest;
import app.api.request.JsonPutRequest;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.network.request.ApiRequest;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import okhttp3.OkHttpClient;
import app.android.common.structure.data.network.BaseCallFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestCallFactoryTest {

    private HttpServer server;
    /**
     * Holds one line per request, "METHOD URI body". The URI keeps its query string.
     */
    private final List<String> seen = new ArrayList<>();
    private ApiService service;

    /**
     * A GET whose path carries a query string and which asks for V1. Both reach the server
     * unchanged under /api/v1/.
     */
    static class ClubRequest extends GetRequest {
        @Override
        public String getPath() {
            return "club/5?sync_from=100";
        }

        @Override
        public ApiRequest.ApiVersion getVersion() {
            return ApiVersion.V1;
        }
    }

    /**
     * Keeps the default version. The handler answers 404 to any path ending in /missing.
     */
    static class MissingRequest extends GetRequest {
        @Override
        public String getPath() {
            return "missing";
        }
    }

    /**
     * A PUT with a JSON body. With the default version it goes to /api/v0/.
     */
    static class FollowRequest extends JsonPutRequest {
        @Override
        public String getPath() {
            return "user/7/follow";
        }

        @Override
        public JSONObject getJsonRequestBody() {
            try {
                return new JSONObject().put("follow", 1);
            } catch (Exception e) {
                // JSONObject.put declares a checked JSONException, so it is rethrown unchecked
                // here.
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress. A backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // Every path gets 200 with an empty result list, except one ending in /missing, which
            // gets 404 with a status message in its JSON.
            boolean found = !exchange.getRequestURI().getPath().endsWith("/missing");
            byte[] answer = (found
                    ? "{\"statuscode\":200,\"statusmessage\":\"OK\",\"result\":[]}"
                    : "{\"statuscode\":404,\"statusmessage\":\"No such item\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is known in advance, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();

        Application application = RuntimeEnvironment.getApplication();
        // The shared application context and App preferences are set by hand before the factory
        // uses them.
        BaseApplication.context = application;
        App.AppPrefs = new App("api-test", "secret");
        App.AppPrefs.ensureLoaded();
        // The trailing slash lets relative request paths resolve under the server root.
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        // a client of its own, not the signed one an earlier test's app set up
        BaseCallFactory.client = new OkHttpClient();
        // The factory's collaborators are plain fields, set directly here.
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(application);
        factory.cache = new ErrorReporter();
        // An empty anonymous subclass. executeApiRequest comes from ApiService itself.
        service = new ApiService() {
        };
        service.mApiClient = factory;
    }

    @After
    public void tearDown() {
        // The transport-failure test stops the server itself and nulls the field, so it is not
        // stopped a second time here.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void successfulAnswerArrivesAsApiResponse() {
        ApiResponse response = service.executeApiRequest(new ClubRequest()).toBlocking().value();

        assertTrue(response.isSuccessful());
        assertEquals(200, response.getStatusCode());
        assertEquals("GET", response.method);
        assertTrue(response.body, response.body.contains("\"result\":[]"));
        // The trailing space is where the GET's empty body goes.
        assertEquals("GET /api/v1/club/5?sync_from=100 ", seen.get(0));
    }

    @Test
    public void jsonBodyIsSentWithThePut() {
        ApiResponse response = service.executeApiRequest(new FollowRequest()).toBlocking().value();

        assertEquals(200, response.getStatusCode());
        assertEquals("PUT /api/v0/user/7/follow {\"follow\":1}", seen.get(0));
    }

    @Test
    public void clientErrorArrivesAsApiExceptionWithTheServerMessage() {
        ApiException error = expectApiException(service, new MissingRequest());

        assertEquals(404, error.response.getStatusCode());
        assertEquals("No such item", error.getErrorMessage());
        assertTrue(error.response.url.endsWith("/api/v0/missing"));
    }

    @Test
    public void transportFailureArrivesAsStatus599WithTheTimeoutText() {
        // With nothing listening, the connection fails. The factory reports that as status 599
        // with the timeout text, an empty body and the method kept.
        server.stop(0);
        server = null;

        ApiException error = expectApiException(service, new ClubRequest());

        assertEquals(599, error.response.getStatusCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(
                app.common.res.ApiResponseStrings.error_server_timeout), error.getErrorMessage());
        assertEquals("", error.response.body);
        assertEquals("GET", error.response.method);
    }

    /**
     * Returns the ApiException the blocking call throws. Any other exception propagates, and a
     * success fails the test.
     */
    private static ApiException expectApiException(ApiService service, ApiRequest request) {
        try {
            service.executeApiRequest(request).toBlocking().value();
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("expected an ApiException");
    }

    /**
     * Reads the whole stream in 1 KB chunks. An empty body gives "", as in the GET line.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
