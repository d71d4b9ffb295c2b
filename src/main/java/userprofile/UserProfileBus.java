package userprofile;

/**
 * Event bus of the user profile screen, injected into its presenter; no events are sent on it yet.
 */
public class UserProfileBus {
}
