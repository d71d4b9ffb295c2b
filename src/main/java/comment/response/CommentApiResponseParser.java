/*
 * Supplies the types ApiResponseParser works with: CommentApiResponse as the response it parses
 * into and CommentJsonModel as the item model. This class adds only the response type.
 */
package comment.response;

import velrato.android.common.structure.domain.api.comment.jsonmodel.CommentJsonModel;
import velrato.android.common.structure.domain.api.comment.response.CommentApiResponse;

import app.api.parser.ApiResponseParser;

public class CommentApiResponseParser
  extends ApiResponseParser<CommentApiResponse, CommentJsonModel>
{
  @Override
  public Class<CommentApiResponse> getApiResponseType()
  {
    return CommentApiResponse.class;
  }
}
