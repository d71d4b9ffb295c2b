/*
 * Sets the settings mapper and the ClubResponseParser on a ClubRequester; the fields it writes,
 * mMapper and mApiResponseParser, are inherited from ClubSettingsRepository.
 */
package app.platform.common.core.domain.api.club.requester;

import app.club.settings.ClubAppSettingsMapper;
import app.platform.common.core.domain.api.club.response.ClubResponseParser;

public final class ClubRequesterMembersInjector {
    public static void injectMMapper(ClubRequester instance, ClubAppSettingsMapper value) {
        instance.mMapper = value;
    }

    public static void injectMApiResponseParser(ClubRequester instance, ClubResponseParser value) {
        instance.mApiResponseParser = value;
    }
}
