/*
 * Holds the BribeRio API, a BribeRioDataMapper and a TimeProvider; BribeRioSyncTask keeps it as
 * uploadTask, and it declares no methods.
 */
package app.platform.common.core.domain.sync.task.briberio;

import app.briberio.api.BribeRioApi;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;

public class BribeRioUploadTask {
    public BribeRioApi bribeRioApi;
    public BribeRioDataMapper bribeRioDataMapper;
    public TimeProvider timeProvider;
}
