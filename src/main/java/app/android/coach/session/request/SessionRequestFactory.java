/*
 * A final class with no members; ActivityDependencies keeps one as requestFactory.
 */
package app.android.coach.session.request;

public final class SessionRequestFactory {
}
