/*
 * An empty class held by ClubDetailRequester as its responseParser field.
 */
package app.fit.member.feature.domain.api.club.detail.response;

public class ClubDetailResponseParser {
}
