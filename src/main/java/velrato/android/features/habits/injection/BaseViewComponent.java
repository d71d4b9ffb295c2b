package velrato.android.features.habits.injection;

import android.view.View;

import velrato.android.features.app.presentation.component.ViewHolderComponent;

/** Creates the graphs of list item views. */
public interface BaseViewComponent {

    ViewHolderComponent createViewHolderComponent(View view);
}
