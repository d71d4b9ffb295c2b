package app.android.client.structure.domain.sync;

import java.util.List;

import app.activity.db.storage.SyveVioStorage;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.android.fitness.structure.domain.db.group.GroupDataMapper;
import app.club.groups.GroupModel;
import app.data.common.time.Timestamp;
import app.sync.SyncDataType;
import group.api.GroupApi;
import rx.Single;

/**
 * Downloads the groups the user has joined, changed since the last group sync (GroupApi.getJoined),
 * into the group table (GroupDataMapper); emits how many were stored.
 */
public class JoinedGroupsSyncTask extends BaseSyncTask {

    public GroupApi groupApi;
    public GroupDataMapper groupDataMapper;

    @Override
    public Single<Number> sync() {
        Timestamp started = Timestamp.now();
        return groupApi.getJoined().map(groups -> {
            int stored = store(groups);
            SyveVioStorage.setLastSync(SyncDataType.GROUPS, started);
            return stored;
        });
    }

    private int store(List<GroupModel> groups) {
        int stored = 0;
        for (GroupModel group : groups) {
            stored += groupDataMapper.update(group).toBlocking().value();
        }
        return stored;
    }
}
