/*
 * sync asks userRepository for the current user and passes it to store inside the success mapping.
 * store writes the whole profile through one SharedPreferences editor that is applied at the end.
 * It first reads the stored primary club id and replaces it if needed, then uses the resulting id
 * to choose which membership fills the member keys, so the order of those steps matters.
 */
package app.android.client.structure.domain.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import app.android.common.App;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.club.member.ClubMember;
import app.user.repository.UserRepository;
import rx.Single;
import user.model.UserModel;

/**
 * Downloads the signed-in user's profile and stores it in the settings file under the keys that
 * UserDetails and UserModelMapper.getCurrentUser read ("profile.*", "primary_club.id",
 * "member.*"). Emits 1, the one profile stored.
 */
public class CurrentUserSyncTask extends BaseSyncTask {

    /**
     * Assigned from outside; sync uses it without a null check.
     */
    public UserRepository userRepository;

    @Override
    public Single<Number> sync() {
        // An error from getCurrent passes through map untouched, so a failed download writes
        // nothing; the cast makes the result Single<Number>.
        return userRepository.getCurrent().map(user -> {
            store(user);
            return (Number) 1;
        });
    }

    /** The primary club stays when the user is still in it; else it becomes the user's first club. */
    public void store(UserModel user) {
        App.prefs.ensureLoaded();
        SharedPreferences prefs = App.prefs.preferences;
        // On this editor a null string value removes the key, so a field missing from the answer
        // clears what was stored. The club lists join with "|" and the metrics with ",", the
        // separator App.getMetrics splits on.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("profile.email", user.email)
                .putString("profile.username", user.username)
                .putString("profile.username_url", user.usernameUrl)
                .putString("profile.fullname", user.fullName)
                .putString("profile.firstname", user.firstName)
                .putString("profile.lastname", user.lastName)
                .putString("profile.gender", user.gender == null ? null : user.gender.getInitial())
                .putString("profile.avatar", user.avatar)
                .putString("profile.coverimg", user.coverPhoto)
                .putString("profile.birthdate", user.birthday)
                .putBoolean("profile.prouser", user.pro)
                .putBoolean("profile.activated", user.activated)
                .putString("profile.language", user.language)
                .putString("profile.content_lang", user.contentLanguage)
                .putString("profile.clubs", join(user.clubIds))
                .putString("profile.coach_clubs", join(user.coachClubIds))
                .putString("profile.admin_clubs", join(user.adminClubIds))
                .putString("profile.employee_clubs", join(user.employeeClubIds))
                .putString("profile.selected_metrics_array", user.selectedMetrics == null ? "" : TextUtils.join(",", user.selectedMetrics))
                .putBoolean("profile.has_coach", user.hasCoach)
                .putLong("profile.total_kcal", user.totalKcal)
                .putLong("profile.total_min", user.totalMin)
                .putLong("profile.total_km", user.totalKm)
                .putLong("profile.fitnesspoints", user.fitnessPoints)
                .putString("profile.country", user.country)
                .putString("profile.city", user.city)
                .putString("profile.timezone", user.timezone)
                .putLong("profile.nr_likes", user.nrLikes)
                .putLong("profile.nr_followers", user.nrFollowers)
                .putLong("profile.nr_following", user.nrFollowing);
        // Edit time, length and weight are written only when present, so an answer without them
        // keeps the earlier values.
        if (user.timestampEdit != null) {
            editor.putLong("profile.lastmodified", user.timestampEdit.getSeconds());
        }
        if (user.length != null) {
            editor.putInt("profile.length", user.length.value).putString("profile.length_unit", user.length.unit.getInitial());
        }
        if (user.weight != null) {
            editor.putFloat("profile.weight", user.weight.value).putString("profile.weight_unit", user.weight.unit.getInitial());
        }
        // Read from the file, not the editor, so it is the id stored before this sync. Example:
        // stored 40 with clubs [12, 40] keeps 40; clubs [12, 7] switches to 12; a null or empty
        // list keeps 40.
        long primaryClubId = prefs.getLong("primary_club.id", 0L);
        List<Integer> clubIds = user.clubIds;
        // The cast to int makes contains box an Integer, matching the list's element type; a boxed
        // Long would never be equal.
        if (clubIds != null && !clubIds.isEmpty() && !clubIds.contains((int) primaryClubId)) {
            primaryClubId = clubIds.get(0);
            editor.putLong("primary_club.id", primaryClubId);
        }
        if (user.clubs != null) {
            for (ClubMember member : user.clubs) {
                // Compares against the possibly updated id; with no match the member keys keep
                // their old values, and with several matches the last one wins.
                if (member.clubId == primaryClubId) {
                    editor.putLong("member.member_id", member.memberId)
                            .putString("member.external_member_id", member.externalMemberId)
                            .putString("member.club_dalvomex_id", member.clubMemberId);
                }
            }
        }
        editor.apply();
    }

    private static String join(List<Integer> ids) {
        return ids == null ? "" : TextUtils.join("|", ids);
    }
}
