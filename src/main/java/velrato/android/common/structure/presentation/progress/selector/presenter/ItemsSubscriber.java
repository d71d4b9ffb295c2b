package velrato.android.common.structure.presentation.progress.selector.presenter;

import java.util.List;

import app.data.common.ApiClientHelper;
import rx.SingleSubscriber;
import velrato.android.common.structure.presentation.adapter.ListItem;

/** Hands the loaded metric rows to the presenter; a failure is logged. */
public class ItemsSubscriber extends SingleSubscriber<List<ListItem>> {

    private final ProgressMetricsSelectorPresenter presenter;

    public ItemsSubscriber(ProgressMetricsSelectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ListItem> items) {
        presenter.onItemsLoaded(items);
    }

    @Override
    public void onError(Throwable error) {
        ApiClientHelper.logException(error);
        presenter.onItemsLoadFailed();
    }
}
