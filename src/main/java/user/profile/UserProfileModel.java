/*
 * Mutable view of another user's public profile as produced by UserProfileMapper. The constructor
 * rejects null for each of its six String parameters and copies the remaining values into public
 * fields. The totals are boxed Long values that the getters return unchanged, and
 * getProfilePictureUrl and getFullName return the avatar and display name as stored.
 */
package user.profile;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileModel {
    /**
     * All fields are public and non-final, so any holder of a model can change them after
     * construction.
     */
    public int userId;
    public String displayName;
    public String avatar;
    /**
     * Holds the cover photo value that the mapper passes in.
     */
    public String coverImageId;
    public int nrLikes;
    public boolean privacyContact;
    public String countryCode;
    public String city;
    /**
     * These totals are boxed, so they may hold null when a caller passes null, although the mapper
     * always supplies a value.
     */
    public Long totalKcal;
    public Long totalMin;
    public Long totalKm;
    public Long fitnessPoints;
    public boolean userLiked;
    public boolean userFollowing;
    /**
     * Club account profiles (accountType) show how many club users are active and logged in, each
     * against its maximum. The user profile endpoint sends none of these, so they stay false/null.
     */
    public boolean accountType;
    public Integer referenceActiveUserCount;
    public Integer referenceActiveUserCountMax;
    public Integer referenceLoggedInUserCount;
    public Integer referenceLoggedInUserCountMax;

    /**
     * Returns the stored avatar value unchanged, without building a URL here.
     */
    public String getProfilePictureUrl() {
        return avatar;
    }

    public String getFullName() {
        return displayName;
    }

    public UserProfileModel(int userId, boolean isOnline, String userDisplayname, String userAvatar, String coverImageId, boolean isPro, String gender, int nrLikes, boolean privacyContact, String countryCode, String city, Long totalKcal, Long totalMin, Long totalKm, Long fitnessPoints, boolean userLiked, boolean userFollowing) {
        // Each null check throws through Kotlin's null-parameter check before any field is set, so
        // no half-built model is returned.
        if (userDisplayname == null) {
            Intrinsics.checkNotNullParameter(userDisplayname, "userDisplayname");
            throw null;
        }
        if (userAvatar == null) {
            Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
            throw null;
        }
        if (coverImageId == null) {
            Intrinsics.checkNotNullParameter(coverImageId, "coverImageId");
            throw null;
        }
        if (gender == null) {
            Intrinsics.checkNotNullParameter(gender, "gender");
            throw null;
        }
        if (countryCode == null) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            throw null;
        }
        if (city == null) {
            Intrinsics.checkNotNullParameter(city, "city");
            throw null;
        }
        this.userId = userId;
        this.displayName = userDisplayname;
        this.avatar = userAvatar;
        this.coverImageId = coverImageId;
        this.nrLikes = nrLikes;
        this.privacyContact = privacyContact;
        this.countryCode = countryCode;
        this.city = city;
        this.totalKcal = totalKcal;
        this.totalMin = totalMin;
        this.totalKm = totalKm;
        this.fitnessPoints = fitnessPoints;
        this.userLiked = userLiked;
        this.userFollowing = userFollowing;
    }

    /**
     * Returns the boxed field directly, so a null total comes back as null rather than 0.
     */
    public final Long getFitnessPoints() {
        return this.fitnessPoints;
    }

    public final Long getTotalKcal() {
        return this.totalKcal;
    }

    public final Long getTotalKm() {
        return this.totalKm;
    }

    public final Long getTotalMin() {
        return this.totalMin;
    }
}
