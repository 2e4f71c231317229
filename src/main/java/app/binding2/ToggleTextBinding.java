/*
 * Base binding for a toggle text layout with one TextView, label, and two bindable variables: a
 * boxed enabled flag and a LiveData of theme colors. Subclasses implement both setters. inflate
 * creates LayoutIds.TOGGLE_TEXT and casts the binding it gets back.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class ToggleTextBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView label;

    /**
     * A boxed Boolean, so null is possible besides true and false.
     */
    @Bindable
    protected Boolean enabled;

    @Bindable
    protected LiveData<ThemeColors> data;

    protected ToggleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                com.zennetec.sdk.mam.ui.views.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @NonNull
    public static ToggleTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                            @Nullable android.view.ViewGroup root,
                                            boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToggleTextBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                            @Nullable android.view.ViewGroup root,
                                            boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast succeeds only if the layout's binding class extends this one.
        return (ToggleTextBinding) inflateInternal(inflater,
            LayoutIds.TOGGLE_TEXT,
            root,
            attachToRoot,
            dataBindingComponent);
    }
}
