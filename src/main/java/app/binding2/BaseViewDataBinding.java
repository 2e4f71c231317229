package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Base binding of a layout that is a single frame (SingleFrameBinding2 fills it in). */
public abstract class BaseViewDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected BaseViewDataBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
