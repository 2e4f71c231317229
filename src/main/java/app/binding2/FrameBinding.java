package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only exposed view is a single FrameLayout.
 */
public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
