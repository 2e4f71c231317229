/*
 * Declares the typed handles of a data-binding layout: a container and a label fixed at
 * construction, plus a theme, an action model and a LiveData enabled state. A concrete subclass
 * implements the abstract setters to store each value and refresh the views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import app.model.ThemeColors;

public abstract class ActionButtonBinding5 extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView label;
    @Bindable
    protected ThemeColors item;
    @Bindable
    protected ActionButtonModel action;
    @Bindable
    protected LiveData<Boolean> enabled;

    /**
     * Subclasses pass in the views they found in the inflated layout. Both view fields are final,
     * so these handles never change after construction.
     */
    protected ActionButtonBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setAction(ActionButtonModel action);

    public abstract void setEnabled(LiveData<Boolean> enabled);

    public abstract void setItem(ThemeColors item);
}
