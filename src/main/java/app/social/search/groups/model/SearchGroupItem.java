package app.social.search.groups.model;

import app.club.groups.GroupModel;

/**
 * One group of the group search list. A screen that asked for a group gets it back as JSON.
 */
public class SearchGroupItem {

    public int id;
    public String name;
    public String avatar;
    public int nrMembers;
    public boolean joined;

    public SearchGroupItem(int id, String name, String avatar, int nrMembers, boolean joined) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.nrMembers = nrMembers;
        this.joined = joined;
    }

    public static SearchGroupItem fromModel(GroupModel group) {
        return new SearchGroupItem(group.groupId, group.name, group.avatar, group.nrMembers, group.joined);
    }
}
