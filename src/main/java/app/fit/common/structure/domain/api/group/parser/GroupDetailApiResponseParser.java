/*
 * Empty class; GroupRequester keeps one in its mDetailApiResponseParser field.
 */
package app.fit.common.structure.domain.api.group.parser;

public class GroupDetailApiResponseParser {
}
