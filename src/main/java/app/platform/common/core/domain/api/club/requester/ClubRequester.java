package app.platform.common.core.domain.api.club.requester;

import app.club.repository.ClubSettingsRepository;

/** The graph's name for the club app settings repository (ComponentImpl.getClubRequester). */
public class ClubRequester extends ClubSettingsRepository {
}
