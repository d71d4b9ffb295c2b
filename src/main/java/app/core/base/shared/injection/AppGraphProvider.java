package app.core.base.shared.injection;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.base.shared.injection.component.ScreenGraph;
import app.core.base.shared.injection.component.ViewGraph;
import app.di.component.AppGraph;

/**
 * Builds the dependency graphs for one activity or view. The Application installs it in
 * AppComponentHolder.provider.
 */
public interface AppGraphProvider {

    AppGraph getCompanion(FragmentActivity fragmentActivity);

    ScreenGraph getPresenter(FragmentActivity fragmentActivity);

    ViewGraph getViewCompanion(View view);
}
