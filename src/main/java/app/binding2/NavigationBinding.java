/*
 * Abstract binding for a layout holding one NavigationView, with two variables: a plain
 * ThemeColors item and a LiveData<Boolean> loading flag. A concrete binding implements both
 * setters and decides how each reaches the view.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationBinding extends ViewDataBinding {
    public final NavigationView navigation;

    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected LiveData<Boolean> mLoading;

    protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationView navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
    }

    public abstract void setItem(ThemeColors item);

    public abstract void setLoading(LiveData<Boolean> mLoading);
}
