/*
 * Copies each compact user's id, display name and avatar into a new row, keeping the input order;
 * toListItems only delegates to fromModels.
 */
package app.userlist.model;

import java.util.ArrayList;
import java.util.List;

import user.compact.UserCompactModel;

/**
 * Turns compact users from the user APIs into list rows.
 */
public class UserListItemMapper {

    public List<UserListItem> fromModels(List<UserCompactModel> users) {
        // Sized to the input, so adding never regrows the list; a null list throws here.
        List<UserListItem> items = new ArrayList<>(users.size());
        for (UserCompactModel user : users) {
            items.add(new UserListItem(user.userId, user.displayName, user.avatar));
        }
        return items;
    }

    public List<UserListItem> toListItems(List<UserCompactModel> users) {
        return fromModels(users);
    }
}
