package app.userlist;

/**
 * Holder of a user list's non-screen work, handed to the list presenter by its screen.
 */
public class UserListInteractor {
}
