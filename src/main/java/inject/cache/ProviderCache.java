package inject.cache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class ProviderCache {

    /** Wraps a provider so that its first get() result is kept and handed out on every later call. */
    public static <T> Provider<T> cache(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
