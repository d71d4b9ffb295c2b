package app.fit.common.structure.domain.api.syvevio.response.parser;

import app.syvevio.parser.SyveVioResponseParser;

/** The body metric API response parser under the activity graph's name. */
public class SyveVioApiResponseParser extends SyveVioResponseParser {
}
