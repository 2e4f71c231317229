/*
 * Maps each page section to the integer view type that SectionAdapter uses to choose and bind
 * holders. getViewType switches on the section type, then narrows by loading state, compact mode,
 * offline state, orientation and display type. Chart and visualization sections go through two
 * private helpers, which also consider report type, screen orientation and single-score layout.
 * The loading placeholder type 6 is only returned outside compact mode, and -1 marks out-of-range
 * positions or unhandled section types.
 */
package app.homepage2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.OfflineModeManager;
import app.ui.util.ViewUtils;

import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import java.util.List;

public class SectionViewTypeResolver {
  /**
   * Read only for its offline flag, which stops loading chart and visualization sections from
   * showing the placeholder while offline.
   */
  OfflineModeManager session;

  @javax.inject.Inject
  public SectionViewTypeResolver(OfflineModeManager session) {
    this.session = session;
  }

  private int getChartViewType(AlpChartSectionModel chartModel, Context context) {
    // Landscape time series takes precedence over orientation: landscape, horizontal, TimeSeries
    // gives 9, not 10. In portrait, horizontal Pie gives 10, vertical Pie gives 9, and a vertical
    // report type other than TimeSeries, Bar or Pie gives 8.
    if (ViewUtils.isLandscape(context) && chartModel.getChartReportType() == ReportType.TimeSeries) {
      return 9;
    } else if (chartModel.getOrientation() == BaseAlpChartSectionModel.Orientation.HORIZONTAL) {
      return 10;
    } else {
      switch (chartModel.getChartReportType()) {
        case TimeSeries:
        case Bar:
        case Pie: return 9;
        default: return 8;
      }
    }
  }

  private int getVisualizationViewType(AlpVisualizationSectionModel visualizationSectionModel) {
    // Multi-score sections get 25 whatever their orientation. Single-score sections get 27 when
    // horizontal and 26 otherwise.
    if (!visualizationSectionModel.isSingleScoreSection()) {
      return 25;
    } else {
      if (visualizationSectionModel.getOrientation() == BaseAlpChartSectionModel.Orientation.HORIZONTAL) {
        return 27;
      } else {
        return 26;
      }
    }
  }

  public int getViewType(int position, List<AlpSectionModel> sections, boolean compactMode, Context context) {
    // The -1 returned here makes SectionAdapter.isCarouselViewType false for the position just
    // past the last row.
    if (position == RecyclerView.NO_POSITION || position >= sections.size()) {
      return -1;
    }
    AlpSectionModel section = sections.get(position);
    // Each case casts the section to the model class for its type, so getType and the runtime
    // class must agree.
    switch (section.getType()) {
      case CONTENT: {
        AlpCarouselSectionModel model = (AlpCarouselSectionModel) section;
        // Content sections show the placeholder while loading even when offline, unlike the chart
        // and visualization sections below.
        if (model.isLoading() && !compactMode) {
          return 6;
        }
        return model.isSectionHeightBig() ? 12 : 11;
      }
      case DATA_VISUALIZATION: {
        if (section.isLoading() && !session.isOffline() && !compactMode) {
          return 6;
        }
        final AlpVisualizationSectionModel dataVisualization = (AlpVisualizationSectionModel) section;
        return getVisualizationViewType(dataVisualization);
      }
      case CHART: {
        if (section.isLoading() && !session.isOffline() && !compactMode) {
          return 6;
        }
        final AlpChartSectionModel model = (AlpChartSectionModel) section;
        return getChartViewType(model, context);
      }
      case CARD: {
        return 1;
      }
      case MEDIA: {
        return 7;
      }
      case NAVIGATION:
      case ICON:
        AlpNavigationSectionModel model = (AlpNavigationSectionModel) section;
        // Horizontal sections map ICON, IMAGE and BASIC to 16, 19 and 22; vertical tiles map them
        // to 18, 21 and 24; vertical lists map them to 17, 20 and 23.
        if (model.getOrientation() == SectionOrientation.HORIZONTAL) {
          switch (model.getDisplayType()) {
            case ICON: {
              return 16;
            }
            case IMAGE: {
              return 19;
            }
            case BASIC: {
              return 22;
            }
          }
        } else {
          if (model.isTiles()) {
            switch (model.getDisplayType()) {
              case ICON: {
                return 18;
              }
              case IMAGE: {
                return 21;
              }
              case BASIC: {
                return 24;
              }
            }
          } else {
            switch (model.getDisplayType()) {
              case ICON: {
                return 17;
              }
              case IMAGE: {
                return 20;
              }
              case BASIC: {
                return 23;
              }
            }
          }
        }
        // any other display type falls through to the item handling
      case ITEM: {
        AlpItemSectionModel itemModel = (AlpItemSectionModel) section;
        // Compact mode suppresses the placeholder. Otherwise VERTICAL orientation gives 4, and any
        // other orientation, including null, gives 5.
        if (itemModel.isLoading() && !compactMode) {
          return 6;
        }
        return itemModel.getOrientation() == SectionOrientation.VERTICAL
          ? 4
          : 5;
      }
      // SectionAdapter.onCreateViewHolder rejects -1 with an IllegalArgumentException.
      default:
        return -1;
    }
  }
}
