package i.a.a.a.a.a.n.groupmember.detail;

import java.util.List;

import app.club.groups.GroupModel;
import app.club.messages.ClubMessage;
import rx.Single;

/**
 * Loads further pages of a group's messages for the group detail list.
 */
public interface GroupDetailLoader {

    Single<List<ClubMessage>> retrieveMessagePage(GroupModel group, int page);
}
