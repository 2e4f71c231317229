/*
 * Binds a status label: a LinearLayout with a primary and a secondary text. The views take their
 * colours from a theme LiveData, and the primary text is shown only while the view model's
 * in-progress LiveData holds true. Setters and LiveData callbacks OR bits into mDirtyFlags.
 * executeBindings copies and clears the mask, computes colours and visibility for the dirty
 * groups, and then writes them to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.impersonate.ImpersonationViewModel;
import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public class StatusLabelBinding2 extends BaseStatusLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no includes and no id lookups, so the three slots come only
        // from binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1L;

    public StatusLabelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the primary text, 2 the secondary text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StatusLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the theme LiveData and 1 for the view model's in-progress
        // LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[1], (TextView) bindings[2]
            );
        this.primaryText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, contained in both masks tested in executeBindings
                // (0x9 for colours, 0xe for visibility).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setTraceData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setImpersonation((ImpersonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraceData(@Nullable LiveData<ThemeColors> TraceData) {
        // Observes the LiveData in slot 0 and unregisters the previous one, so later theme updates
        // set bit 0x1 through onChangeTraceData.
        updateLiveDataRegistration(0, TraceData);
        this.traceData = TraceData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setImpersonation(@Nullable ImpersonationViewModel Impersonation) {
        // Only bit 0x4 is set here; the view model's inProgress LiveData is looked up and
        // registered during executeBindings.
        this.impersonation = Impersonation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTraceData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTraceData(LiveData<ThemeColors> TraceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0xe, so an in-progress change re-runs the visibility step without
     * recomputing colours.
     */
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loadingValue = null;
        // These locals start at 0 or null, and those defaults are what reach the views when an
        // input or its value is missing.
        int loadingValueViewVISIBLETagUnboundValueGONE = 0;
        int primaryTextAndroidColorTraceDataDialogBackgroundColor = 0;
        ThemeColors traceDataValue = null;
        int primaryTextAndroidColorTraceDataTextColor = 0;
        LiveData<ThemeColors> traceData = this.traceData;
        LiveData<Boolean> loading = null;
        ImpersonationViewModel impersonation = this.impersonation;

        // 0x9 means the theme changed or a full rebind was requested. With a null LiveData or a
        // null value, both colours stay 0, which gives a transparent ColorDrawable background and
        // fully transparent text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (traceData != null) {
                    // read traceData.value
                    traceDataValue = traceData.getValue();
                }

                if (traceDataValue != null) {
                    // read traceData.value.dialogBackgroundColor
                    primaryTextAndroidColorTraceDataDialogBackgroundColor = traceDataValue.getDialogBackgroundColor();
                    // read traceData.value.textColor
                    primaryTextAndroidColorTraceDataTextColor = traceDataValue.getTextColor();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (impersonation != null) {
                    // read impersonation.inProgress
                    loading = impersonation.getInProgress();
                }
                // Observing slot 1 makes a later inProgress change trigger a new pass; with a null
                // view model the slot is unregistered.
                updateLiveDataRegistration(1, loading);

                if (loading != null) {
                    // read impersonation.inProgress.value
                    loadingValue = loading.getValue();
                }

                // read impersonation.inProgress.value.equals(true)
                boolean impersonationInProgressValueEqualsTrue = false;
                // safeUnbox maps null to false, so a missing value hides the text: null gives
                // false, which gives View.GONE, while true gives View.VISIBLE.
                impersonationInProgressValueEqualsTrue = (ViewDataBinding.safeUnbox(loadingValue));
            if((dirtyFlags & 0xeL) != 0) {
                if(impersonationInProgressValueEqualsTrue) {
                        // Bits 0x20 and 0x10 are set only on the local copy, after mDirtyFlags was
                        // cleared, so they record this pass's outcome and do not reach the next
                        // one.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read impersonation.inProgress.value.equals(true) ? View.VISIBLE : View.GONE
                loadingValueViewVISIBLETagUnboundValueGONE = (impersonationInProgressValueEqualsTrue) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The layout and both texts share one background colour, and both texts share one
                // text colour.
                ViewBindingAdapter.setBackground(this.primaryText, Converters.convertColorToDrawable(primaryTextAndroidColorTraceDataDialogBackgroundColor));
                this.primaryText.setTextColor(primaryTextAndroidColorTraceDataTextColor);
                ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(primaryTextAndroidColorTraceDataDialogBackgroundColor));
                ViewBindingAdapter.setBackground(this.secondaryText, Converters.convertColorToDrawable(primaryTextAndroidColorTraceDataDialogBackgroundColor));
                this.secondaryText.setTextColor(primaryTextAndroidColorTraceDataTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Only the primary text's visibility is set; the secondary text's visibility is
                // not changed here.
                this.primaryText.setVisibility(loadingValueViewVISIBLETagUnboundValueGONE);
        }
    }
}
