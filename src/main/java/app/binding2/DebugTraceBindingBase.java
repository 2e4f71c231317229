/*
 * Holds the two text views of a trace entry and the binding of its included summary header. It
 * also declares four bindable variables, a themed LiveData and three strings, whose abstract
 * setters the subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a debug trace entry with its summary row (DebugTraceBinding fills it in). */
public abstract class DebugTraceBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView detailView;
    /**
     * A nested binding of the included layout, so its views are reached through it rather than as
     * fields of this class.
     */
    @NonNull
    public final TextHeaderBinding summaryBinding;
    @Bindable
    protected LiveData<ThemeColors> traceData;
    @Bindable
    protected String header;
    @Bindable
    protected String caption;
    @Bindable
    protected String detail;

    protected DebugTraceBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView captionView
        , TextView detailView
        , TextHeaderBinding summaryBinding
    ) {
        // The views arrive already found; after the base call the constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.captionView = captionView;
        this.detailView = detailView;
        this.summaryBinding = summaryBinding;
    }

    public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);

    public abstract void setHeader(@Nullable String header);

    public abstract void setCaption(@Nullable String caption);

    public abstract void setDetail(@Nullable String detail);
}
