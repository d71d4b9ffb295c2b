/*
 * Empty class; MessageRequester keeps one in its mMessageApiResponseParser field.
 */
package app.fit.common.structure.domain.api.message.parser;

public class MessageApiResponseParser {
}
