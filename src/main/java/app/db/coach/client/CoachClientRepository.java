package app.db.coach.client;

import android.content.SharedPreferences;
import android.database.Cursor;

import app.android.common.App;
import fitness.android.app.main.structure.model.coach.client.CoachClient;

import rx.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import fit.android.common.domain.data.db.coachlink.CoachLinkTable;
import sync.elralor.download.AppComponentHolder;

/**
 * The client a coach has picked to act for, kept in the app's preferences under
 * "selected_coach_client.*" (the bottom bar shows its name); and the coach's clients edited on this
 * device (table coach_link).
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

    /** The coach's clients with local edits not sent yet (dirty rows of coach_link for this coach's user id). */
    public Single<List<CoachClient>> getCoachClientsByUserId(final long userId) {
        return Single.fromCallable(new Callable<List<CoachClient>>() {
            @Override
            public List<CoachClient> call() {
                List<CoachClient> clients = new ArrayList<>();
                Cursor cursor = AppComponentHolder.getAppGraph().database().query(CoachLinkTable.TABLE_NAME, null,
                        "coach_id = ? AND dirty = 1", new String[]{String.valueOf(userId)}, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        CoachClient client = new CoachClient();
                        client.userId = cursor.getLong(cursor.getColumnIndexOrThrow("user_id"));
                        client.memberId = cursor.getLong(cursor.getColumnIndexOrThrow("member_id"));
                        client.clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
                        client.firstName = cursor.getString(cursor.getColumnIndexOrThrow("firstname"));
                        client.lastName = cursor.getString(cursor.getColumnIndexOrThrow("lastname"));
                        client.email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
                        client.active = cursor.getInt(cursor.getColumnIndexOrThrow("active")) == 1;
                        clients.add(client);
                    }
                } finally {
                    cursor.close();
                }
                return clients;
            }
        });
    }
}
