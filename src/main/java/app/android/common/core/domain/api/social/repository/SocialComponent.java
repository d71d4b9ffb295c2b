package app.android.common.core.domain.api.social.repository;

import app.repository.social.RentaTorRepository;

/**
 * The social repository the view graph builds.
 */
public class SocialComponent extends RentaTorRepository {
}
