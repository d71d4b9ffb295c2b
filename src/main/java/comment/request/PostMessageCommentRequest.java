/*
 * PUT request that posts a comment on a message, with the text in the body and the id in the path
 * message/%s/comment.
 */
package comment.request;

import app.api.request.JsonPutRequest;
import app.data.common.ApiClientHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PostMessageCommentRequest
  extends JsonPutRequest
{
  public int mRemoteId;
  public String mComment;
  
  public PostMessageCommentRequest(int remoteId, String comment)
  {
    this.mRemoteId = remoteId;
    this.mComment = comment;
  }
  
  @Override
  public JSONObject getJsonRequestBody()
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      // JSONObject.put drops the key for a null value, so a null comment sends an empty object.
      jsonObject.put("comment", this.mComment);
    }
    catch (JSONException e)
    {
      // A failed put is only logged, and the request still goes out with whatever body it has.
      ApiClientHelper.logException(e);
    }
    return jsonObject;
  }
  
  @Override
  public String getPath()
  {
    return String.format(Locale.ENGLISH, "message/%s/comment", Integer.valueOf(this.mRemoteId));
  }
}
