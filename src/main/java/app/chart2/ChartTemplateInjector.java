/*
 * Static setters that write a theme-colour LiveData and an analytics tracker Provider straight
 * into a ChartTemplateFragment's fields. Each call overwrites the earlier value, and null is
 * stored as given.
 */
package app.chart2;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import app.inject.FieldInjector;

import app.model.ThemeColors;

import javax.inject.Provider;

public final class ChartTemplateInjector implements FieldInjector<ChartTemplateFragment> {
  public static void injectThemeColorsLiveData(ChartTemplateFragment fragment,
      LiveData<ThemeColors> themeColorsLiveData) {
    fragment.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Only the Provider is stored, so no tracker instance is fetched here.
   */
  public static void injectAppseeAnalyticsTracker(ChartTemplateFragment fragment,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    fragment.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }
}
