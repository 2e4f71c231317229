/*
 * Exposes the title text view and web view of the web_page layout and a bindable ThemeColors item,
 * with setItem left to a subclass. inflate builds the layout through ViewDataBinding and returns
 * the binding cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;

public abstract class WebPageBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    @Bindable
    protected ThemeColors item;

    /**
     * Both views are stored as final fields, so they stay the same for the binding's life.
     */
    protected WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebPageBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WebPageBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds.web_page, root, attachToRoot, component);
    }
}
