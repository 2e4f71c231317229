/*
 * Sets the single ThemeColors LiveData field of an already created ImageRecognitionModalFragment,
 * resolving the provider once for each injectMembers call.
 */
package app.toolbar;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.ImageRecognitionModalFragment;

import dagger.MembersInjector;

public final class ImageRecognitionModalMembersInjector implements MembersInjector<ImageRecognitionModalFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public ImageRecognitionModalMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  @Override
  public void injectMembers(ImageRecognitionModalFragment instance) {
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  /**
   * Writes the field directly from another package, so the field has to stay visible here. Callers
   * can also use this setter without any provider.
   */
  public static void injectThemeColorsLiveData(ImageRecognitionModalFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
