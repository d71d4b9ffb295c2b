package app.core.base.data.domain.user.profile;

/**
 * The signed-in user's profile as held by the session (SessionHolder.user).
 */
public class Profile {
}
