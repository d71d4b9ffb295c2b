package app.platform.common.structure.domain.api.rentator.parser;

/** The graph's name for {@link rentator.api.RentaTorDetailRequest}. */
public class RentaTorDetailApiResponseParser extends rentator.api.RentaTorDetailRequest {
}
