package app.platform.common.structure.domain.api.message.parser;

/** The graph's name for {@link app.message.api.MessageApiRequest}. */
public class MessageApiResponseParser extends app.message.api.MessageApiRequest {
}
