/*
 * Declares the abstract binding for a list screen with a title, a subtitle, two dividers, a
 * RecyclerView, a progress indicator, a footer and two included bindings, each reference set once
 * by the constructor. A ThemeColors LiveData is the only bindable input, and inflate builds the
 * concrete binding through the data binding runtime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * This is the abstract base of the progress list layout binding. A concrete class is created
 * through inflate with the fragment_settings_language layout.
 */
public abstract class ProgressListBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioItemBinding4 toolbarBinding;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressView progressView;
    /**
     * The only view reference annotated nullable; the others are non-null.
     */
    @Nullable
    public final ToolbarBinding emptyBinding;
    @NonNull
    public final ConstraintLayout footerLayout;
    @Bindable
    protected LiveData<ThemeColors> items;

    /**
     * Called by the concrete subclass with views it found in the layout; localFieldCount is the
     * number of observed fields that subclass tracks.
     */
    protected ProgressListBinding2(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, RadioItemBinding4 toolbarBinding, View topDivider
            , View bottomDivider, TextView titleView, TextView subtitleView
            , RecyclerView recyclerView, ProgressView progressView, ToolbarBinding emptyBinding
            , ConstraintLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.emptyBinding = emptyBinding;
        this.footerLayout = footerLayout;
    }
    public abstract void setItems(@Nullable LiveData<ThemeColors> items);
    @NonNull
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fragment_settings_language layout and returns the binding
        // the runtime creates for it, typed as this class; the view is added to root only when
        // attachToRoot is true, as with LayoutInflater.
        return ViewDataBinding.<ProgressListBinding2>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_settings_language, root, attachToRoot, component);
    }
}
