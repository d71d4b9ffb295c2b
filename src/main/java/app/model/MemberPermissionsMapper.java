/*
 * Wraps each permission name from a member's JSON model in a MemberActionName tagged with the
 * given club and member ids, keeping the API's order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import app.club.members.MemberActionName;
import velrato.android.common.structure.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;

/**
 * Turns the permission names of one member in one club into member actions.
 */
public class MemberPermissionsMapper {

    public List<MemberActionName> map(long clubId, long memberId, MemberPermissionsJsonModel jsonModel) {
        List<MemberActionName> actions = new ArrayList<>();
        // A missing permission list gives an empty list rather than null; duplicate names stay
        // duplicated.
        if (jsonModel.member_permissions != null) {
            for (String name : jsonModel.member_permissions) {
                actions.add(new MemberActionName(clubId, memberId, name));
            }
        }
        return actions;
    }
}
