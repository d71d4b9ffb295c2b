package app.platform.common.structure.domain.api.message.requester;

public final class MessageRepository_Factory {
    public static MessageRepository_ newInstance() {
        return new MessageRepository_();
    }
}
