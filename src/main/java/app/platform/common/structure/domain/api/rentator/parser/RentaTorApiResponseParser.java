package app.platform.common.structure.domain.api.rentator.parser;

public class RentaTorApiResponseParser {
}
