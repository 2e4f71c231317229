/*
 * Holds the link routing layout's included toolbar binding and title text, plus two bindable
 * variables: theme colours as LiveData and the deep-link view model. Subclasses implement both
 * setters, and the getters return what the protected fields hold.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.deeplink.DeepLinkViewModel;
import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding for the link routing layout (fragment_link_routing): an included simple
 * toolbar, a progress view and a title text driven by the routing view model.
 */
public abstract class BaseProgressToolbarBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar, so its views are reached through this object
     * rather than as fields of this class.
     */
    public final ToolbarSimpleBinding toolbarInclude;

    public final TextView titleText;

    @Bindable
    protected LiveData<ThemeColors> traceData;

    @Bindable
    protected DeepLinkViewModel status;

    protected BaseProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarSimpleBinding toolbarInclude, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
    }

    public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);

    public abstract void setStatus(@Nullable DeepLinkViewModel status);

    @Nullable
    public LiveData<ThemeColors> getTraceData() {
        return traceData;
    }

    @Nullable
    public DeepLinkViewModel getStatus() {
        return status;
    }
}
