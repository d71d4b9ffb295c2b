/*
 * Declares no members, so an instance has neither state nor behaviour.
 */
package app.data.session;

public class SessionHelper {
}
