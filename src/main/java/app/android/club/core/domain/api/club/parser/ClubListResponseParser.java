/*
 * Has no members; ClubApiRepository holds one as listResponseParser, set by its injector.
 */
package app.android.club.core.domain.api.club.parser;

public class ClubListResponseParser {
}
