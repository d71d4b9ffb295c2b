package app.userlist.model;

/**
 * One row of a user list (search result, follower, following, picked post target).
 */
public class UserListItem {
    public int id;
    public String name;
    public String avatar;

    public UserListItem(int id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }
}
