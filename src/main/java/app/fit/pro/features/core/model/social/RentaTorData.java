package app.fit.pro.features.core.model.social;

import java.util.Locale;

/**
 * Social update data.
 */
public class RentaTorData {

    /** The kinds of social updates; each has its own last-sync marker under {@link #getKey()}. */
    public enum RentaTorType {
        SOCIAL_UPDATES;

        /** For example "last_sync.social_updates". */
        public String getKey() {
            return "last_sync." + name().toLowerCase(Locale.ENGLISH);
        }
    }
}
