/*
 * Holds the one Button of an action-button layout, which binding subclasses pass in through the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
    public final Button actionButton;

    protected ActionButtonBinding2(Object component, View view, int flag, Button button) {
        super(component, view, flag);
        this.actionButton = button;
    }
}
