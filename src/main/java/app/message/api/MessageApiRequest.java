package app.message.api;

import velrato.android.common.structure.domain.api.message.jsonmodel.MessageJsonModel;
import velrato.android.common.structure.domain.api.message.respone.MessageApiResponse;

import app.data.common.mapper.ApiRequest;

/**
 * Binds message responses to MessageApiResponse and their items to MessageJsonModel.
 */
public class MessageApiRequest extends ApiRequest<MessageApiResponse, MessageJsonModel> {

    @Override
    public Class<MessageApiResponse> getApiResponseType() {
        return MessageApiResponse.class;
    }
}
