/*
 * Holds the dependencies injected for the connection screen. It builds that screen's item list by
 * joining the NeoHealth source's items and then the Google Fit source's items.
 */
package app.braredex.model;

import android.content.Context;
import app.fit.connect.domain.integration.fitness.health.HealthConnector;
import app.fit.connect.domain.integration.fitness.tracker.app.primary.PrimaryAppConnector;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import velrato.android.common.structure.domain.UserDetails;
import app.braredex.googlefit.model.GoogleFitConnectionListModel;
import app.braredex.neohealth.model.NeoHealthConnectionListModel;

import java.util.ArrayList;
import java.util.List;

public class ConnectionListModel {
    public Context context;
    public HealthConnector healthConnector;
    public PrimaryAppConnector primaryAppConnector;
    public ActivityFormatter activityFormatter;
    public UserDetails userDetails;
    public GoogleFitConnectionListModel googleFitSource;
    public NeoHealthConnectionListModel neoHealthSource;

    /**
     * Builds a new list on every call, so the caller owns it. NeoHealth entries always come before
     * Google Fit entries. Both source fields must be set before the call, or it throws
     * NullPointerException.
     */
    public List<ConnectionListItem> getConnectionItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.neoHealthSource.getConnectionItems());
        arrayList.addAll(this.googleFitSource.getConnectionItems());
        return arrayList;
    }
}
