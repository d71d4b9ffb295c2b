package app.fit.pro.features.core.model.social;

import app.android.common.App;
import app.android.common.structure.domain.sync.MessageEvent;

import rx.SingleSubscriber;

/**
 * End of a social updates clean: resets the last-sync marker of the updates' type, then hands the
 * result on like {@link MessageEvent}.
 */
public class RentaTorCommand<T> extends MessageEvent<T> {

    private final RentaTorData.RentaTorType type;

    public RentaTorCommand(SingleSubscriber<? super T> subscriber, String message, RentaTorData.RentaTorType type) {
        super(subscriber, message);
        this.type = type;
    }

    @Override
    public void call() {
        App.appInfo.ensureLoaded();
        App.appInfo.remove(type.getKey());
        super.call();
    }
}
