/*
 * Declares the visualization header's views and one bindable theme value, leaving setData to a
 * subclass. The constructor stores the views in parameter order: a list, the subtitle, a
 * ComposeView, a frame and the title.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base binding of the visualization header (header_layout_visualization; ComposeTextBinding fills
 * it in): title and subtitle over a ComposeView and a list, coloured from the observed theme.
 */
public abstract class ComposeTextBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ComposeView composeView;
    /**
     * Unlike the other views it is protected, so only subclasses and this package see it under
     * this name.
     */
    @NonNull
    protected final FrameLayout mboundView0;
    @NonNull
    public final TextView titleView;
    /**
     * No getter is declared for the theme, so only subclasses and this package read it.
     */
    @Bindable
    protected LiveData<ThemeColors> mData;

    protected ComposeTextBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RecyclerView listRecyclerView
        , TextView subtitleView
        , ComposeView composeView
        , FrameLayout mboundView0
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecyclerView = listRecyclerView;
        this.subtitleView = subtitleView;
        this.composeView = composeView;
        this.mboundView0 = mboundView0;
        this.titleView = titleView;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
