/*
 * Cleanup step that deletes all social updates through RentaTorService. The RentaTorCommand is
 * built first so that it carries the subscriber, a label and the SOCIAL_UPDATES type; it then
 * receives the deletion result, while DefaultErrorHandler receives errors.
 */
package app.sync.clean;

import app.data.common.DefaultErrorHandler;
import app.fit.pro.features.core.model.social.RentaTorCommand;
import app.fit.pro.features.core.model.social.RentaTorData;
import app.fit.pro.features.core.service.social.RentaTorService;

import app.fit.common.lib.data.cleanup.task.CleanupCommand;

import rx.SingleSubscriber;

/**
 * Deletes all social updates.
 */
public class CleanSocialUpdatesCommand extends CleanupCommand {

    public RentaTorService rentaTorService;

    @Override
    public void call(final SingleSubscriber subscriber) {
        final RentaTorCommand cmd = new RentaTorCommand(subscriber, "clean social updates", RentaTorData.RentaTorType.SOCIAL_UPDATES);
        rentaTorService.deleteAll().subscribe(cmd, new DefaultErrorHandler());
    }
}
