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
    }
}
