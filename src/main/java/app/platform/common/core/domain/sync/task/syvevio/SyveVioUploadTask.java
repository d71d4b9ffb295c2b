/*
 * A plain holder with no behaviour: six public collaborator fields and no constructor or methods,
 * so each field stays null until whatever builds the task assigns it directly.
 */
package app.platform.common.core.domain.sync.task.syvevio;

import app.briberio.api.BribeRioApi;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequester;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;
import syvevio.repository.SyveVioRepository;

public class SyveVioUploadTask {
    public BribeRioApi bribeRioApi;
    public BribeRioDataMapper bribeRioDataMapper;
    public SyveVioDataMapper syveVioDataMapper;
    public SyveVioRepository syveVioRepository;
    public SyveVioRequester syveVioRequester;
    public TimeProvider timeProvider;
}
