/*
 * Writes the given mapper and fetcher straight into the public fields of an existing
 * SyveVioRequester, without any checks.
 */
package app.data.api.syvevio.requester;

import app.data.mapper.syvevio.SyveVioMapper;
import app.syvevio.fetch.SyveVioFetcher;

public final class SyveVioRequesterMembersInjector {
    public static void injectMSyveVioMapper(SyveVioRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioResponseMapper(SyveVioRequester instance, SyveVioFetcher value) {
        instance.mSyveVioResponseMapper = value;
    }
}
