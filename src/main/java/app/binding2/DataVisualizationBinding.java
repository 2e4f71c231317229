/*
 * Abstract data-binding base for a visualization screen. It holds final references to the views
 * and included bindings of its layout, and it declares two bindable variables whose setters a
 * concrete subclass implements. A subclass constructor maps the inflated layout and passes each
 * view here, so all view fields are fixed once construction ends. The view model and the theme
 * LiveData are supplied later through the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class DataVisualizationBinding extends ViewDataBinding {

    /**
     * Bindable, so a subclass setter can announce changes to it through notifyPropertyChanged; it
     * stays null until setVisualizationModel is called.
     */
    @Bindable
    protected NowDataVisualizationViewModel visualizationModel;

    @Nullable
    public final BannerMessageView banner;

    @Nullable
    public final ChipScrollBinding navigation;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout chartContainer;

    /**
     * Null until setDataState is called; the setter also accepts a null holder.
     */
    @Bindable
    protected LiveData<ThemeColors> dataState;

    @NonNull
    public final View divider;

    @Nullable
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @Nullable
    public final View separator;

    @Nullable
    public final ComposeTextBindingBase filterBinding;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final CustomSwipeToRefresh refreshLayout;

    @NonNull
    public final ToolbarBinding inputBinding;

    @Nullable
    public final LinearLayout actionsLayout;

    public abstract void setVisualizationModel(@Nullable NowDataVisualizationViewModel visualizationModel);

    public abstract void setDataState(@Nullable LiveData<ThemeColors> dataState);

    protected DataVisualizationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable BannerMessageView banner
        , @Nullable ChipScrollBinding navigation
        , @NonNull LinearLayout contentLayout
        , @NonNull FrameLayout chartContainer
        , @NonNull View divider
        , @Nullable LinearLayout footerLayout
        , @NonNull ConstraintLayout rootLayout
        , @NonNull TextView titleView
        , @Nullable View separator
        , @Nullable ComposeTextBindingBase filterBinding
        , @NonNull ProgressView progressView
        , @NonNull CustomSwipeToRefresh refreshLayout
        , @NonNull ToolbarBinding inputBinding
        , @Nullable LinearLayout actionsLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.navigation = navigation;
        this.contentLayout = contentLayout;
        this.chartContainer = chartContainer;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.separator = separator;
        this.filterBinding = filterBinding;
        this.progressView = progressView;
        this.refreshLayout = refreshLayout;
        this.inputBinding = inputBinding;
        this.actionsLayout = actionsLayout;
    }

}
