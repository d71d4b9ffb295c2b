/*
 * Holds only a public reference to a SyncModel, with no methods.
 */
package app.fit.member.feature.ui.screen.sync.view.presenter;

public class SyncPresenter {
    public SyncModel syncModel;
}
