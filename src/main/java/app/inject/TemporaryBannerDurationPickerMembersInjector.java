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
