/*
 * Adds no members; anything typed as this offers exactly the ViewPresenter contract.
 */
package app.component;

import app.core.ui.common.injection.presenter.ViewPresenter;

public interface AdapterComponent extends ViewPresenter {
}
