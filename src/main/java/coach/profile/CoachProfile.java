/*
 * Immutable, serializable coach profile that CoachProfileMapper builds from JSON. The constructor
 * checks the non-null values (names, job title, gender and both lists) and stores all thirteen
 * values. It then derives fullName and the hasPhone, hasEmail, hasLink and hasContact flags once
 * from the final fields. equals and hashCode cover the thirteen constructor values but not the
 * derived fields, which follow from them.
 */
package coach.profile;

import app.data.common.Gender;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class CoachProfile implements Serializable {
    public final long userId;
    public final long memberId;
    public final String firstName;
    public final String lastName;
    public final String jobTitle;
    public final String thumbId;
    public final Gender gender;
    /**
     * May be null, like thumbId, phone, email and link; the constructor checks only the other
     * reference values.
     */
    public final String bio;
    public final String phone;
    public final String email;
    public final String link;
    public final List<CoachSkill> skills;
    public final List<CoachProfileProduct> products;
    public final String fullName;
    public final boolean hasPhone;
    public final boolean hasEmail;
    public final boolean hasLink;
    public final boolean hasContact;

    public CoachProfile(long userId, long memberId, String firstName, String lastName, String jobTitle, String thumbId, Gender gender, String bio, String phone, String email, String link, List<CoachSkill> skills, List<CoachProfileProduct> products) {
        if (firstName == null) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            throw null;
        }

        if (lastName == null) {
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            throw null;
        }

        if (jobTitle == null) {
            Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
            throw null;
        }

        if (gender == null) {
            Intrinsics.checkNotNullParameter(gender, "gender");
            throw null;
        }

        if (skills == null) {
            Intrinsics.checkNotNullParameter(skills, "skills");
            throw null;
        }

        if (products == null) {
            Intrinsics.checkNotNullParameter(products, "products");
            throw null;
        }

        this.userId = userId;
        this.memberId = memberId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.thumbId = thumbId;
        this.gender = gender;
        this.bio = bio;
        this.phone = phone;
        this.email = email;
        this.link = link;
        this.skills = skills;
        this.products = products;

        // Joins the two names with one space, e.g. "Jo" and "Lee" give "Jo Lee"; an empty last
        // name leaves a trailing space.
        fullName = firstName + " " + lastName;
        // true ^ x negates x, so each flag is true only for a non-null, non-empty string. A value
        // made only of spaces still counts as present, because only the length is tested.
        hasPhone = true ^ ((phone == null || phone.length() == 0));
        hasEmail = true ^ ((email == null || email.length() == 0));
        hasLink = true ^ ((link == null || link.length() == 0));
        // True when at least one of the three contact channels is present.
        hasContact = hasPhone || hasEmail || hasLink;
    }

    public final String getFullName() {
        return fullName;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise the other object must be a
        // CoachProfile with equal ids and equal values in all eleven remaining fields, compared
        // null-safely with Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof CoachProfile) {
                CoachProfile coachProfile = (CoachProfile) o;
                if (userId == coachProfile.userId && memberId == coachProfile.memberId && Intrinsics.areEqual((Object) firstName, (Object) coachProfile.firstName) && Intrinsics.areEqual((Object) lastName, (Object) coachProfile.lastName) && Intrinsics.areEqual((Object) jobTitle, (Object) coachProfile.jobTitle) && Intrinsics.areEqual((Object) thumbId, (Object) coachProfile.thumbId) && Intrinsics.areEqual(gender, coachProfile.gender) && Intrinsics.areEqual((Object) bio, (Object) coachProfile.bio) && Intrinsics.areEqual((Object) phone, (Object) coachProfile.phone) && Intrinsics.areEqual((Object) email, (Object) coachProfile.email) && Intrinsics.areEqual((Object) link, (Object) coachProfile.link) && Intrinsics.areEqual(skills, coachProfile.skills) && Intrinsics.areEqual(products, coachProfile.products)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, then combined with the
        // remaining fields by multiply-by-31. Null fields add 0, which matches the null-safe
        // equals.
        long j = userId;
        long j2 = memberId;
        int result = ((int) (j ^ (j >>> 32)) * 31 + (int) (j2 ^ (j2 >>> 32))) * 31 + (firstName != null ? firstName.hashCode() : 0);
        result = result * 31 + (lastName != null ? lastName.hashCode() : 0);
        result = result * 31 + (jobTitle != null ? jobTitle.hashCode() : 0);
        result = result * 31 + (thumbId != null ? thumbId.hashCode() : 0);
        result = result * 31 + (gender != null ? gender.hashCode() : 0);
        result = result * 31 + (bio != null ? bio.hashCode() : 0);
        result = result * 31 + (phone != null ? phone.hashCode() : 0);
        result = result * 31 + (email != null ? email.hashCode() : 0);
        result = result * 31 + (link != null ? link.hashCode() : 0);
        result = result * 31 + (skills != null ? skills.hashCode() : 0);
        result = result * 31 + (products != null ? products.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every constructor value in declaration order, but none of the derived fields.
        StringBuilder builder = new StringBuilder("CoachProfile(userId=");

        long j = this.userId;
        builder.append(j);
        builder.append(", memberId=");
        builder.append(this.memberId);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", jobTitle=");
        builder.append(this.jobTitle);
        builder.append(", thumbId=");
        builder.append(this.thumbId);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", bio=");
        builder.append(this.bio);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", skills=");
        builder.append(this.skills);
        builder.append(", products=");
        builder.append(this.products);
        builder.append(")");
        return builder.toString();
    }
}
