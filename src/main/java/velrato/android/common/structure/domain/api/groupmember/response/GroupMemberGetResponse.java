/*
 * Wraps one response for a group's member list: status code and message, a result count, a
 * timestamp and the list of GroupMemberJsonModel entries. All fields are final and set once by the
 * constructor; getResult hands back that same list instance, not a copy.
 */
package velrato.android.common.structure.domain.api.groupmember.response;

import java.util.List;

import velrato.android.common.structure.domain.api.groupmember.jsonmodel.GroupMemberJsonModel;

/**
 * One page of a group's members with the status envelope.
 */
public final class GroupMemberGetResponse {
    public final int statuscode;
    public final String statusmessage;
    /**
     * Nothing here ties this count to result.size().
     */
    public final long result_count;
    public final long timestamp;
    public final List<GroupMemberJsonModel> result;

    public GroupMemberGetResponse(int statuscode, String statusmessage, long result_count, long timestamp, List<GroupMemberJsonModel> result) {
        this.statuscode = statuscode;
        this.statusmessage = statusmessage;
        this.result_count = result_count;
        this.timestamp = timestamp;
        this.result = result;
    }

    public int getStatuscode() {
        return statuscode;
    }

    public String getStatusmessage() {
        return statusmessage;
    }

    public long getResult_count() {
        return result_count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<GroupMemberJsonModel> getResult() {
        return result;
    }
}
