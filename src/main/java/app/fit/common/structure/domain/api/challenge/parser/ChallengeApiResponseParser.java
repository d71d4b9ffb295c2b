/*
 * Empty class; ChallengeRequester keeps one in its apiResponseParser field.
 */
package app.fit.common.structure.domain.api.challenge.parser;

public class ChallengeApiResponseParser {
}
