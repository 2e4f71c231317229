package app.chart3;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;

import dagger.MembersInjector;

/**
 * Field-injection wiring for {@link LineChartViewerView}.
 */
public final class LineChartViewerInjector implements MembersInjector<LineChartViewerView> {
    private final javax.inject.Provider<LiveData<ThemeColors>> dataProvider;

    public LineChartViewerInjector(javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(LineChartViewerView instance) {
        injectData(instance, dataProvider.get());
    }

    /**
     * Assigns the field directly, so the view's themeColorsLiveData must be reachable from this
     * package; renaming it breaks this wiring.
     */
    public static void injectData(LineChartViewerView instance, LiveData<ThemeColors> s) {
        instance.themeColorsLiveData = s;
    }
}
