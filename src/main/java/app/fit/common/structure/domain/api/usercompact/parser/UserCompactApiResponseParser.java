/*
 * An empty class with no fields, constructors or methods declared.
 */
package app.fit.common.structure.domain.api.usercompact.parser;

public class UserCompactApiResponseParser {
}
