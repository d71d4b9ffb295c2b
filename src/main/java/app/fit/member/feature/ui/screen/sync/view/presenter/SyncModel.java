/*
 * Holds an AccessInfoProvider, UserDetails and a component typed only as Object, so users must
 * cast it. SyncPresenter holds one.
 */
package app.fit.member.feature.ui.screen.sync.view.presenter;

import app.fit.common.structure.domain.model.access.AccessInfoProvider;
import velrato.android.common.structure.domain.UserDetails;

public class SyncModel {
    public AccessInfoProvider accessInfoProvider;
    public Object component;
    public UserDetails userDetails;
}
