package velrato.android.virtuagym.structure.domain.api.schedule.response;

import app.api.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The last good schedule answer per request path, kept for as long as the requester lives.
 */
public final class ScheduleCache {
    private final Map<String, ApiResponse> responses = new HashMap<>();

    public synchronized void put(String path, ApiResponse response) {
        responses.put(path, response);
    }

    public synchronized ApiResponse get(String path) {
        return responses.get(path);
    }

    public synchronized void clear() {
        responses.clear();
    }
}
