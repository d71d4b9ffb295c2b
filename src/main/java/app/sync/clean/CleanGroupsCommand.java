/*
 * Cleanup step that deletes every stored group. It reports to the given subscriber through a
 * SyncRequest tagged with the GROUPS sync type, and DefaultErrorHandler receives any error.
 */
package app.sync.clean;

import app.data.common.DefaultErrorHandler;
import app.sync.SyncDataType;
import app.fit.common.lib.data.sync.SyncRequest;
import app.fit.pro.features.core.service.group.GroupService;

import app.fit.common.lib.data.cleanup.task.CleanupCommand;

import rx.SingleSubscriber;

/**
 * Deletes all groups.
 */
public class CleanGroupsCommand extends CleanupCommand {

    public GroupService groupService;

    @Override
    public void call(final SingleSubscriber subscriber) {
        groupService.deleteAll().subscribe(new SyncRequest(subscriber, "clean groups", SyncDataType.GROUPS), new DefaultErrorHandler());
    }
}
