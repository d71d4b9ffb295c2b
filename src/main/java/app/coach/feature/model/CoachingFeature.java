/*
 * Lists the coaching features a coach can pick, each pairing a string resource id for its shown
 * label with a fixed lowercase key string.
 */
package app.coach.feature.model;

import velrato.android.virtuagym.pro.exerk.R;

public enum CoachingFeature {
    /**
     * Each key is the constant name in lowercase; NUTRITION_COACHING takes its label from
     * nutrition_coaching_v2 while its key stays nutrition_coaching.
     */
    EXERCISE_COACHING(R.string.exercise_coaching, "exercise_coaching"),
    NUTRITION_COACHING(R.string.nutrition_coaching_v2, "nutrition_coaching"),
    PROGRESS_TRACKING(R.string.progress_tracking, "progress_tracking"),
    CLIENT_COMMUNICATION(R.string.client_communication, "client_communication"),
    SCHEDULING(R.string.scheduling, "scheduling"),
    PAYMENTS(R.string.payments, "payments");
    
    public final int getNameId() {
        return nameId;
    }

    public final String getTechnicalValue() {
        return technicalValue;
    }

    public final int nameId;
    public final String technicalValue;

    CoachingFeature(int nameId, String technicalValue) {
        this.nameId = nameId;
        this.technicalValue = technicalValue;
    }
}
