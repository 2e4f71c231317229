/*
 * Binds a debug trace panel: a vertical layout whose caption, detail and label text views, plus an
 * included header layout, take their colors and text from a LiveData of ThemeColors and three
 * strings. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits and updates only the views whose bits are set.
 * LiveData and included-binding changes come back through onFieldChange, which sets the same bits.
 * Lifecycle owner, invalidation and pending state are passed on to or checked in the included
 * binding, so both stay in step.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import com.zennetec.lang.R;

public class DebugTraceBinding extends DebugTraceBindingBase {

    /**
     * Declares one included layout: it lives inside view 0 (the root) and fills slot 4 of the
     * five-slot bindings array, which the constructor casts to TextHeaderBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"debug_drawer_trace_title_label_value_layout"},
            new int[] {4},
            new int[] {LayoutIds.debug_drawer_trace_title_label_value_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView1;
    /**
     * Bit meanings: 0x1 traceData, 0x2 included summary binding, 0x4 header, 0x8 caption, 0x10
     * detail, 0x20 full rebind; starting at -1 keeps every bit set until invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    public DebugTraceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a five-element array by slot index;
        // the private constructor below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DebugTraceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed slots handled in onFieldChange: 0
        // for the traceData LiveData and 1 for the included binding.
        super(bindingComponent, root, 2
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (TextHeaderBinding) bindings[4]
            );
        this.captionView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.detailView.setTag(null);
        // Registers the included binding as a child of this one, so it belongs to this binding's
        // tree.
        setContainedBinding(summaryBinding);
        setRootTag(root);
        // Schedules the first bind with every expression marked dirty, so views are filled even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR: bit 0x20 alone makes every block in executeBindings run, so
        // other bits are not needed.
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so the header layout redraws its own
        // expressions on the same pass.
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters and executeBindings take on mDirtyFlags, so a read
        // never sees a half-done update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding counts as pending for this binding too.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes a variable id to its typed setter; an unknown id leaves the state as it was
            // and returns false, and a value of the wrong type fails with ClassCastException at
            // the cast.
            if (189 == variableId) {
                setTraceData((LiveData<ThemeColors>) variable);
            }
            else if (199 == variableId) {
                setHeader((String) variable);
            }
            else if (28 == variableId) {
                setCaption((String) variable);
            }
            else if (42 == variableId) {
                setDetail((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTraceData(@Nullable LiveData<ThemeColors> TraceData) {
        // Observes the new LiveData in local slot 0 and drops the previous one; passing null only
        // removes the observer.
        updateLiveDataRegistration(0, TraceData);
        this.traceData = TraceData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable String Header) {
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so its own LiveData can be observed under that
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observed slot to a handler; any slot other than 0 or 1 returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onTraceDataChange((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onSummaryChange((TextHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTraceDataChange(LiveData<ThemeColors> TraceData, int fieldId) {
        // Only field id 0 marks the color bit; any other field id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChange(TextHeaderBinding Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while bindings execute sets fresh
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> traceData = this.traceData;
        java.lang.String header = this.header;
        java.lang.String caption = this.caption;
        java.lang.String detail = this.detail;

        int traceDataTitleTextColor = 0;
        app.model.ThemeColors traceDataValue = null;
        int traceDataTextColor = 0;

        // Mask 0x21 is the traceData bit or the full-rebind bit. A null LiveData or a null value
        // leaves both colors at 0 and hands a null item to the header. Example: only setCaption
        // was called, flags are 0x8, so this block is skipped and only the 0x28 block runs.
        if ((dirtyFlags & 0x21L) != 0) {
                if (traceData != null) {
                    traceDataValue = traceData.getValue();
                }

                if (traceDataValue != null) {
                    traceDataTitleTextColor = traceDataValue.getTitleTextColor();
                    traceDataTextColor = traceDataValue.getTextColor();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
        }
        // The fixed label text and header text come from string resources, so they are set only on
        // a full rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.performance_time));
            this.summaryBinding.setHeaderText(getRoot().getResources().getString(com.zennetec.mobilesky.R.string.debug_rest_call_url));
        }
        // Same 0x21 test as the read above, so these views always receive the colors that pass
        // just computed.
        if ((dirtyFlags & 0x21L) != 0) {
            this.captionView.setTextColor(traceDataTitleTextColor);
            this.mboundView1.setTextColor(traceDataTextColor);
            this.detailView.setTextColor(traceDataTextColor);
            this.summaryBinding.setItem(traceDataValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detail);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.summaryBinding.setSubtitleText(header);
        }
        // Runs the included binding's pending work after its header, subtitle and item inputs have
        // been set above.
        executeBindingsOn(summaryBinding);
    }
}
