/*
 * Abstract binding for a toolbar-button layout that keeps the image button and the binding of an
 * included controls layout. It also holds a bindable LiveData of ThemeColors whose storage and
 * observation are left to the setState implementation.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    public final AppCompatImageButton button;

    public final CardControlsBinding includedBinding;
    @Bindable
    protected LiveData<ThemeColors> state;
    /**
     * Both view references are final and set only here.
     */
    protected  ToolbarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton button, CardControlsBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.includedBinding = includedBinding;
    }
    public abstract void setState(LiveData<ThemeColors> State);
}
