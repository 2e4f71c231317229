/*
 * Exposes the views of the custom map edit-location layout (back button, map view, action button,
 * list, progress view, divider and a nested MapItemState binding) and three bindable inputs: a
 * theme LiveData, a screen view model and a map view model. Callers obtain an instance through
 * inflate, which resolves the concrete class for the layout resource; that class implements the
 * three setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapViewModel;

import app.di.customMap.ScreenViewModel;
import app.model.ThemeColors;

public abstract class CustomMapBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final com.dalrorix.sdk.MPIMapView mapView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennetec.nowviews.ProgressView progressView;
    @NonNull
    public final View divider;
    @NonNull
    public final MapItemState toolbarBinding;

    /**
     * Subclasses must pass views in this parameter order, where divider comes before recyclerView,
     * which differs from the order the fields are declared in, so match arguments by name rather
     * than by field position.
     */
    protected CustomMapBinding(Object _bindingComponent, View _root, int _localFieldCount 
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , com.dalrorix.sdk.MPIMapView mapView
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout container
        , View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zennetec.nowviews.ProgressView progressView
        , MapItemState toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.mapView = mapView;
        this.actionButton = actionButton;
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setItem(@Nullable androidx.lifecycle.LiveData<ThemeColors> item);
    public abstract void setState(@Nullable ScreenViewModel state);
    public abstract void setMapState(@Nullable CustomMapViewModel mapState);

    @Nullable
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> item;
    @Nullable
    @Bindable
    protected ScreenViewModel state;
    @Nullable
    @Bindable
    protected CustomMapViewModel mapState;

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, so a component registered
     * there applies to this inflation.
     */
    @NonNull
    public static CustomMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null component is allowed. The generated subclass is chosen from the layout id
     * fragment_custom_map_edit_location.
     */
    @NonNull
    @Deprecated
    public static CustomMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_custom_map_edit_location, attaching it to root only
        // when attachToRoot is true, and returns the binding for that layout created with the
        // given component, which may be null.
        return ViewDataBinding.<CustomMapBinding>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_custom_map_edit_location, root, attachToRoot, component);
    }
}
