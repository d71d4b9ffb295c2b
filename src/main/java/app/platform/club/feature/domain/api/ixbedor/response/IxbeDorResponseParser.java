/*
 * An empty parser class with no fields or methods.
 */
package app.platform.club.feature.domain.api.ixbedor.response;

public class IxbeDorResponseParser {
}
