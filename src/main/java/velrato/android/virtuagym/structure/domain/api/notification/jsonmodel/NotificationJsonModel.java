package velrato.android.virtuagym.structure.domain.api.notification.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * One inbox notification as GET notifications lists it; timestamp is in seconds.
 */
@JsonObject
public class NotificationJsonModel implements JsonModel {

    @JsonField public String guid;
    @JsonField public String text;
    @JsonField public String image;
    @JsonField public String deeplink;
    @JsonField public boolean viewed;
    @JsonField public boolean clicked;
    @JsonField public long timestamp;
}
