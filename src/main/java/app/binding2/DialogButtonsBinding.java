/*
 * Abstract data-binding base that exposes a dialog's two buttons and their button bar, and holds a
 * bindable ThemeColors item for a concrete subclass to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout buttonBar;
    @Bindable
    protected ThemeColors mItem;

    protected DialogButtonsBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   Button primaryButton, Button secondaryButton,
                                   LinearLayout buttonBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonBar = buttonBar;
    }

    /**
     * Abstract, so the subclass decides how the item is stored and which views it recolors when it
     * changes.
     */
    public abstract void setItem(
            ThemeColors item);

}
