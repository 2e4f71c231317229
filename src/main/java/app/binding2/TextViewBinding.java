/*
 * Abstract binding for a layout with a single TextView and a LiveData theme variable. The static
 * inflate methods create the view from the layout resource and return its binding, and the short
 * form fills in DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextViewBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> mData;
    public final TextView textView;

    public abstract void setData(LiveData<ThemeColors> liveData);

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through to inflateInternal, and when attachToRoot is true the
     * inflated view is added to root.
     */
    @Deprecated
    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout R.layout.f is generated as a TextViewBinding.
        return (TextViewBinding) ViewDataBinding.inflateInternal(inflater, com.zennetec.mobilesky.R.layout.f, root, attachToRoot, component);
    }
}
