package app.platform.common.core.domain.api.syvevio.requester;

import app.platform.common.core.domain.api.syvevio.response.mapper.SyveVioResponseMapper;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

import app.android.common.structure.data.api.ApiClient;

public class SyveVioRequester {
    public SyveVioResponseMapper mSyveVioResponseMapper;
    public SyveVioMapper mSyveVioMapper;
    public ApiClient mApiClient;
}
