/*
 * Makes the generic response parser deserialize member-permission responses into
 * MemberPermissionsApiResponse, with items typed as MemberPermissionsJsonModel. The requester
 * applies it through ApiResponseMapper.
 */
package app.memberpermissions.response;

import velrato.android.common.structure.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;
import velrato.android.common.structure.domain.api.memberpermissions.response.MemberPermissionsApiResponse;

import app.api.parser.ApiResponseParser;

public class MemberPermissionsApiResponseParser extends ApiResponseParser<MemberPermissionsApiResponse,
	MemberPermissionsJsonModel> {
	@Override
	public Class<MemberPermissionsApiResponse> getApiResponseType() {
		return MemberPermissionsApiResponse.class;
	}
}
