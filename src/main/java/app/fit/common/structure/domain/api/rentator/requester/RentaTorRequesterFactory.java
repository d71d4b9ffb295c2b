/*
 * Each newInstance() call returns a new RentaTorRequester with all six fields null.
 */
package app.fit.common.structure.domain.api.rentator.requester;

public final class RentaTorRequesterFactory {
    public static RentaTorRequester newInstance() {
        return new RentaTorRequester();
    }
}
