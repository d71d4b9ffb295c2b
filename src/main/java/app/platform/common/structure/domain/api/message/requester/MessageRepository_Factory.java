/*
 * Builds a new MessageRepository per call, with all injected fields still unset.
 */
package app.platform.common.structure.domain.api.message.requester;

import message.repository.MessageRepository;

public final class MessageRepository_Factory {
    public static MessageRepository newInstance() {
        return new MessageRepository();
    }
}
