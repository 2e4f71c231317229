/*
 * Abstract base binding that only stores the root ConstraintLayout it receives and passes the
 * binding component and observed-field count on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding  extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;

    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
