/*
 * Holds the four views of a title set between two icons over a background view, and declares the
 * one bindable variable, a theme-colour LiveData, which the concrete binding stores and applies.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a title between two icons on a background (TraceTitleStatusBinding fills it in). */
public abstract class TraceTitleStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected LiveData<ThemeColors> traceData;

    /**
     * The views after the count are stored as given, with no null check despite the annotations on
     * the fields.
     */
    protected TraceTitleStatusBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , View backgroundView
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
    }

    public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);
}
