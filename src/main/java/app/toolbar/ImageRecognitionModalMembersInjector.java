package app.toolbar;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.ImageRecognitionModalFragment;

import dagger.MembersInjector;

/**
 * Sets the fragment's theme colour LiveData directly; the field must be reachable from this
 * package.
 */
public final class ImageRecognitionModalMembersInjector implements MembersInjector<ImageRecognitionModalFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> dataProvider;

  public ImageRecognitionModalMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(ImageRecognitionModalFragment instance) {
    injectData(instance, dataProvider.get());
  }

  public static void injectData(ImageRecognitionModalFragment instance, LiveData<ThemeColors> data) {
    instance.themeColorsLiveData = data;
  }
}
