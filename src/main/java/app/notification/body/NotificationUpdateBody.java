/*
 * JSON body that updates one notification's viewed and clicked flags. The guid is also kept as a
 * field so the request can build its path from it.
 */
package app.notification.body;

import app.api2.OptionalJsonObject;
import app.data.common.ApiClientHelper;

import org.json.JSONException;

public class NotificationUpdateBody extends OptionalJsonObject {

	public String guid;

	public NotificationUpdateBody(String guid, boolean viewed, boolean clicked) {
		this.guid = guid;
		// A failed put is only logged, so the body may lack the keys after it.
		try {
			put("guid", guid);
			put("viewed", viewed);
			put("clicked", clicked);
		} catch (JSONException e) {
			ApiClientHelper.logException(e);
		}
	}
}
