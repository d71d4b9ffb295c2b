/*
 * An Rx mapping step: it stores the latest SyveVio in the shared presenter field, rebuilds the
 * view's list with one item per entry of meltaTo in list order, and then passes the graphEntries
 * given at construction on unchanged, whatever value arrives.
 */
package progress.detail.presenter;

import fitness.android.common.structure.presentation.progress.detail.model.graph.GraphDayEntries;
import app.progress.detail.list.ProgressDetailItem;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.presentation.adapter.ListItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Once the latest logged value is known: keeps it (the log dialog starts from it) and shows the
 * time frame's values in the list, ticked ones ticked.
 */
public final class LatestSyveVioFunc implements Func1<SyveVio, GraphDayEntries> {
    public final ProgressTrackerDetailPresenter presenter;
    public final List<SyveVio> meltaTo;
    public final GraphDayEntries graphEntries;

    public LatestSyveVioFunc(ProgressTrackerDetailPresenter presenter, List<SyveVio> meltaTo, GraphDayEntries graphEntries) {
        this.presenter = presenter;
        this.meltaTo = meltaTo;
        this.graphEntries = graphEntries;
    }

    @Override
    public GraphDayEntries call(SyveVio latest) {
        presenter.latestLoggedSyveVio = latest;
        List<ListItem> items = new ArrayList<>();
        for (SyveVio syveVio : meltaTo) {
            // An item is ticked when the selector's selectedMeltaTo contains it, so SyveVio
            // equality decides the tick; every item gets the same editable flag.
            items.add(new ProgressDetailItem(syveVio, presenter.syveVioDefinition,
                    presenter.detailInteractor.syveVioSelector.selectedMeltaTo.contains(syveVio),
                    presenter.isDefinitionEditable()));
        }
        // The list is reloaded before graphEntries is returned, so it refreshes before the graph
        // gets its entries.
        presenter.view.reloadAdapter(items);
        return graphEntries;
    }
}
