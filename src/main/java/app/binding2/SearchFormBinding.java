/*
 * Binding for a search form that exposes no views: only three strings (title, subtitle, caption)
 * and a LiveData of theme colours are bindable. inflate creates the concrete binding from the
 * search_form layout, using the default binding component unless one is passed to the deprecated
 * overload.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class SearchFormBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mCaption;
    @Bindable
    protected LiveData<ThemeColors> mData;
    /**
     * No view references are passed in, so callers reach the form's views only through the root
     * view of the binding.
     */
    protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setCaption(@Nullable String Caption);

    public abstract void setData(@Nullable LiveData<ThemeColors> Data);

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes search_form is bound to a subclass of this type; otherwise a
        // ClassCastException is thrown here.
        return (SearchFormBinding) ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIds.search_form, root, attachToRoot, bindingComponent);
    }

}
