package app.android.common.structure.injection.component;

import android.app.Service;

import app.data.common.DatabaseProvider;
import app.di.component.AppGraph;
import app.di.component.FragmentComponent;
import velrato.android.common.structure.domain.UserDetails;

/**
 * The services' graph, read from the application graph.
 */
public class DaggerServiceComponent implements FragmentComponent {

    public final AppGraph appGraph;

    /** @param service the service being injected; the graph holds nothing of it */
    public DaggerServiceComponent(AppGraph appGraph, Service service) {
        this.appGraph = appGraph;
    }

    public UserDetails createContextComponent() {
        UserDetails userDetails = new UserDetails();
        userDetails.context = appGraph.getContext();
        userDetails.resourceRetriever = appGraph.getResourceRetriever();
        userDetails.databaseProvider = new DatabaseProvider();
        return userDetails;
    }
}
