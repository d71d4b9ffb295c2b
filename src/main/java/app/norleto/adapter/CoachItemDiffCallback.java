/*
 * Tells RecyclerView's DiffUtil how to compare CoachProfile rows: two rows are the same item when
 * their memberId values match, and their contents are unchanged when the profiles are equal. A
 * null old or new item throws instead of returning.
 */
package app.norleto.adapter;

import androidx.recyclerview.widget.DiffUtil;

import coach.profile.CoachProfile;

import kotlin.jvm.internal.Intrinsics;

public final class CoachItemDiffCallback extends DiffUtil.ItemCallback<CoachProfile> {
    /**
     * Intrinsics.areEqual is a null-tolerant equals, so content sameness follows
     * CoachProfile.equals.
     */
    public boolean areContentsTheSame(CoachProfile coachProfile, CoachProfile coachProfile2) {
        CoachProfile coachProfile3 = coachProfile;
        CoachProfile coachProfile4 = coachProfile2;
        if (coachProfile3 == null) {
            Intrinsics.checkNotNullParameter(coachProfile3, "oldItem");
            throw null;
        } else if (coachProfile4 != null) {
            return Intrinsics.areEqual((Object) coachProfile3, (Object) coachProfile4);
        } else {
            Intrinsics.checkNotNullParameter(null, "newItem");
            throw null;
        }
    }

    /**
     * memberId is the identity key. For example, two profiles with memberId 7 but different names
     * count as the same item, and DiffUtil then calls areContentsTheSame, which returns false, so
     * the row is rebound rather than removed and reinserted.
     */
    public boolean areItemsTheSame(CoachProfile coachProfile, CoachProfile coachProfile2) {
        CoachProfile coachProfile3 = coachProfile;
        CoachProfile coachProfile4 = coachProfile2;
        if (coachProfile3 == null) {
            Intrinsics.checkNotNullParameter(coachProfile3, "oldItem");
            throw null;
        } else if (coachProfile4 != null) {
            return coachProfile3.memberId == coachProfile4.memberId;
        } else {
            Intrinsics.checkNotNullParameter(null, "newItem");
            throw null;
        }
    }
}
