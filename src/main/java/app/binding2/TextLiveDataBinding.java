/*
 * Abstract holder for a layout with a title TextView and an included simple toolbar binding,
 * exposing both as public final fields and declaring one theme-colors LiveData variable whose
 * setter a subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextLiveDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    /**
     * A nested binding for the included toolbar layout; the toolbar's views are reached through
     * this object.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbar;
    @Bindable
    protected LiveData<ThemeColors> mCurrentData;

    protected TextLiveDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ToolbarSimpleBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Set the theme properties for this widget
     *
     * @param CurrentData The CurrentData to set.
     */
    public abstract void setCurrentData(@Nullable LiveData<ThemeColors> CurrentData);
}
