/*
 * Base binding of a progress row. The constructor stores the container, the title, the progress
 * view and the icon passed by a subclass. setThemeColors is abstract, and getThemeColors returns
 * the protected field, which is null until it is assigned.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Holds a progress row's container, title, progress view and icon, with one color variable bound
 * by a subclass.
 */
public abstract class ProgressBindingBase extends ViewDataBinding {

    @Bindable
    protected ThemeColors themeColors;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * The parameters, named after their types, are stored in order as container, titleText,
     * progressView and iconImage.
     */
    protected ProgressBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout ConstraintLayout
        , @NonNull TextView TextView
        , @NonNull ProgressView ProgressView
        , @NonNull AppCompatImageView AppCompatImageView
    ) {
        // _localFieldCount is the number of observables that ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = ConstraintLayout;
        this.titleText = TextView;
        this.progressView = ProgressView;
        this.iconImage = AppCompatImageView;
    }

    public abstract void setThemeColors(@Nullable ThemeColors ThemeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }
}
