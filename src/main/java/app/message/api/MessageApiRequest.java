/*
 * Response parser for message requests; getApiResponseType gives the ApiResponseParser base
 * MessageApiResponse.class, with MessageJsonModel as the item type.
 */
package app.message.api;

import velrato.android.common.structure.domain.api.message.jsonmodel.MessageJsonModel;
import velrato.android.common.structure.domain.api.message.respone.MessageApiResponse;

import app.api.parser.ApiResponseParser;

public class MessageApiRequest extends ApiResponseParser<MessageApiResponse, MessageJsonModel> {

    @Override
    public Class<MessageApiResponse> getApiResponseType() {
        return MessageApiResponse.class;
    }
}
