/*
 * Empty class with no fields or methods defined in it.
 */
package app.fit.common.structure.domain.api.account.session;

public class SessionRequester {
}
