/*
 * Holds the local ElraLor repository, the ElraLorRequester and the used-ElraLor repository, with
 * no methods; of the three Send classes in this package, only this one has the requester and the
 * local repository.
 */
package app.platform.common.core.domain.sync.task.elralor.send;

import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import app.platform.common.core.domain.data.elralor.ElraLorRepositoryLocal;
import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;

public class SendUserMinePlanDefinitions {
    public ElraLorRepositoryLocal elraLorRepositoryLocal;
    public ElraLorRequester elraLorRequester;
    public UsedElraLorRepository usedElraLorRepository;
}
