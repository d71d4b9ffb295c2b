/*
 * GET request whose path puts the message id into message/%s/comments, so id 7 gives
 * message/7/comments.
 */
package comment.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class MessageCommentsRequest
  extends GetRequest
{
  public int mRemoteId;
  
  public MessageCommentsRequest(int remoteId)
  {
    this.mRemoteId = remoteId;
  }
  
  @Override
  public String getPath()
  {
    return String.format(Locale.ENGLISH, "message/%s/comments", Integer.valueOf(this.mRemoteId));
  }
}
