package app.braredex.model;

import app.braredex.googlefit.model.GoogleFitConnectionListModel;
import app.braredex.neohealth.model.NeoHealthConnectionListModel;

import java.util.ArrayList;
import java.util.List;

public class ConnectionListModel {
    public GoogleFitConnectionListModel googleFitSource;
    public NeoHealthConnectionListModel neoHealthSource;

    /**
     * Builds a new list on every call, with NeoHealth items first and Google Fit items after. Both
     * sources must be set.
     */
    public List<ConnectionListItem> getConnectionItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.neoHealthSource.getConnectionItems());
        arrayList.addAll(this.googleFitSource.getConnectionItems());
        return arrayList;
    }
}
