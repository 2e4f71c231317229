/*
 * Sets three fields of a TemporaryBannerDurationPicker from three javax.inject providers.
 * injectMembers resolves each provider once, in the order isDark, preferences, theme colors. It
 * stores the results through static setters that can also be used on their own.
 */
package app.inject;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerDurationPicker;
import com.zennetec.storage.TemporaryBannerPreferences;

import dagger.MembersInjector;

public final class TemporaryBannerDurationPickerMembersInjector implements MembersInjector<TemporaryBannerDurationPicker> {
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final javax.inject.Provider<TemporaryBannerPreferences> preferencesProvider;
    /**
     * The picker receives a ThemeColors object, not a Provider or LiveData as the fragment
     * injectors pass. It holds whatever instance get() returned at injection time and sees a
     * different one only if injected again.
     */
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public TemporaryBannerDurationPickerMembersInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<TemporaryBannerPreferences> preferencesProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.isDarkProvider = isDarkProvider;
        this.preferencesProvider = preferencesProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(TemporaryBannerDurationPicker instance) {
        injectIsDark(instance, isDarkProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
    }

    public static void injectIsDark(TemporaryBannerDurationPicker instance,
            LiveData<Boolean> isDark) {
        instance.isDark = isDark;
    }

    public static void injectPreferences(TemporaryBannerDurationPicker instance,
            TemporaryBannerPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectThemeColors(TemporaryBannerDurationPicker instance,
            ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
