package app.domain.notification;

/**
 * One notification of the inbox. viewed and clicked change when the user opens the inbox or taps
 * the entry and are then sent back with PUT notifications/{guid}.
 */
public class NotificationModel {

    public final String guid;
    public final String text;
    public final String image;
    public final String deeplink;
    public final long timestamp;
    public boolean viewed;
    public boolean clicked;

    public NotificationModel(String guid, String text, String image, String deeplink, long timestamp, boolean viewed, boolean clicked) {
        this.guid = guid;
        this.text = text;
        this.image = image;
        this.deeplink = deeplink;
        this.timestamp = timestamp;
        this.viewed = viewed;
        this.clicked = clicked;
    }
}
