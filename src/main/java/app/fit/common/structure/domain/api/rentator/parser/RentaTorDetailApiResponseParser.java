/*
 * Empty class; RentaTorRequester keeps one in its mDetailApiResponseParser field.
 */
package app.fit.common.structure.domain.api.rentator.parser;

public class RentaTorDetailApiResponseParser {
}
