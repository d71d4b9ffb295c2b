package app.core.ui.common.injection;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.component.ActivityPresenter;
import app.core.ui.common.injection.presenter.ViewPresenter;

/** Builds the graph of an activity or a view on demand; the Application installs one. */
public interface AppComponentAccessor {

    ActivityPresenter getActivityCompanion(FragmentActivity fragmentActivity);

    ViewPresenter getViewCompanion(View view);
}
