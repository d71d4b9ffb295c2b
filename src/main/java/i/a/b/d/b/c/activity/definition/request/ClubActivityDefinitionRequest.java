package i.a.b.d.b.c.activity.definition.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.android.common.structure.domain.model.activity.storage.SyveVioStorage;
import app.android.common.structure.domain.sync.SyncDataType;

public class ClubActivityDefinitionRequest extends GetRequest {

  /**
   * Reads the ACTIVITY_DEFINITION_CLUB sync store, so club definitions track their own sync point.
   * For example, 1500 yields "activity/definition/club?sync_from=1500".
   */
  @Override public String getPath() {
    String timestamp = String.valueOf(
      SyveVioStorage.getLastSyncStore(SyncDataType.ACTIVITY_DEFINITION_CLUB).getLastSyncTimestamp());
    return Uri.parse("activity/definition/club")
      .buildUpon()
      .appendQueryParameter("sync_from", timestamp)
      .build()
      .toString();
  }
}
