/*
 * Holds a text label and its container for a layout that declares no bindable variables; a
 * subclass passes both views and the observed-value slot count to this constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final AppCompatTextView label;
    public final ConstraintLayout container;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView label
            , ConstraintLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.container = container;
    }

}
