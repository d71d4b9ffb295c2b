package app.platform.common.core.domain.data.briberio;

import app.briberio.BribeRioMapper;

public class BribeRioDataMapper {
    public BribeRioMapper bribeRioMapper;
}
