package velrato.android.common.structure.domain.prefs.memberpermissions;

import app.android.common.App;
import app.club.members.MemberAction;
import app.club.members.MemberActionName;
import app.memberpermissions.requester.MemberPermissionsRequester;

import rx.Single;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * What the signed-in user may do with club members (create, edit, change credits), as the
 * platform last reported it. Kept in the app's preferences so it holds offline.
 */
public class MemberPermissionsRepository {

    public static final String PREF_MEMBER_PERMISSIONS = "member_permissions";

    public MemberPermissionsRequester requester;

    public boolean hasPermission(MemberAction action) {
        return getPermissions().contains(technicalName(action));
    }

    /** Technical names as the platform sends them: the action's name in lower case. */
    public static String technicalName(MemberAction action) {
        return action.name().toLowerCase(Locale.ROOT);
    }

    public List<String> getPermissions() {
        String stored = App.prefs.getString(PREF_MEMBER_PERMISSIONS);
        if (stored == null || stored.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    public void save(List<MemberActionName> permissions) {
        StringBuilder names = new StringBuilder();
        for (MemberActionName permission : permissions) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(permission.technicalName);
        }
        App.prefs.putString(PREF_MEMBER_PERMISSIONS, names.toString());
    }

    /** Fetches the user's permissions for the club member and keeps them; emits them. */
    public Single<List<MemberActionName>> refresh(long clubId, long memberId) {
        return requester.getForMemberInClub(clubId, memberId).map(new Func1<List<MemberActionName>, List<MemberActionName>>() {
            @Override
            public List<MemberActionName> call(List<MemberActionName> permissions) {
                save(permissions);
                return permissions;
            }
        });
    }
}
