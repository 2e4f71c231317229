/*
 * Fills the two injectable fields of IndoorMapErrorFragment, a DocumentHelper and the theme
 * colours LiveData, by pulling one value from each provider per injectMembers call and writing it
 * straight into the fragment.
 */
package app.indoormap4;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.indoorMap.presentation.error.IndoorMapErrorFragment;

import app.model.ThemeColors;
import app.toolbar.DocumentHelper;

public final class IndoorMapErrorFragment_MembersInjector implements dagger.MembersInjector<IndoorMapErrorFragment> {
  private final javax.inject.Provider<DocumentHelper> documentHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public IndoorMapErrorFragment_MembersInjector(javax.inject.Provider<DocumentHelper> documentHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.documentHelperProvider = documentHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  @Override
  public void injectMembers(IndoorMapErrorFragment instance) {
    // Each call invokes get() anew, so whether fragments share one helper and one LiveData depends
    // on what the providers return; the static setters can also be called directly with values
    // already in hand.
    injectDocumentHelper(instance, documentHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectDocumentHelper(IndoorMapErrorFragment instance, DocumentHelper documentHelper) {
    instance.documentHelper = documentHelper;
  }

  public static void injectThemeColorsLiveData(IndoorMapErrorFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
