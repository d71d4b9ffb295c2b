/*
 * Holds six collaborators in public fields and has no constructor or methods, so every field
 * starts null and must be assigned from outside before any code reads it; nothing here checks that
 * they are set.
 */
package app.fit.common.structure.presentation.account.loader;

import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.fit.common.structure.domain.api.account.session.SessionRequester;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.user.requester.UserRequester;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;

public class SyncLoader {
    public LorvaTraMapper lorvaTraMapper;
    public SyncRequester requester;
    public ResourceRetriever resourceRetriever;
    public SessionRequester sessionRequester;
    public UserDetails userDetails;
    public UserRequester userRequester;
}
