/*
 * Abstract binding for a loading layout: it holds two nested bindings and a progress bar, plus a
 * bindable LiveData of ThemeColors. Both inflate overloads end in inflateInternal with the same
 * layout resource. The shorter one supplies DataBindingUtil's default component, and the longer
 * one takes an explicit component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;

public abstract class LoadingBinding2 extends ViewDataBinding {

    /**
     * Nested bindings for included layouts; each is a binding object rather than a view.
     */
    public final HeaderBinding headerView;
    public final ImageButtonBinding footerView;
    public final ProgressBar loadingIndicator;
    @Bindable
    protected LiveData<ThemeColors> mStateData;

    protected LoadingBinding2(Object _bindingComponent, View _root,
                              int _localFieldCount,
                              HeaderBinding headerView, ImageButtonBinding footerView,
                              ProgressBar loadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.loadingIndicator = loadingIndicator;
    }

    public abstract void setStateData(
            LiveData<ThemeColors> stateData);


    public static LoadingBinding2 inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingBinding2 inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot has the usual LayoutInflater meaning; the concrete subclass comes from the
        // binding framework's layout lookup.
        return ViewDataBinding.<LoadingBinding2>inflateInternal(inflater, R.layout.indoor_map_loading, root,
                attachToRoot, component);
    }

}
