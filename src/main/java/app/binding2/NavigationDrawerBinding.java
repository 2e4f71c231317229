/*
 * Holds the navigation view reference and two bindable fields, a theme model and a boolean
 * LiveData, for a subclass to bind. No setters are declared here.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
    @Bindable
    protected app.model.ThemeColors mHeaderModel;
    @Bindable
    protected LiveData<Boolean> mEnabledLiveData;
    // views
    public final com.google.android.material.navigation.NavigationView navigationView;

    protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.navigation.NavigationView navigationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
    }
}
