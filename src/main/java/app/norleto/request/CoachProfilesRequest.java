/*
 * Builds the GET path for one club's coach profiles from the club id given at construction.
 */
package app.norleto.request;

import app.api.request.GetRequest;

import java.util.Locale;

/**
 * GET of the coach profiles of a club.
 */
public final class CoachProfilesRequest extends GetRequest {

    public final long clubId;

    public CoachProfilesRequest(long clubId) {
        this.clubId = clubId;
    }

    @Override
    public String getPath() {
        // Locale.ENGLISH keeps %d as ASCII digits on any device locale; for example, clubId 42
        // gives "club/42/coach/profiles".
        return String.format(Locale.ENGLISH, "club/%d/coach/profiles", clubId);
    }
}
