package app.braredex.googlefit.model;

import app.braredex.model.ConnectionListItem;
import app.googlefit.GoogleFitInteractor;

import java.util.Collections;
import java.util.List;

/**
 * The Google Fit part of the connection overview: one row with the link's state.
 */
public class GoogleFitConnectionListModel {
    public GoogleFitInteractor googleFitInteractor;

    public List<ConnectionListItem> getConnectionItems() {
        return Collections.singletonList(new GoogleFitConnectionListItem(googleFitInteractor.isConnected()));
    }
}
