package app.android.main.structure.domain.model.coach.note;

/**
 * Kind of a member note, sent as its technical value in {@code note_type}.
 */
public enum NoteType {
    GENERAL("general");

    private final String technicalValue;

    NoteType(String technicalValue) {
        this.technicalValue = technicalValue;
    }

    public String getTechnicalValue() {
        return technicalValue;
    }
}
