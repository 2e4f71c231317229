/*
 * Binding for a single status view driven by a LiveData of theme colours set through
 * setStatusData.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;
    /**
     * Held as a LiveData so a subclass can observe colour updates after the setter call.
     */
    @Bindable
    protected LiveData<ThemeColors> mStatusData;
    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
    public abstract void setStatusData(@Nullable LiveData<ThemeColors> StatusData);

}
