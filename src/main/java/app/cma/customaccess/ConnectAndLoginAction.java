/*
 * Deferred step of the existing-account flow: after connectAndLogin's credential check succeeds,
 * ConnectResultHandler invokes this to connect the account to the club member.
 */
package app.cma.customaccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectAndLoginAction extends Lambda implements Function0 {
    public final String customId;
    public final CmaCustomAccessPresenter presenter;
    public final String email;
    public final String password;


    @Override
    public Object invoke() {
        // Passing true marks the body as an existing user, unlike connectUser's registration path,
        // which passes false.
        presenter.connectUserToMember(email, password, customId, true);
        return Unit.INSTANCE;
    }

    public ConnectAndLoginAction(CmaCustomAccessPresenter customAccessPresenter, String email, String password, String customId) {
        super(0);
        this.presenter = customAccessPresenter;
        this.email = email;
        this.password = password;
        this.customId = customId;
    }

}
