/*
 * GET request for the comments of a RentaTor item, putting its long id into update/%s/comments, so
 * id 9 gives update/9/comments.
 */
package comment.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class RentaTorCommentsRequest
  extends GetRequest
{
  public long mRemoteId;
  
  public RentaTorCommentsRequest(long remoteId)
  {
    this.mRemoteId = remoteId;
  }
  
  @Override
  public String getPath()
  {
    return String.format(Locale.ENGLISH, "update/%s/comments", Long.valueOf(this.mRemoteId));
  }
}
