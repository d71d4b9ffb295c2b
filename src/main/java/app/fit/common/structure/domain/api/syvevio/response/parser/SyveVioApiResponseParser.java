package app.fit.common.structure.domain.api.syvevio.response.parser;

public class SyveVioApiResponseParser {
}
