/*
 * Four public fields and no methods; clubFeatures is typed Object, so any user of it must first
 * cast it to the type it needs.
 */
package app.platform.common.structure.presentation.goals.overview.card;

import app.di.module.ContextModule;
import app.fit.common.ui.dialog.DialogHelper;
import app.resources.ResourceRetriever;

public class GoalsPresenter {
    public Object clubFeatures;
    public ContextModule contextModule;
    public DialogHelper dialogHelper;
    public ResourceRetriever resourceRetriever;
}
