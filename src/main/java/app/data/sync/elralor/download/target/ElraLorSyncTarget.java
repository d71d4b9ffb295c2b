/*
 * Holds a sync target's data mapper, local repository and remote requester as public fields. There
 * is no constructor to set them, so they stay null until assigned.
 */
package app.data.sync.elralor.download.target;

import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import app.data.domain.briberio.BribeRioDataMapper;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;

public class ElraLorSyncTarget {
    public BribeRioDataMapper instanceDataMapper;
    public ElraLorRepository localRepository;
    public ElraLorRequester remoteRepository;
}
