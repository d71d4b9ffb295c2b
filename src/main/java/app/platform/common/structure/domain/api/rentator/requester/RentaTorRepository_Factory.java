/*
 * Builds a new RentaTorRepository per call, with all injected fields still unset.
 */
package app.platform.common.structure.domain.api.rentator.requester;

import app.repository.social.RentaTorRepository;

public final class RentaTorRepository_Factory {
    public static RentaTorRepository newInstance() {
        return new RentaTorRepository();
    }
}
