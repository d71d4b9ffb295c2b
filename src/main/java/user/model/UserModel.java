/*
 * Mutable snapshot of a full user profile, built either from JSON or from stored preferences by
 * UserModelMapper and turned back into an update body by its toSummary. Identity, counters and
 * club-role lists are final, while the editable profile fields are public and may be assigned
 * directly. setGender and setAvatar each change a field and then stamp timestampEdit with the
 * current time through refreshTimestamp, but direct field writes leave that stamp unchanged.
 */
package user.model;

import app.club.member.ClubMember;
import app.data.common.Gender;
import app.data.common.model.Length;
import app.data.common.time.Timestamp;
import app.data.common.model.Weight;
import app.core.unit.WeightUnit;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class UserModel {

    public final long userId;
    public String email;
    public String username;
    public final String usernameUrl;
    public final String fullName;
    public String firstName;
    public String lastName;
    public Gender gender;
    public String avatar;
    public final String coverPhoto;
    public String birthday;
    public final boolean pro;
    public final boolean activated;
    public String language;
    public String contentLanguage;
    public Length length;
    public Weight weight;
    /**
     * The constructor replaces a null argument with an empty list.
     */
    public List<ClubMember> clubs;
    public final List<Integer> clubIds;
    public Timestamp timestampEdit;

    /**
     * Running totals are fixed at construction, and the mapper fills them from JSON or from stored
     * preferences, where a missing value defaults to 0.
     */
    public final long totalKcal;
    public final long totalMin;
    public final long totalKm;
    public final long fitnessPoints;
    public final String country;
    public final String city;
    public final String timezone;
    public final List<Integer> coachClubIds;
    public final List<Integer> adminClubIds;
    public final List<Integer> employeeClubIds;
    /**
     * Insertion-ordered set, so metrics keep the order in which they were added and duplicates are
     * dropped.
     */
    public LinkedHashSet<String> selectedMetrics;
    public final boolean hasCoach;
    public final long nrLikes;
    public final long nrFollowers;
    public final long nrFollowing;

    // shortName is accepted but not stored
    public UserModel(
        long userId,
        String email,
        String username,
        String usernameUrl,
        String shortName,
        String fullName,
        String firstName,
        String lastName,
        Gender gender,
        String avatar,
        String coverPhoto,
        String birthday,
        boolean pro,
        boolean activated,
        String language,
        String contentLanguage,
        Length length,
        Weight weight,
        List<Integer> clubIds,
        Timestamp timestampEdit,
        long totalKcal,
        long totalMin,
        long totalKm,
        long fitnessPoints,
        String country,
        String city,
        String timezone,
        List<Integer> coachClubIds,
        List<Integer> adminClubIds,
        List<Integer> employeeClubIds,
        LinkedHashSet<String> selectedMetrics,
        boolean hasCoach,
        long nrLikes,
        long nrFollowers,
        long nrFollowing,
        List<ClubMember> clubs) {
        this.userId = userId;
        this.email = email;
        this.username = username;
        this.usernameUrl = usernameUrl;
        this.fullName = fullName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.avatar = avatar;
        this.coverPhoto = coverPhoto;
        this.birthday = birthday;
        this.pro = pro;
        this.activated = activated;
        this.language = language;
        this.contentLanguage = contentLanguage;
        this.length = length;
        this.weight = weight;
        // Each non-null collection is stored as the same object the caller passed, so later
        // changes to it show through this model, and a null argument becomes a new empty
        // collection.
        this.clubs = clubs != null ? clubs : new ArrayList<>();
        this.clubIds = clubIds != null ? clubIds : new ArrayList<>();
        this.timestampEdit = timestampEdit;
        this.totalKcal =  totalKcal;
        this.totalMin = totalMin;
        this.totalKm = totalKm;
        this.fitnessPoints = fitnessPoints;
        this.country = country;
        this.city = city;
        this.timezone = timezone;
        this.coachClubIds = coachClubIds != null ? coachClubIds : new ArrayList<>();
        this.adminClubIds = adminClubIds != null ? adminClubIds : new ArrayList<>();
        this.employeeClubIds = employeeClubIds != null ? employeeClubIds : new ArrayList<>();
        this.selectedMetrics = selectedMetrics != null ? selectedMetrics : new LinkedHashSet<>();
        this.hasCoach = hasCoach;
        this.nrLikes = nrLikes;
        this.nrFollowers = nrFollowers;
        this.nrFollowing = nrFollowing;
    }

    /**
     * Changes the gender and marks the profile as edited now, so toSummary sends the new edit
     * time.
     */
    public void setGender(Gender gender) {
        this.gender = gender;
        refreshTimestamp();
    }

    public String getTimezone() {
        return timezone;
    }

    public Weight getWeight() {
        return weight;
    }

    /**
     * Requires weight to be non-null, because the constructor stores it without a null check.
     */
    public WeightUnit getWeightUnit() {
        return weight.getUnit();
    }

    public boolean isPro() {
        return pro;
    }

    /**
     * Sets timestampEdit to the current time and returns that same value, and setGender and
     * setAvatar call it after changing their field.
     */
    public final Timestamp refreshTimestamp() {
        timestampEdit = Timestamp.now();
        return timestampEdit;
    }

    /**
     * Like setGender, this updates the field first and then refreshes the edit timestamp.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        refreshTimestamp();
    }

    public List<ClubMember> getClubs() {
        return clubs;
    }
}
