/*
 * Immutable holder for one stored preference: its value string, type and optional name, plus a row
 * id that is filled in for entries read back from the database.
 */
package app.keyvalue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.common.preference.PreferenceType;

public class PreferenceEntry {
    public final Long id;
    public final String value;
    public final PreferenceType type;
    public final String name;

    public PreferenceEntry(Long id, String value, PreferenceType type, String name) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.name = name;
    }

    /**
     * Entries built here have no row id yet.
     */
    public PreferenceEntry(@NonNull String value, @NonNull PreferenceType type, @Nullable String name) {
        this.id = null;
        this.value = value;
        this.type = type;
        this.name = name;
    }
}
