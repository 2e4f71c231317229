package app.di.span;

import javax.inject.Provider;

/**
 * Holds a string provider (the app id that keys the registration caches) without resolving it, so
 * the string is not fetched when the holder is created.
 */
public final class LazyStringHolder {
    private final Provider<String> provider;

    public LazyStringHolder(Provider<String> provider) {
        this.provider = provider;
    }
}
