package app.di.service;

import app.core.ui.library.session.viewmodel.SessionViewModel;

/** The graph of the services and view models (SessionComponentImpl). */
public interface ServiceGraph extends SessionViewModel {
}
