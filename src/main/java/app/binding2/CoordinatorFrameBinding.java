/*
 * Abstract data-binding base for a layout with a coordinator and a frame for main content. It
 * keeps both views as final fields and declares a LiveData-of-theme variable whose setter each
 * concrete binding must implement.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class CoordinatorFrameBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> mData;
    public final FrameLayout mainContent;
    public final CoordinatorLayout mainCoordinator;

    public abstract void setData(LiveData<ThemeColors> liveData);

    protected CoordinatorFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainContent, CoordinatorLayout mainCoordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
        this.mainCoordinator = mainCoordinator;
    }
}
