/*
 * Keeps a title text view and a web view for the concrete binding, plus a bindable variable
 * carrying ThemeColors under the name item.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;

/** Base binding of a title over a web view (WebContentBinding fills it in). */
public abstract class WebContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;
    /**
     * Holds ThemeColors; the concrete binding writes it in setItem, and no getter is declared
     * here.
     */
    @Bindable
    protected ThemeColors item;

    protected WebContentBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView titleText
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setItem(@Nullable ThemeColors item);
}
