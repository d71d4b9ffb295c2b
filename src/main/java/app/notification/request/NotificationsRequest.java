/*
 * Builds the API V1 GET path for notifications changed since the last stored sync, asking for at
 * most 50 results per request.
 */
package app.notification.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

/**
 * GET: notifications
 */
public class NotificationsRequest extends GetRequest {

	@Override
	public ApiRequest.ApiVersion getVersion() {
		return ApiRequest.ApiVersion.V1;
	}

	@Override
	public String getPath() {

		// This is read on every getPath call, so sync_from follows whatever NOTIFICATION last-sync
		// value is stored at that moment.
		final String syncFrom = String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.NOTIFICATION).getLastSync());

		return Uri.parse("notifications").buildUpon()
				.appendQueryParameter("sync_from", syncFrom)
				.appendQueryParameter("android_app_id", "com.example.client.android")
				.appendQueryParameter("max_results", String.valueOf(50))
				.build().toString();
	}
}
