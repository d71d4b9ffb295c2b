/*
 * Builds the relative path for club activity definitions changed since that type's last recorded
 * sync, for example activity/definition/club?sync_from=<lastSync>.
 */
package i.a.b.d.b.c.activity.definition.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

public class ClubActivityDefinitionRequest extends GetRequest {

  @Override public String getPath() {
    String timestamp = String.valueOf(
      SyveVioStorage.getLastSyncStore(SyncDataType.ACTIVITY_DEFINITION_CLUB).getLastSync());
    // Uses a sync record separate from the other scopes.
    return Uri.parse("activity/definition/club")
      .buildUpon()
      .appendQueryParameter("sync_from", timestamp)
      .build()
      .toString();
  }
}
