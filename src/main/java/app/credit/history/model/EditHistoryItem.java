package app.credit.history.model;

import app.data.common.time.Timestamp;

/**
 * One edit of a member's credit: who changed it by how much, with what note, when, and what
 * was left after it.
 */
public final class EditHistoryItem {
    public final int change;
    public final boolean unlimited;
    public final String name;
    public final String note;
    public final Timestamp timestamp;
    private final int remainingCredits;

    public EditHistoryItem(int change, boolean unlimited, int remainingCredits, String name, String note, Timestamp timestamp) {
        this.change = change;
        this.unlimited = unlimited;
        this.remainingCredits = remainingCredits;
        this.name = name;
        this.note = note;
        this.timestamp = timestamp;
    }

    public int getRemainingCredits() {
        return remainingCredits;
    }
}
