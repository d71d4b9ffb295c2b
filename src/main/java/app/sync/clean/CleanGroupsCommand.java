package app.sync.clean;

import app.fit.common.lib.base.error.DefaultErrorHandler;
import app.fit.common.lib.data.sync.SyncDataType;
import app.fit.common.lib.data.sync.SyncRequest;
import app.fit.pro.features.core.service.group.GroupService;

import app.fit.common.lib.data.cleanup.task.CleanupCommand;

import k2.n;

/**
 * Deletes all groups.
 */
public class CleanGroupsCommand extends CleanupCommand {

    public GroupService groupService;

    @Override
    public void call(final n subscriber) {
        // Unlike the barcode command, the subscriber is wrapped in a SyncRequest that also carries
        // SyncDataType.GROUPS, alongside a DefaultErrorHandler.
        groupService.deleteAll().a(new SyncRequest(subscriber, "clean groups", SyncDataType.GROUPS), new DefaultErrorHandler());
    }
}
