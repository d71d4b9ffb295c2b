package app.platform.common.structure.domain.api.message.parser;

public class MessageApiResponseParser {
}
