/*
 * Declares an abstract binding for the custom_map_view layout. It holds twenty views as final
 * fields, two of them typed as other bindings for nested layouts, plus two bindable variables: a
 * map view model and a LiveData of theme colors. A subclass implements the two setters. The static
 * inflate methods build the binding for this layout and return it as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.custommap.CustomMapViewModel;
import app.resources2.LayoutIds;
import app.model.ThemeColors;

import com.dalrorix.sdk.MPIMapView;

public abstract class MapBinding2 extends ViewDataBinding {
    /**
     * Both variables may hold null, since their setters accept it.
     */
    @Bindable protected CustomMapViewModel mViewModel;
    /**
     * Holds the LiveData object rather than a value, so later changes stay reachable.
     */
    @Bindable protected LiveData<ThemeColors> mData;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ParamItemBindingBase2 header;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView captionView;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView chartList;
    @NonNull
    public final StatusItemBinding includedFilter;
    @NonNull
    public final MPIMapView mapView;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final com.zennetec.nowviews.ProgressView progressView;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final RecyclerView resultList;

    /**
     * Parameters arrive in the same order as the fields are declared. _localFieldCount reserves
     * the observable slots in ViewDataBinding.
     */
    protected MapBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton actionButton
            , ParamItemBindingBase2 header
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , ConstraintLayout contentLayout
            , ImageView iconView
            , com.zennetec.sdk.mam.ui.views.TextView subtitleView
            , com.zennetec.sdk.mam.ui.views.TextView captionView
            , View divider
            , RecyclerView itemList
            , Guideline guideline
            , RecyclerView chartList
            , StatusItemBinding includedFilter
            , MPIMapView mapView
            , View overlay
            , ImageView closeIcon
            , ConstraintLayout footer
            , com.zennetec.nowviews.ProgressView progressView
            , ConstraintLayout emptyLayout
            , AppCompatButton secondaryButton
            , RecyclerView resultList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.divider = divider;
        this.itemList = itemList;
        this.guideline = guideline;
        this.chartList = chartList;
        this.includedFilter = includedFilter;
        this.mapView = mapView;
        this.overlay = overlay;
        this.closeIcon = closeIcon;
        this.footer = footer;
        this.progressView = progressView;
        this.emptyLayout = emptyLayout;
        this.secondaryButton = secondaryButton;
        this.resultList = resultList;
    }

    /**
     * Receives the screen's view model; null is allowed.
     */
    public abstract void setViewModel(@Nullable CustomMapViewModel viewModel);

    /**
     * This method receives the data state
     */
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    /**
     * Shortcut that passes the default binding component.
     */
    @NonNull
    public static MapBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // Inflates custom_map_view and casts the binding created for it. The cast succeeds only if
        // that binding class extends MapBinding2.
        return (MapBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.custom_map_view, root, attachToRoot, bindingComponent);
    }

}
