/*
 * Declares the four bindable variables of a trace row, a themed LiveData and three labels, with
 * abstract setters; the subclass decides how they reach the views. No views are held here, so the
 * constructor only passes the component, root and observed field count on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/** Base binding of the debug drawer's trace rows (DebugDrawerTraceBinding fills it in). */
public abstract class DebugDrawerTraceBindingBase extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> traceData;
    @Bindable
    protected String labelA;
    @Bindable
    protected String labelB;
    @Bindable
    protected String labelC;

    protected DebugDrawerTraceBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);

    public abstract void setLabelA(@Nullable String labelA);

    public abstract void setLabelB(@Nullable String labelB);

    public abstract void setLabelC(@Nullable String labelC);
}
