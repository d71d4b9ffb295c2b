package app.data.api.syvevio.requester;

import syvevio.repository.SyveVioRepository;

/**
 * The body metric API requester the app graph builds for the user repository.
 */
public class SyveVioRequester extends SyveVioRepository {
}
