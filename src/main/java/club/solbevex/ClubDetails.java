/*
 * Describes one club: identity, address and contact data, app identifiers, opening periods,
 * services and owner. The constructor rejects null for its required strings and turns absent
 * opening periods and services into empty lists, so hasOpeningPeriods and hasServices never meet
 * null. Features always start empty and are filled later through setFeatures, which also maps null
 * to an empty list. getGpsCoordinates parses the comma-separated gpsLocation on each call instead
 * of storing numbers.
 */
package club.solbevex;

import android.text.TextUtils;

import app.club.features.ClubFeature;
import app.club.homescreen.CustomHomeScreenSettings;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubNordaRioJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one club's details. Only features, serverId, customHomeScreenSettings and accentColor can change after
 * construction.
 */
public final class ClubDetails {

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public CustomHomeScreenSettings customHomeScreenSettings;

    /**
     * Nullable, unlike clubId, and may be replaced after construction.
     */
    public Long serverId;

    public final long clubId;

    public final String urlId;

    public final String name;

    public final String description;

    public final String logoUrl;

    public final String timeZone;

    public final String city;

    public final String phoneNumber;

    public final String domain;

    public final String postalCode;

    public final int maxMembers;

    public final int sortOrder;

    public final int radius;

    public final String website;

    public final String androidAppId;

    public final String iosAppId;

    public final String bundleKey;

    public final String countryCode;

    public final String region;

    public final String streetName;

    public final String houseNumber;

    public final String email;

    public final String facebookUrl;

    public final String twitterUrl;

    public final String instagramUrl;

    public final String gpsLocation;

    public final int openingHoursCount;

    public final String formattedAddress;

    public final String lang;

    public final String timeZoneName;

    public final int serviceCount;

    public final String ownerName;

    public final boolean isFreemium;

    public final boolean isActive;

    /**
     * Never null through the constructor or setFeatures, though the public field can still be
     * assigned directly.
     */
    public List<? extends ClubFeature> features;

    public final List<ClubNordaRioJsonModel> openingPeriods;

    public final List<ClubServiceJsonModel> services;

    public final CoachMembership ownerDetails;

    /** The club's own accent colour (RGB) when it set one, else null. */
    public Integer accentColor;


