/*
 * Declares no members, so instances hold no state of their own.
 */
package app.fit.common.structure.domain.api.user.parser;

public class UserApiResponseParser {
}
