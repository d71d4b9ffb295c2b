package comment.response;

import velrato.android.common.structure.domain.api.comment.jsonmodel.CommentJsonModel;
import velrato.android.common.structure.domain.api.comment.response.CommentApiResponse;

import app.parser.ApiRequest;

/**
 * getApiResponseType hands over the response class, because the generic type arguments are erased
 * at runtime.
 */
public class CommentApiResponseParser
  extends ApiRequest<CommentApiResponse, CommentJsonModel>
{
  @Override
  public Class<CommentApiResponse> getApiResponseType()
  {
    return CommentApiResponse.class;
  }
}
