/*
 * Abstract data-binding base that holds three views of a button layout and one bindable LiveData
 * of theme colours, which callers hand in through the subclass's setActionState.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ActionButtonBinding4 extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> actionState;

    public final AppCompatButton actionButton;

    public final ImageView iconView;

    public final TextView labelText;

    /**
     * Each view is stored once in a final field; the binding component, root and local field count
     * go to the base class unchanged.
     */
    protected ActionButtonBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, ImageView iconView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public abstract void setActionState(LiveData<ThemeColors> actionState);
}
