package app.core.ui.common.injection;

import android.view.View;

import app.core.ui.library.session.viewmodel.SessionViewModel;

/** Builds the view-model graph of a view on demand; the Application installs one. */
public interface ViewModelComponentAccessor {

    SessionViewModel getViewModelComponent(View view);
}
