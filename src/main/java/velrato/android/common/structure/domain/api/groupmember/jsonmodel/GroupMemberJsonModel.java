/*
 * Holds one group member as an immutable value: the constructor sets all four final fields and the
 * getters only return them. Unlike the LoganSquare models here it has no mapping annotations and
 * no setters.
 */
package velrato.android.common.structure.domain.api.groupmember.jsonmodel;

/**
 * A member of a group as the member list shows it.
 */
public final class GroupMemberJsonModel {
    public final int user_id;
    public final String user_displayname;
    public final String user_avatar;
    /**
     * Read through is_online(), the only getter here without a get prefix.
     */
    public final boolean is_online;

    public GroupMemberJsonModel(int user_id, String user_displayname, String user_avatar, boolean is_online) {
        this.user_id = user_id;
        this.user_displayname = user_displayname;
        this.user_avatar = user_avatar;
        this.is_online = is_online;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_displayname() {
        return user_displayname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public boolean is_online() {
        return is_online;
    }
}
