/*
 * Static setters that write SyveVio mappers into requester fields, overloaded by target type so
 * one name serves both SyncRequester and SyveVioRequester; Java picks the overload from the static
 * type of the instance argument.
 */
package app.fit.common.structure.domain.api.syvevio.requester;

import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public final class SyveVioRequesterInjector {
    /**
     * Overwrites any earlier value without a null check; a null instance throws
     * NullPointerException.
     */
    public static void injectMSyveVioMapper(SyncRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioResponseMapper(SyncRequester instance, SyveVioResponseMapper value) {
        instance.mSyveVioResponseMapper = value;
    }

    public static void injectMSyveVioMapper(SyveVioRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioResponseMapper(SyveVioRequester instance, SyveVioResponseMapper value) {
        instance.mSyveVioResponseMapper = value;
    }
}
