package app.fit.modules.social.chat.sync.task;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.message.MessageTable;

/**
 * Clean step of the full or partial clean: the chat messages.
 */
public class ChatSyncTask extends CountOnSubscribe {

    public ChatSyncTask() {
        super(new String[]{MessageTable.TABLE_NAME});
    }
}
