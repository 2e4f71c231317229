package app.core;

import androidx.annotation.NonNull;

/**
 * The AppComponent class is a "factory" that helps you build the AppComponent2 class.
 */
public final class AppComponent {

    /**
     * Creates a new AppComponent2 through a Builder.
     *
     * @return A new AppComponent2 instance.
     */
    public static AppComponent2 create() {
        return new Builder().build();
    }

    public static final class Builder {

        private Builder() {
        }

        public AppComponent2 build() {
            // A fresh instance is returned on every build; the builder holds no configuration.
            return new AppComponentImpl();
        }
    }

    private static final class AppComponentImpl implements AppComponent2 {

        /**
         * Self-reference kept for component wiring; it is not read anywhere in this class.
         */
        private final AppComponentImpl self = this;

        AppComponentImpl() {
        }

        /**
         * Returns a new LocaleSettings built from the default Locale and TimeZone.
         *
         * @return A new LocaleSettings object.
         */
        @NonNull
        @Override
        public LocaleSettings getLocaleSettings() {
            // Locale and time zone are read at every call, so changes to the system defaults are
            // picked up by the next call.
            return new LocaleSettings(LocaleProvider2.provideLocale(), TimeZoneProvider.provideTimeZone());
        }
    }
}
