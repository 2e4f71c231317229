/*
 * Wraps a layout whose only bound view is a FrameLayout, stored as frame after ViewDataBinding's
 * own setup.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding3 extends ViewDataBinding {
    public final FrameLayout frame;

    protected FrameContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}
