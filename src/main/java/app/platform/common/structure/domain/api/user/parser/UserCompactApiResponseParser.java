package app.platform.common.structure.domain.api.user.parser;

public class UserCompactApiResponseParser {
}
