package app.club.groups;

/**
 * One social group as the groups API and the fitgroup table hold it.
 */
public class GroupModel {
    public final int groupId;
    public final String name;
    public final String descr;
    public final String language;
    public final boolean joinable;
    public final boolean allowedToComment;
    public final boolean allowedToPost;
    public final int nrMembers;
    public final boolean joined;
    public final boolean pendingInvitation;
    public final Integer clubId;
    public final String avatar;
    public final String headerImage;
    /** The group's id on the server (the same as groupId). */
    public final int remoteId;
    /** Open groups (joinable) can be joined by anyone; their messages are visible to all. */
    public final boolean isOpen;
    public final boolean isMember;
    /** Whether the user manages the group; the groups API does not send it, so it is false unless set. */
    public boolean admin;

    public GroupModel(int groupId, String name, String descr, String language, boolean joinable,
                      boolean allowedToComment, boolean allowedToPost, int nrMembers, boolean joined,
                      boolean pendingInvitation, Integer clubId, String avatar, String headerImage) {
        this.groupId = groupId;
        this.name = name;
        this.descr = descr;
        this.language = language;
        this.joinable = joinable;
        this.allowedToComment = allowedToComment;
        this.allowedToPost = allowedToPost;
        this.nrMembers = nrMembers;
        this.joined = joined;
        this.pendingInvitation = pendingInvitation;
        this.clubId = clubId;
        this.avatar = avatar;
        this.headerImage = headerImage;
        this.remoteId = groupId;
        this.isOpen = joinable;
        this.isMember = joined;
    }

    public int getId() {
        return groupId;
    }

    public boolean isMember() {
        return joined;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isPending() {
        return pendingInvitation;
    }

    public boolean getCanPost() {
        return allowedToPost;
    }

    public boolean isAdmin() {
        return admin;
    }

    public int getNumberOfMembers() {
        return nrMembers;
    }

    public String getDescription() {
        return descr;
    }

    /** The image shown for the group, or null when it has none. */
    public String getThumbImageId() {
        return avatar == null || avatar.isEmpty() ? null : avatar;
    }
}
