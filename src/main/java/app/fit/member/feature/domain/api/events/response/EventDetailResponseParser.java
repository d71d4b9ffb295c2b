/*
 * An empty class without fields or methods, held by EventRequester as detailResponseParser.
 */
package app.fit.member.feature.domain.api.events.response;

public class EventDetailResponseParser {
}
