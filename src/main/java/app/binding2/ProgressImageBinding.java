/*
 * Abstract data-binding base for the search_progress_image_view layout. It stores the back and
 * retry buttons, icon, progress bar, container and four included bindings as final fields, and it
 * declares one bindable theme variable. The static inflate methods create a binding for that
 * layout through ViewDataBinding, which supplies the concrete subclass; callers then pass the
 * theme LiveData through setState.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public abstract class ProgressImageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final FrameLayout container;

    /**
     * Null until setState is called; declared bindable so an implementing setter can announce the
     * change.
     */
    @Bindable
    protected LiveData<ThemeColors> state;

    @NonNull
    public final ActionButtonBinding4 headerBinding;

    @NonNull
    public final CardImageButtonBindingBase searchBinding;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ToolbarLayoutBinding emptyBinding;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final CardControlsBinding errorBinding;

    public abstract void setState(@Nullable LiveData<ThemeColors> state);

    /**
     * Every view parameter is non-null and stored unchanged; localFieldCount goes to
     * ViewDataBinding and sizes its table of observed slots.
     */
    protected ProgressImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatImageButton backButton
        , @NonNull FrameLayout container
        , @NonNull ActionButtonBinding4 headerBinding
        , @NonNull CardImageButtonBindingBase searchBinding
        , @NonNull ImageView icon
        , @NonNull ProgressBar progress
        , @NonNull ToolbarLayoutBinding emptyBinding
        , @NonNull AppCompatButton retryButton
        , @NonNull CardControlsBinding errorBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.headerBinding = headerBinding;
        this.searchBinding = searchBinding;
        this.icon = icon;
        this.progress = progress;
        this.emptyBinding = emptyBinding;
        this.retryButton = retryButton;
        this.errorBinding = errorBinding;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     */
    @NonNull
    public static ProgressImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds as long as the layout resource maps to a subclass of this class. With
     * attachToRoot true, the inflated tree is added to root.
     */
    @NonNull
    @Deprecated
    public static ProgressImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ProgressImageBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.search_progress_image_view, root, attachToRoot, component);
    }
}
