package app.platform.common.core.domain.api.club.response;

import app.club.response.ClubSettingsResponseParser;

/** The graph's name for the club app settings parser (ComponentImpl.getClubRequester). */
public class ClubResponseParser extends ClubSettingsResponseParser {
}
