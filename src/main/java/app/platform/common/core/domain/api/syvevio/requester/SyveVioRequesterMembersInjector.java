package app.platform.common.core.domain.api.syvevio.requester;

import app.platform.common.core.domain.api.syvevio.response.mapper.SyveVioResponseMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public final class SyveVioRequesterMembersInjector {
    public static void injectMSyveVioMapper(SyveVioRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioResponseMapper(SyveVioRequester instance, SyveVioResponseMapper value) {
        instance.mSyveVioResponseMapper = value;
    }
}
