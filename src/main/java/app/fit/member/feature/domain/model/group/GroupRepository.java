/*
 * Holds one GroupMapper in a public field, with no methods.
 */
package app.fit.member.feature.domain.model.group;

import app.club.groups.GroupMapper;

public class GroupRepository {
    public GroupMapper groupMapper;
}
