/*
 * Abstract binding whose only view is a LinearLayout, exposed as root; a subclass passes it in
 * after mapping the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    protected LinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LinearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = LinearLayout;
    }
}
