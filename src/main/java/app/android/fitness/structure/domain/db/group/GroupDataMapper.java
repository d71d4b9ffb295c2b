package app.android.fitness.structure.domain.db.group;

import android.database.sqlite.SQLiteDatabase;

import app.club.groups.GroupMapper;
import app.club.groups.GroupModel;
import rx.Single;
import velrato.android.common.structure.data.db.operation.SingleWriter;
import velrato.android.common.structure.domain.db.group.GroupTable;

/**
 * Writes groups to the group table; a group already stored (same group id) is replaced.
 */
public class GroupDataMapper {

    public GroupMapper groupMapper = new GroupMapper();
    /** The app database unless set. */
    public SQLiteDatabase database;

    /** The number of rows written (1), when subscribed. */
    public Single<Integer> update(final GroupModel group) {
        SingleWriter writer = new SingleWriter() {
            @Override
            public int write() {
                long row = database.insertWithOnConflict(GroupTable.TABLE_NAME, null, groupMapper.toContentValues(group), SQLiteDatabase.CONFLICT_REPLACE);
                return row != -1L ? 1 : 0;
            }
        };
        writer.database = database;
        return writer.asObservable();
    }
}
