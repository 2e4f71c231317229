/*
 * Abstract binding holding a root ConstraintLayout, a title between two icons and a bindable theme
 * LiveData. A subclass implements setTraceData and fills the view fields through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a title between two icons (StatusIconBinding fills it in). */
public abstract class StatusIconBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView rightIcon;
    /**
     * Protected so the subclass can write it; no getter reads it in this class.
     */
    @Bindable
    protected LiveData<ThemeColors> liveTrace;

    protected StatusIconBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView leftIcon
        , TextView titleView
        , AppCompatImageView rightIcon
    ) {
        // localFieldCount comes from the subclass and counts the observable slots it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.titleView = titleView;
        this.rightIcon = rightIcon;
    }

    /**
     * Left to the subclass, which decides how the given LiveData is observed and applied.
     */
    public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);
}
