package app.android.common.structure.domain.url;

import app.android.common.App;
import app.resources.ResourceRetriever;
/**
 * The scheme and host of the platform, without a trailing slash. The setting
 * {@link #PREF_PLATFORM_URL} replaces the default, e.g. "http://127.0.0.1:8080" for a local server.
 */
public class PlatformUrl {

    public static final String PREF_PLATFORM_URL = "dev.platform_url";
    public static final String DEFAULT_PREFIX = "https://platform.example";

    public ResourceRetriever resourceRetriever;

    public String getPrefix() {
        String prefix = App.AppPrefs.getString(PREF_PLATFORM_URL);
        if (prefix == null || prefix.trim().isEmpty()) {
            prefix = DEFAULT_PREFIX;
        }
        prefix = prefix.trim();
        while (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return prefix;
    }

    /**
     * An outside host the app calls (IP lookup, IBAN check, video site), or this platform's prefix
     * when the setting names one, so that a local server answers in its place.
     */
    public static String hostOr(String outsideHost) {
        String platform = App.AppPrefs.getString(PREF_PLATFORM_URL);
        return platform == null || platform.trim().isEmpty() ? outsideHost : new PlatformUrl().getPrefix();
    }
}
