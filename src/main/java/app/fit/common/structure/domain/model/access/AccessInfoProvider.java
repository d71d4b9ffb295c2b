/*
 * Exposes the session's club, settings and user objects through three public fields, each null
 * until assigned.
 */
package app.fit.common.structure.domain.model.access;

import app.fit.common.structure.core.session.SessionClub;
import app.fit.common.structure.core.session.SessionSettings;
import app.fit.common.structure.core.session.SessionUser;

public class AccessInfoProvider {
    public SessionClub sessionClub;
    public SessionSettings sessionSettings;
    public SessionUser sessionUser;
}
