/*
 * An empty parser class with no fields or methods.
 */
package app.platform.club.feature.domain.api.coach.client.response;

public class ClientResponseParser {
}
