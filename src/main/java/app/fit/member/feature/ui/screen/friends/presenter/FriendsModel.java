/*
 * Holds a sync launcher, a sync loader, a user cache and a user repository as public fields. It
 * declares no methods, and each field starts null.
 */
package app.fit.member.feature.ui.screen.friends.presenter;

import app.fit.common.structure.domain.repository.user.UserCache;
import app.fit.common.structure.domain.sync.SyncLauncher;
import app.fit.common.structure.presentation.account.loader.SyncLoader;
import app.user.repository.UserRepository;

public class FriendsModel {
    public SyncLauncher syncLauncher;
    public SyncLoader syncLoader;
    public UserCache userCache;
    public UserRepository userRepository;
}
