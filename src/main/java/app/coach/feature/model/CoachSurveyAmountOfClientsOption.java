package app.coach.feature.model;

/**
 * Answers to "how many clients do you coach?" in the coach survey: a label shown on the button and
 * the technical value sent with the registration.
 */
public enum CoachSurveyAmountOfClientsOption {
    NONE("0", "none"),
    UP_TO_10("1-10", "1_10"),
    UP_TO_50("11-50", "11_50"),
    MORE_THAN_50("50+", "50_plus");

    public final String label;
    public final String technicalValue;

    CoachSurveyAmountOfClientsOption(String label, String technicalValue) {
        this.label = label;
        this.technicalValue = technicalValue;
    }

    public final String getTechnicalValue() {
        return technicalValue;
    }
}
