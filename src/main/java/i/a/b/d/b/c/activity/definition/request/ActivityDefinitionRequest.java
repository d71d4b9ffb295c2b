/*
 * Builds the relative path for all activity definitions changed since the last recorded sync of
 * that type, for example activity/definition?sync_from=<lastSync>.
 */
package i.a.b.d.b.c.activity.definition.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

public class ActivityDefinitionRequest extends GetRequest {

  @Override public String getPath() {
    String timestamp =
      String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.ACTIVITY_DEFINITION).getLastSync());
    // appendQueryParameter encodes the timestamp value.
    return Uri.parse("activity/definition")
      .buildUpon()
      .appendQueryParameter("sync_from", timestamp)
      .build()
      .toString();
  }
}
