/*
 * Returns a fresh SocialComponent on every call to newInstance; nothing is cached.
 */
package app.android.common.core.domain.api.social.repository;

public final class SocialComponentFactory {
    public static SocialComponent newInstance() {
        return new SocialComponent();
    }
}
