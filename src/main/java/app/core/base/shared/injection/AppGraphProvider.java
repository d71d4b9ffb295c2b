package app.core.base.shared.injection;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.base.shared.injection.component.ScreenGraph;
import app.core.base.shared.injection.component.ViewGraph;

/**
 * Builds the dependency graphs for one activity or view. The Application installs it in
 * AppComponentHolder.provider.
 */
public interface AppGraphProvider {

    /** The view graph of the activity (a ViewComponent); callers cast it to the graph class they use. */
    Object getCompanion(FragmentActivity fragmentActivity);

    ScreenGraph getPresenter(FragmentActivity fragmentActivity);

    ViewGraph getViewCompanion(View view);
}
