/*
 * Sets a LineChartViewerView's fields after the view is created. injectMembers resolves one
 * LiveData of ThemeColors from the provider on each call. It then hands that value to the static
 * setter, which writes it straight into the view's themeColorsLiveData field.
 */
package app.chart3;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;

import dagger.MembersInjector;

/**
 * Field-injection wiring for {@link LineChartViewerView}.
 */
public final class LineChartViewerInjector implements MembersInjector<LineChartViewerView> {
    /**
     * The constructor only stores this provider. get() is called in injectMembers, once for each
     * view injected.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public LineChartViewerInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    @Override
    public void injectMembers(LineChartViewerView instance) {
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    }

    /**
     * Assigns the field with no null check, so a null LiveData passed here is stored as it is.
     */
    public static void injectThemeColorsLiveData(LineChartViewerView instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }
}
