/*
 * Binds the single-scan barcode parameter layout: a banner, an included header binding, a label, a
 * helper text and a camera-mode switch. The views are themed from a LiveData of theme colors and
 * driven by a scan view model. Setters and observer callbacks set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes a snapshot of those bits and updates only the views whose
 * inputs changed. The view model's UI-state StateFlow is registered inside executeBindings rather
 * than in a setter, the header's own bindings run at the end of each pass, and switch clicks and
 * checked changes go back to the view model.
 */
package app.binding2;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import callback.BarcodeCheckListener;
import callback.BindingClickListener;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.input.InputUiState;
import app.scan.di.SingleScanViewState;
import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class BarcodeParameterBindingImpl extends SingleScanBinding implements BarcodeCheckListener.CheckedChangeHandler, BindingClickListener.ClickListener {

    /**
     * There are ten binding slots in total. The root at slot 0 includes the header layout, whose
     * binding lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"parameter_barcode_item"}
            , new int[] {5}
            , new int[] {LayoutIds.parameter_barcode_item});
        // These views have ids but no binding expressions, so they take slots 6 to 9 and are
        // handed to the superclass constructor like the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.scan_layout, 6);
        sViewsWithIds.put(ViewIds.toggle_row, 7);
        sViewsWithIds.put(ViewIds.preview_frame, 8);
        sViewsWithIds.put(ViewIds.overlay_frame, 9);
    }
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCheckedListener;
    private final View.OnClickListener mClickListener;
    /**
     * Bits are 0x1 status, 0x2 enabled, 0x4 UI-state flow, 0x8 header, 0x10 scan and 0x20 full
     * rebind. Starting at -1 marks everything dirty until the constructor's invalidateAll replaces
     * it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public BarcodeParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the ten-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BarcodeParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots: 0 for the status LiveData, 1 for the enabled LiveData,
        // 2 for the UI-state StateFlow and 3 for the header. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[1]
            , (app.binding2.HeaderBinding3) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clearing the tags removes the binding markers from views that are now held as fields.
        this.banner.setTag(null);
        // Makes the header a child of this binding, so the header's own rebind requests are routed
        // through this one.
        this.setContainedBinding(this.header);
        this.content.setTag(null);
        this.label.setTag(null);
        this.toggle.setTag(null);
        this.helper.setTag(null);
        setRootTag(root);
        // listeners
        mCheckedListener = new BarcodeCheckListener(this, 2);
        mClickListener = new BindingClickListener(this, 1);
        // Only schedules the first full bind; executeBindings runs later, on the next frame or on
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. 0x20 is part of every
                // mask in executeBindings, so this one bit redraws all views and reattaches the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, since its bindings run only at the end
        // of this binding's pass.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the three handled here, so a caller can tell that the
     * variable does not belong to this layout. A wrongly typed object fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (203 == variableId) {
            setScan((BarcodeSingleScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Moves the slot 0 observer to the new LiveData before storing the field, so the new
        // LiveData's later values reach onChangeStatus and the old one stops reporting. A null
        // argument only clears the slot.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Enabled) {
        updateLiveDataRegistration(1, Enabled);
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * No observer is registered here. The view model's UI-state flow is fetched from it in
     * executeBindings under bit 0x10.
     */
    public void setScan(@Nullable BarcodeSingleScanViewModel Scan) {
        this.mScan = Scan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed by the header follows the same lifecycle as
        // this binding's.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observable slot to the handler that sets that slot's dirty bit.
        // A true result requests a rebind, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeIsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFlowState((StateFlow) object, fieldId);
            case 3 :
                return onChangeScanState((app.binding2.HeaderBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<ThemeColors> Status, int fieldId) {
        // field id 0 means the observed value as a whole changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> IsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlowState(StateFlow<SingleScanViewState> FlowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanState(app.binding2.HeaderBinding3 ScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> status = this.mStatus;
        ThemeColors statusValue = null;
        int statusBannerColor = 0;
        int statusBackgroundColor = 0;
        int statusSecondaryTextColor = 0;
        int statusShadowColor = 0;
        int statusPrimaryTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> isChecked = this.mEnabled;
        java.lang.Boolean isCheckedValue = null;
        boolean scanIsCameraMode = false;
        BarcodeSingleScanViewModel scan = this.mScan;
        InputUiState flowStateBarcodeItem = null;
        StateFlow<SingleScanViewState> flowState = null;
        SingleScanViewState value = null;

        // Both LiveData values are read when status, enabled or a full rebind is dirty, because
        // the switch theme below needs both together.
        if ((dirtyFlags & 0x23L) != 0) {

                if (status != null) {
                    // read status.getValue()
                    statusValue = status.getValue();
                }
                if (isChecked != null) {
                    // read isChecked.getValue()
                    isCheckedValue = isChecked.getValue();
                }

                // Without a theme value all colors stay 0, and the color adapters below apply them
                // as they are.
                if ((dirtyFlags & 0x21L) != 0 && statusValue != null) {
                    statusBannerColor = statusValue.getBannerColor();
                    statusBackgroundColor = statusValue.getBackgroundColor();
                    statusSecondaryTextColor = statusValue.getSecondaryTextColor();
                    statusShadowColor = statusValue.getShadowColor();
                    statusPrimaryTextColor = statusValue.getPrimaryTextColor();
                }
        }
        // Example: setScan sets 0x10, and 0x10 & 0x34 is nonzero, so the flow is fetched from the
        // new view model and registered on slot 2.
        if ((dirtyFlags & 0x34L) != 0) {

                if (scan != null) {
                    // read scan.getUiState()
                    flowState = scan.getUiState();
                }
                // Registering on every pass keeps slot 2 on the current view model's flow. A null
                // flow clears the slot, so a previous view model's flow stops triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flowState);

                if (flowState != null) {
                    // read flowState.getValue()
                    value = flowState.getValue();
                }

                if (value != null) {
                    // read flowState.getValue().getBarcodeItem()
                    flowStateBarcodeItem = value.getBarcodeItem();
                }
                // Camera mode is read only when the view model itself changed or everything is
                // rebuilt, not on each flow emission.
                if ((dirtyFlags & 0x30L) != 0 && scan != null) {
                    // read scan.isCameraMode()
                    scanIsCameraMode = scan.isCameraMode();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // All the theme-driven calls share mask 0x21, so one theme change recolors every
            // themed view in a single pass.
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(statusBannerColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, statusValue);
            this.header.setThemeColors(statusValue);
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(statusBackgroundColor));
            this.label.setTextColor(statusPrimaryTextColor);
            TextViewBindingAdapter.setShadowColor(this.toggle, statusShadowColor);
            this.helper.setTextColor(statusSecondaryTextColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The header receives the barcode item from the latest UI state. It gets null when
            // there is no view model, no flow or no value.
            this.header.setInputState(flowStateBarcodeItem);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind, since they are fixed objects created
            // in the constructor.
            this.toggle.setOnClickListener(mClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, mCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, scanIsCameraMode);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The switch theme depends on both the colors and the enabled value, so it uses the
            // combined mask 0x23.
            ThemeBindingAdapters.bindSwitchTheme(this.toggle, statusValue, isCheckedValue);
        }
        // Runs the header's pending bindings last, so the header draws with the theme colors and
        // input state just set on it.
        app.binding2.HeaderBinding3.executeBindingsOn(header);
    }

    @Override
    public final void onCheckedChanged(int __sailinternal_listenerPosition, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The view model is read at callback time, so a toggle before setScan is ignored.
        BarcodeSingleScanViewModel viewModel = this.mScan;
        // viewModel.onScannerToggled
        if (viewModel != null) {
        viewModel.onScannerToggled(callbackArg_1);
        }
    }
    @Override
    public final void onClick(int __sailinternal_listenerPosition, android.view.View callbackArg_0) {
            // Asks the current view model, if one is set, to refresh analytics whenever the switch
            // is clicked.
            BarcodeSingleScanViewModel viewModel = this.mScan;
            // viewModel.refreshAnalytics
            if (viewModel != null) {
            viewModel.refreshAnalytics();
            }
    }
}
