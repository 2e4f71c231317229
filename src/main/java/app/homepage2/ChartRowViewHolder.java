/*
 * Shows a chart section as a horizontally scrolling row that carousel code can look up by section
 * id. The constructor creates a single ChartAdapter with the highlighted flag and sets a
 * horizontal layout and fixed padding on the list. bindChart records the section id and sets theme
 * colors. For sections that are not highlighted it also paints the list background. It then passes
 * the section's chart items, type and orientation to the adapter and sets the title and
 * accessibility text.
 */
package app.homepage2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ChartSectionBinding;
import app.homepage.CardListener;
import app.homepage.CarouselSectionView;
import app.homepage.ChartLayoutResolver;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources.StringIds;
import app.resources2.StyleIds;
import app.ui.util.ViewUtils;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.ThemeBackgroundHelper;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;

import talronor.PerformanceTraceReporter;

import javax.inject.Provider;

public class ChartRowViewHolder extends BindingViewHolder<ChartSectionBinding> implements CarouselSectionView {

    private final ChartAdapter chartAdapter;
    private String sectionId;
    private final Provider<ThemeColors> themeColorsProvider;
    /**
     * Set only in the constructor, so a holder keeps the same highlighted state through every
     * rebind.
     */
    private Boolean highlighted;

    ChartRowViewHolder(
            ChartSectionBinding binding,
            CardListener listener,
            DocumentRepository documentRepository,
            Provider<ThemeColors> themeColorsProvider,
            ZenmeTixRepo zenmeTixRepo,
            PerformanceTraceReporter reporter,
            Boolean highlighted,
            Boolean appiumFeatureFlag,
            ChartLayoutResolver chartLayoutResolver) {
        super(binding);
        this.themeColorsProvider = themeColorsProvider;
        this.highlighted = highlighted;
        // The same highlighted flag given to the holder also goes to the adapter, so holder and
        // adapter agree on it.
        chartAdapter = new ChartAdapter(
                documentRepository,
                zenmeTixRepo,
                reporter,
                themeColorsProvider,
                highlighted, appiumFeatureFlag, chartLayoutResolver);
        binding.chartSectionRecyclerView.setAdapter(chartAdapter);
        chartAdapter.setActionModelListener(listener);
        binding.chartSectionRecyclerView.setHasFixedSize(true);
        // The row scrolls horizontally and is not reversed.
        binding.chartSectionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Padding is given in dp and converted to pixels for the current display: 10 dp on the
        // left and right, 19 dp at the bottom, and none at the top.
        int leftRightPadding = ViewUtils.dpToPx(10f, getContext().getResources());
        int bottomPadding = ViewUtils.dpToPx(19f, getContext().getResources());
        binding.chartSectionRecyclerView.setPadding(leftRightPadding, 0, leftRightPadding, bottomPadding);
    }

    /**
     * Carousel code uses this to reach the inner horizontal list.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return binding.chartSectionRecyclerView;
    }

    @Override
    public String getSectionId() {
        // Null until bindChart has run once.
        return sectionId;
    }

    @Override
    public void release() {
        // No memory to clear
    }

    /**
     * The section id is stored before anything else, so getSectionId matches the section being
     * bound.
     */
    public void bindChart(AlpChartSectionModel chartSection) {
        this.sectionId = chartSection.getId();
        binding.setThemeColors(themeColorsProvider.get());
        // Only rows that are not highlighted get a background from the helper, and highlighted is
        // always false inside this branch. Highlighted rows keep whatever background the layout
        // already gives them.
        if(!highlighted) {
            int backgroundColor = ThemeBackgroundHelper.pickBackgroundColor(
                    themeColorsProvider.get(),
                    highlighted,
                    true
            );
            binding.chartSectionRecyclerView.setBackgroundColor(backgroundColor);
        }
        binding.setSectionModel(chartSection);
        // The item list, section type and orientation all come from the model, so each rebind
        // fully replaces what the adapter shows.
        chartAdapter.updateItems(chartSection.getChartItems(), chartSection.getChartSectionType(), chartSection.getOrientation());
        // The title text is identical on both paths; the container's heading accessibility
        // description is set only when the resource boolean is true.
        if (binding.getRoot().getResources().getBoolean(StyleIds.styleId0)) {
            binding.container.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), StringIds.INSTANCE.getAccessibilityTitleHeadingLabel(), chartSection.getTitle()));
            binding.chartSectionTitle.setText(LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), StringIds.INSTANCE.getAlpSectionEmpty(), chartSection.getTitle()));
        } else {
            binding.chartSectionTitle.setText(LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), StringIds.INSTANCE.getAlpSectionEmpty(), chartSection.getTitle()));
        }
    }
}
