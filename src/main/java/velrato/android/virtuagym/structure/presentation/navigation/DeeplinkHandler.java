package velrato.android.virtuagym.structure.presentation.navigation;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.data.common.time.Timestamp;
import app.navigation.Navigator;

/**
 * Opens the screen a deep link names (a link the home screen is opened with). The host
 * names the screen, a first path segment the item: diary, workouts, schedule, user/{id}, group/{id}. A web
 * address opens in the browser; other links leave the user where they are.
 */
public class DeeplinkHandler {

    public Navigator navigator;

    public void handle(Uri uri) {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            navigator.start(new Intent(Intent.ACTION_VIEW, uri), null);
            return;
        }
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        List<String> segments = uri.getPathSegments();
        long id = segments.isEmpty() ? 0 : parseId(segments.get(0));
        switch (host) {
            case "diary":
                navigator.openDiaryDay(Timestamp.today());
                break;
            case "workouts":
                navigator.openWorkoutOverview();
                break;
            case "schedule":
                navigator.openSchedule();
                break;
            case "user":
                if (id > 0) {
                    navigator.openUserProfile(id);
                }
                break;
            case "group":
                if (id > 0) {
                    navigator.goToGroup((int) id);
                }
                break;
            default:
                break;
        }
    }

    private static long parseId(String segment) {
        try {
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
