/*
 * Holds five collaborators for a club sync in public fields, with no constructor or methods, so
 * every field stays null until code outside this class assigns it.
 */
package app.platform.club.feature.domain.sync.task.client;

import app.platform.club.feature.domain.data.coach.client.ClientSyncRepository;
import app.platform.club.feature.domain.data.sync.ClubSyncPreferences;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.synctime.SyncTimestampStore;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;

public class ClubSyncTask {
    public ClientSyncRepository clientSyncRepository;
    public ClubSyncPreferences clubSyncPreferences;
    public SyncTimestampStore syncTimestampStore;
    public SyveVioDataMapper syveVioDataMapper;
    public TimeProvider timeProvider;
}
