package app.db.coach.client;

import android.content.SharedPreferences;

import app.android.common.App;
import fitness.android.app.main.structure.model.coach.client.CoachClient;

import rx.Single;

import java.util.concurrent.Callable;

/**
 * The client a coach has picked to act for, kept in the app's preferences under
 * "selected_coach_client.*" (the bottom bar shows its name).
 */
public class CoachClientRepository {

    public static final String PREFIX = "selected_coach_client.";

    public void selectCoachClient(CoachClient client, String name) {
        App.prefs.sharedPreferences.edit()
                .putLong(PREFIX + "user_id", client.userId == null ? 0 : client.userId)
                .putLong(PREFIX + "member_id", client.memberId == null ? 0 : client.memberId)
                .putLong(PREFIX + "club_id", client.clubId)
                .putBoolean(PREFIX + "active", client.active)
                .putString(PREFIX + "name", name)
                .apply();
    }

    /** The coach tapped the client in the client list: act for that client from now on. */
    public void handleClientClicked(CoachClient client) {
        selectCoachClient(client, client.getName());
    }

    public void clearCoachClient() {
        SharedPreferences.Editor editor = App.prefs.sharedPreferences.edit();
        for (String key : new String[]{"user_id", "member_id", "club_id", "active", "name"}) {
            editor.remove(PREFIX + key);
        }
        editor.apply();
    }

    /** The picked client, or null when the coach acts for no one. */
    public Single<CoachClient> getCoachClient() {
        return Single.fromCallable(new Callable<CoachClient>() {
            @Override
            public CoachClient call() {
                SharedPreferences preferences = App.prefs.sharedPreferences;
                if (!preferences.contains(PREFIX + "member_id")) {
                    return null;
                }
                CoachClient client = new CoachClient();
                client.userId = preferences.getLong(PREFIX + "user_id", 0);
                client.memberId = preferences.getLong(PREFIX + "member_id", 0);
                client.clubId = preferences.getLong(PREFIX + "club_id", 0);
                client.active = preferences.getBoolean(PREFIX + "active", false);
                return client;
            }
        });
    }
}
