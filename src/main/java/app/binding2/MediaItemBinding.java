/*
 * Holds the four views of a media item layout and two bindable variables, a ThemeColors item and a
 * media cell, for a concrete binding to fill in through the abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MediaItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    /**
     * Subclasses read and write these two variables. Each stays null until its setter runs.
     */
    @Bindable
    protected app.model.ThemeColors mItem;
    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.MediaCell mMedia;

    /**
     * The views arrive in the order titleView, iconView, imageView, rootLayout, which differs from
     * the field order. localFieldCount goes straight to ViewDataBinding.
     */
    protected MediaItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView titleView
        , @NonNull androidx.appcompat.widget.AppCompatImageView iconView
        , @NonNull com.zennetec.sdk.ui.views.NowImageView imageView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    public abstract void setItem(@Nullable app.model.ThemeColors Item);
    public abstract void setMedia(@Nullable com.zennetec.sdk.rest.models.sgv.cells.MediaCell Media);
}
