package app.inject;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerDurationPicker;
import com.zennetec.storage.TemporaryBannerPreferences;

import dagger.MembersInjector;

/**
 * Field injection for TemporaryBannerDurationPicker. The three assignments are independent and can
 * happen in any order.
 */
public final class TemporaryBannerDurationPickerMembersInjector implements MembersInjector<TemporaryBannerDurationPicker> {
    private final javax.inject.Provider<LiveData<Boolean>> durationLiveDataProvider;
    private final javax.inject.Provider<TemporaryBannerPreferences> storageProvider;
    private final javax.inject.Provider<ThemeColors> bannerModelProvider;

    public TemporaryBannerDurationPickerMembersInjector(javax.inject.Provider<LiveData<Boolean>> durationLiveDataProvider, javax.inject.Provider<TemporaryBannerPreferences> storageProvider, javax.inject.Provider<ThemeColors> bannerModelProvider) {
        this.durationLiveDataProvider = durationLiveDataProvider;
        this.storageProvider = storageProvider;
        this.bannerModelProvider = bannerModelProvider;
    }

    @Override
    public void injectMembers(TemporaryBannerDurationPicker instance) {
        injectDurationLiveData(instance, durationLiveDataProvider.get());
        injectStorage(instance, storageProvider.get());
        injectBannerModel(instance, bannerModelProvider.get());
    }

    /**
     * Despite the method name, this sets the isDark LiveData<Boolean> field, not a duration.
     */
    public static void injectDurationLiveData(TemporaryBannerDurationPicker instance,
            LiveData<Boolean> isDark) {
        instance.isDark = isDark;
    }

    public static void injectStorage(TemporaryBannerDurationPicker instance,
            TemporaryBannerPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectBannerModel(TemporaryBannerDurationPicker instance,
            ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