    /**
     * Parameters are positional and do not follow the field order: serverId comes second, and
     * openingPeriods sits between iosAppId and bundleKey.
     */
    public ClubDetails(long clubId, Long serverId, String urlId, String name, String description, String logoUrl, String timeZone, String city, String phoneNumber, String domain, String postalCode, int maxMembers, int sortOrder, int radius, String website, String androidAppId, String iosAppId, List<? extends ClubNordaRioJsonModel> openingPeriods, String bundleKey, String countryCode, String region, String streetName, String houseNumber, String email, String facebookUrl, String twitterUrl, String instagramUrl, String gpsLocation, int openingHoursCount, String formattedAddress, String lang, String timeZoneName, int serviceCount, List<? extends ClubServiceJsonModel> services, String ownerName, boolean isFreemium, boolean isActive, CoachMembership ownerDetails) {

        // Ten parameters must be non-null: urlId, name, domain, androidAppId, iosAppId,
        // countryCode, streetName, gpsLocation, formattedAddress and lang. Each null one is
        // reported by name and throws before any field is set. Other strings, ownerDetails and
        // serverId may be null.
        if (urlId == null) {
            Intrinsics.checkNotNullParameter(urlId, "urlId");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (domain == null) {
            Intrinsics.checkNotNullParameter(domain, "domain");
            throw null;
        }
        if (androidAppId == null) {
            Intrinsics.checkNotNullParameter(androidAppId, "androidAppId");
            throw null;
        }
        if (iosAppId == null) {
            Intrinsics.checkNotNullParameter(iosAppId, "iosAppId");
            throw null;
        }
        if (countryCode == null) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            throw null;
        }
        if (streetName == null) {
            Intrinsics.checkNotNullParameter(streetName, "streetName");
            throw null;
        }
        if (gpsLocation == null) {
            Intrinsics.checkNotNullParameter(gpsLocation, "gpsLocation");
            throw null;
        }
        if (formattedAddress == null) {
            Intrinsics.checkNotNullParameter(formattedAddress, "formattedAddress");
            throw null;
        }
        if (lang == null) {
            Intrinsics.checkNotNullParameter(lang, "lang");
            throw null;
        }
        this.clubId = clubId;
        this.urlId = urlId;
        this.name = name;
        this.description = description;
        this.logoUrl = logoUrl;
        this.timeZone = timeZone;
        this.city = city;
        this.phoneNumber = phoneNumber;
        this.domain = domain;
        this.postalCode = postalCode;
        this.maxMembers = maxMembers;
        this.sortOrder = sortOrder;
        this.radius = radius;
        this.website = website;
        this.androidAppId = androidAppId;
        this.iosAppId = iosAppId;
        this.bundleKey = bundleKey;
        this.countryCode = countryCode;
        this.region = region;
        this.streetName = streetName;
        this.houseNumber = houseNumber;
        this.email = email;
        this.facebookUrl = facebookUrl;
        this.twitterUrl = twitterUrl;
        this.instagramUrl = instagramUrl;
        this.gpsLocation = gpsLocation;
        this.openingHoursCount = openingHoursCount;
        this.formattedAddress = formattedAddress;
        this.lang = lang;
        this.timeZoneName = timeZoneName;
        this.serviceCount = serviceCount;
        this.ownerName = ownerName;
        this.isFreemium = isFreemium;
        this.isActive = isActive;
        this.ownerDetails = ownerDetails;
        this.serverId = serverId;
        // Features are not taken at construction and always start as an empty list.
        this.features = new ArrayList();
        // Null becomes a fresh empty list. Otherwise the given list is kept as the same object,
        // not copied, so later changes to it show here.
        this.openingPeriods = openingPeriods == null ? new ArrayList<>() : (List<ClubNordaRioJsonModel>) openingPeriods;
        this.services = services == null ? new ArrayList<>() : (List<ClubServiceJsonModel>) services;
    }

    public final List<ClubFeature> getFeatures() {
        return (List<ClubFeature>) features;
    }

    /**
     * Null resets to an empty list, so getFeatures does not return null after this setter runs.
     */
    public final void setFeatures(List<? extends ClubFeature> list) {
        if (list == null) {
            features = new ArrayList();
        } else {
            features = list;
        }
    }

    public final String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * Splits gpsLocation on commas and parses the first and second parts as doubles. For example,
     * "52.37,4.89" gives (52.37, 4.89), and "1,2,3" gives (1.0, 2.0) with the rest ignored. Any
     * failure, such as no comma (index out of range) or non-numeric text, returns null instead of
     * throwing.
     */
    public final Pair<Double, Double> getGpsCoordinates() {
        try {
            return new Pair(Double.parseDouble((String) StringsKt.split(gpsLocation, new String[]{","}, false, 0).get(0)), Double.parseDouble((String) StringsKt.split(gpsLocation, new String[]{","}, false, 0).get(1)));
        } catch (Exception e) {
            return null;
        }
    }

    public final String getBundleKey() {
        return bundleKey;
    }

    public final String getInstagramUrl() {
        return instagramUrl;
    }

    public final String getFacebookUrl() {
        return facebookUrl;
    }

    public final boolean hasOpeningPeriods() {
        // true ^ x is the negation of x, so this is true when the list holds at least one period.
        return true ^ openingPeriods.isEmpty();
    }

    public final boolean hasPhoneNumber() {
        // False for both a null and an empty phone number, since TextUtils.isEmpty treats both as
        // empty.
        return true ^ TextUtils.isEmpty(phoneNumber);
    }

    public final boolean hasServices() {
        // Same negation; services is never null because of the constructor default.
        return true ^ services.isEmpty();
    }

}
