package velrato.android.features.habits.injection;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.component.ActivityPresenter;
import app.core.ui.common.injection.presenter.ViewPresenter;

/** Creates the graphs of the feature screens and views. */
public interface BaseAppComponent {

    ActivityPresenter createActivityPresenter(FragmentActivity activity);

    ViewPresenter createViewPresenter(View view);
}
