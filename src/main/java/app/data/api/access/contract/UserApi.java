package app.data.api.access.contract;

/**
 * The user access API the app graph hands out (the access requester is one).
 */
public interface UserApi {
}
