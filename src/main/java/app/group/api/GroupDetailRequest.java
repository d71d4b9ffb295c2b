package app.group.api;

import app.common.parser.ApiRequest;

import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.structure.domain.api.group.response.GroupDetailApiResponse;

public class GroupDetailRequest extends ApiRequest<GroupDetailApiResponse, GroupJsonModel> {

    @Override
    public Class<GroupDetailApiResponse> getApiResponseType() {
        return GroupDetailApiResponse.class;
    }
}
