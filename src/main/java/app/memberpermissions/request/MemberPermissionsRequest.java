/*
 * Describes a GET request for one member's permissions in one club, holding both ids in final
 * fields and pinning the API version to V1.
 */
package app.memberpermissions.request;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

import java.util.Arrays;

public final class MemberPermissionsRequest extends GetRequest {
	public final long clubId;
	public final long memberId;

	public MemberPermissionsRequest(long clubId, long memberId) {
		this.clubId = clubId;
		this.memberId = memberId;
	}

	public final long getClubId() {
		return this.clubId;
	}

	public final long getMemberId() {
		return this.memberId;
	}

	@Override
	public String getPath() {
		Object[] args = new Object[]{this.clubId, this.memberId};
		// With club 3 and member 9 the path is "club/3/member/9/permissions". The copied array
		// holds the same two boxed ids.
		return String.format("club/%s/member/%s/permissions", Arrays.copyOf(args, args.length));
	}

	@Override
	public ApiRequest.ApiVersion getVersion() {
		return ApiRequest.ApiVersion.V1;
	}
}
