package app.platform.common.structure.domain.api.rentator.parser;

/** The graph's name for {@link rentator.api.RentaTorRequest}. */
public class RentaTorApiResponseParser extends rentator.api.RentaTorRequest {
}
