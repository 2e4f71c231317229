/*
 * Abstract binding for a row of seven views: an image button, a layout, a divider and four
 * TextViews. Each view is a final public field, filled once by the protected constructor from
 * views that a concrete subclass has already located. The static bind overloads do not find views
 * themselves. They ask the data-binding library for the binding of the given view, using the
 * default component, and cast the result to this type.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the include_bottom_sheet_from_location layout, which has no variables. bind only maps views that are already
 * inflated.
 */
public abstract class ButtonRowBinding extends ViewDataBinding {

    /**
     * Each view field is non-null and is assigned only in the constructor, so callers can read it
     * without a null check for the life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton button;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView leftText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView rightText;
    @NonNull
    public final android.view.View divider;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored in the
     * order given, so a subclass must pass them in exactly this order or fields end up holding the
     * wrong views.
     */
    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton button
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , com.zennetec.sdk.mam.ui.views.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView leftText
        , com.zennetec.sdk.mam.ui.views.TextView rightText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.divider = divider;
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View view) {
        // Uses the app-wide default component. Passing it explicitly to the deprecated overload
        // gives the same result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ButtonRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting is safe only if the view was inflated from R.layout.include_bottom_sheet_from_location. Otherwise the
        // bound type differs and the cast fails.
        return (ButtonRowBinding)bind(component, view, com.zennetec.mobilesky.R.layout.include_bottom_sheet_from_location);
    }
}
