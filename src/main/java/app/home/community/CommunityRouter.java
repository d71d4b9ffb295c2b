package app.home.community;

/**
 * Where the community tab leads. The tab's screens (search, a user, a group) are opened through
 * the app's Navigator, so this holds no routes of its own yet.
 */
public class CommunityRouter {
}
