/*
 * Turns each club of the v0 club list into a ClubDetails, passing most JSON fields to its
 * constructor by position in the same order. Missing required texts become empty strings, and
 * absent opening-hour or service lists count as zero. Features are added only when a features
 * mapper is set and the JSON sends them, the accent colour only when the JSON has one, and the
 * owner's membership only when the JSON sends a tier.
 */
package app.common.core.structure.domain.model.club;

import android.graphics.Color;

import app.android.common.core.domain.AppUtils;
import app.club.features.ClubFeaturesMapper;
import app.model.settings.SettingsMapper;
import app.platform.common.structure.domain.mapper.club.feature.ClubFeatureMapper;
import app.data.common.JsonStringListConverter;
import club.solbevex.ClubDetails;
import club.solbevex.CoachMembership;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the clubs of the v0 club list to ClubDetails. Texts the API leaves out become empty
 * strings, since ClubDetails requires several of them.
 */
public class ClubMapper implements JsonStringListConverter.JsonListMapper<ClubV0JsonModel, ClubDetails> {
    /**
     * Unused by the mapping below; only featuresMapper is read.
     */
    public AppUtils appUtils;
    public ClubFeatureMapper clubFeatureMapper;
    public ClubFeaturesMapper featuresMapper;
    public SettingsMapper settingsMapper;

    @Override
    public List<ClubDetails> mapJsonList(List<ClubV0JsonModel> jsonModels) {
        // Keeps the list's order, one club per JSON entry.
        List<ClubDetails> clubs = new ArrayList<>();
        for (ClubV0JsonModel jsonModel : jsonModels) {
            clubs.add(map(jsonModel));
        }
        return clubs;
    }

    public ClubDetails map(ClubV0JsonModel json) {
        // A missing list counts as zero rather than failing.
        int openingHoursCount = json.opening_hours == null ? 0 : json.opening_hours.size();
        int serviceCount = json.services == null ? 0 : json.services.size();
        // The constructor arguments are positional, so a field added or moved must match
        // ClubDetails' parameter order; the second one is always null here.
        ClubDetails club = new ClubDetails(json.id, null, orEmpty(json.url_id), orEmpty(json.name), json.description, json.logo,
                json.timezone, json.city, json.phone, orEmpty(json.domain), json.postal_code, json.max_members,
                json.sort_order, json.radius, json.website, orEmpty(json.android_app_id), orEmpty(json.ios_app_id),
                json.opening_hours, json.bundle_key, orEmpty(json.country), json.region, orEmpty(json.street_name),
                json.house_number, json.email, json.facebook_url, json.twitter_url, json.instagram_url,
                orEmpty(json.gps_location), openingHoursCount, orEmpty(json.formatted_address), orEmpty(json.lang),
                json.timezone_name, serviceCount, json.services, json.owner_name, json.freemium, json.active, ownerDetails(json));
        // The club's switches, when the list sends them.
        if (featuresMapper != null && json.features != null) {
            club.setFeatures(featuresMapper.mapFeatures(json));
        }
        if (json.accent_color != null && !json.accent_color.isEmpty()) {
            // parseColor takes "#RRGGBB" or "#AARRGGBB" and throws on anything else; the mask
            // drops alpha, so "#80FF0000" becomes 0xFF0000.
            club.accentColor = Color.parseColor(json.accent_color) & 0xffffff;
        }
        return club;
    }

    /** The owner's coach-app plan when the list sends its tier; an unknown tier counts as free. */
    private static CoachMembership ownerDetails(ClubV0JsonModel json) {
        // No tier means no owner membership at all, not a free one.
        if (json.zalnenex_app_membership_tier == null) {
            return null;
        }
        CoachMembership.MembershipType type = CoachMembership.MembershipType.FREE;
        // The tier is matched against each type's simple name; with no match it stays FREE, and if
        // several matched the last one would win.
        for (CoachMembership.MembershipType candidate : CoachMembership.MembershipType.values()) {
            if (candidate.getSimpleName().equals(json.zalnenex_app_membership_tier)) {
                type = candidate;
            }
        }
        return new CoachMembership(type, json.zalnenex_app_max_clients);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
