package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;

/**
 * Abstract binding for the simple toolbar layout (toolbar_simple), included by many screens; the
 * generated subclass colors the toolbar from the observed theme colors.
 */
public abstract class ToolbarSimpleBinding extends ViewDataBinding {
    public final ThemedToolbar toolbar;

    @Bindable
    protected LiveData<ThemeColors> headerData;

    protected ToolbarSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ThemedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setHeaderData(@Nullable LiveData<ThemeColors> headerData);

    /**
     * Including layouts hand their theme LiveData on under this name; it is the same variable.
     */
    public void setTraceData(@Nullable LiveData<ThemeColors> traceData) {
        setHeaderData(traceData);
    }

    @Nullable
    public LiveData<ThemeColors> getHeaderData() {
        return headerData;
    }
}
