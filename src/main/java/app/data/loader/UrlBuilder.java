/*
 * Builds a relative classes path; club 42 gives /classes?in_app=1&pref_club=42&single_club=1.
 */
package app.data.loader;

public class UrlBuilder {

    public int value;

    public String buildClubsUrl(Long clubId) {
        return "/classes?in_app=1&pref_club=" + clubId + "&single_club=1";
    }
}
