/*
 * Abstract holder pairing an included simple toolbar binding with a WebView, storing both as
 * public final fields set once in the constructor; it declares no bindable variables.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.WebView;

public abstract class WebPageBinding extends ViewDataBinding {

    public final ToolbarSimpleBinding toolbar;
    public final WebView webView;

    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarSimpleBinding toolbar
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
