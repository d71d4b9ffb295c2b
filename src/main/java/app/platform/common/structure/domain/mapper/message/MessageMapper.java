package app.platform.common.structure.domain.mapper.message;

/** The graph's name for {@link app.club.messages.ClubMessageMapper}. */
public class MessageMapper extends app.club.messages.ClubMessageMapper {
}
