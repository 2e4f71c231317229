/*
 * Holds typed references to an environment detail layout's views and three bindable values: a
 * ThemeColors LiveData, an enabled flag and an EnvironmentModel, whose setters a concrete subclass
 * implements. The static inflate methods build the binding straight from the environment_detail
 * layout, so the view and its binding are created in one call.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class EnvironmentDetailBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View divider;
    public final FrameLayout container;
    public final TextView nameView;
    public final TextView valueView;
    public final TextView statusView;
    public final TextView footerView;
    @Bindable
    protected LiveData<ThemeColors> mViewModel;
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected EnvironmentModel mEnvironment;

    protected EnvironmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, View divider, FrameLayout container, TextView nameView,
            TextView valueView, TextView statusView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.container = container;
        this.nameView = nameView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.footerView = footerView;
    }

    /**
     * Delegates with DataBindingUtil's default component, which stays null unless the app has
     * registered one.
     */
    public static EnvironmentDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnvironmentDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for it; the cast assumes that this layout maps to this
        // binding type.
        return (EnvironmentDetailBinding)ViewDataBinding.<EnvironmentDetailBinding>inflateInternal(inflater, app.resources2.LayoutIds.environment_detail, root, attachToRoot, component);
    }

    public abstract void setViewModel(LiveData<ThemeColors> viewModel);

    public abstract void setEnabled(boolean enabled);

    public abstract void setEnvironment(EnvironmentModel environment);
}
