package app.platform.common.structure.domain.api.user.parser;

/** The graph's name for {@link app.club.usercompact.UserCompactRequest}. */
public class UserCompactApiResponseParser extends app.club.usercompact.UserCompactRequest {
}
