/*
 * Binds a barcode single-scan screen. Theme colors from a result LiveData, a loading flag and a
 * scan view model are pushed onto a banner, a motion layout, two texts, a toggle switch and two
 * included child bindings. Setters and observer callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the lock and
 * updates just the views whose inputs changed. The switch's click and checked-change events come
 * back through onClick and onCheckedChanged, which forward to the current view model, while both
 * children are invalidated, given the lifecycle owner and executed along with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.input.InputUiState;
import callback.BindingClickListener;
import callback.BarcodeCheckListener;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.scan.di.SingleScanViewState;

public class BarcodeScanBindingImpl extends SingleScanBinding2 implements BindingClickListener.ClickListener, BarcodeCheckListener.CheckedChangeHandler {

    /**
     * Describes the two included child layouts placed under root slot 0, which mapBindings puts at
     * array indexes 5 and 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 7, 8 and 9 of the array returned by
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener built in the constructor with source id 1 that calls back into onClick; it is
     * attached to the toggle switch only when the full-rebind bit is set.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Checked-change listener with source id 2 that calls back into onCheckedChanged, registered
     * on the switch in the same full-rebind block as the click listener.
     */
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    /**
     * Pending-change bitmask guarded by synchronized(this): 0x1 result, 0x2 and 0x10 field ids 1
     * and 4, 0x4 loading, 0x8 ui state flow, 0x20 view model, 0x40 full rebind.
     */
    private long mDirtyFlags;

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final BarcodeSingleScanViewModel viewModel = mScanViewModel;
        if (viewModel != null) {
            viewModel.refreshAnalytics();
        }
    }

    @Override
    public final void onCheckedChanged(final int sourceId, final CompoundButton callbackArg_0, final boolean callbackArg_1) {
        final BarcodeSingleScanViewModel viewModel = mScanViewModel;
        if (viewModel != null) {
            viewModel.onScannerToggled(callbackArg_1);
        }
    }

    static {
        // Ten slots: 0 to 4 hold the root and the bound views, 5 and 6 the included layouts, and 7
        // to 9 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar_parameter_modal", "parameter_barcode_item"}, new int[] {5, 6}, new int[] {ResourceIds.toolbar_parameter_modal, ResourceIds.parameter_barcode_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scanContent, 7);
        sViewsWithIds.put(ViewIds.scanActions, 8);
        sViewsWithIds.put(ViewIds.scanFragmentContainer, 9);
    }

    public BarcodeScanBindingImpl(@Nullable final DataBindingComponent bindings, @NonNull final View root) {
        // mapBindings walks the inflated hierarchy once and fills the 10-slot array that the
        // private constructor unpacks by position.
        this(bindings, root, mapBindings(bindings, root, 10, BarcodeScanBindingImpl.sIncludes, BarcodeScanBindingImpl.sViewsWithIds));
    }

    private BarcodeScanBindingImpl(@Nullable final DataBindingComponent bindings, @NonNull final View root, @NonNull final Object[] bindingArg_10) {
        // 5 is the number of observable local field ids, 0 to 4 in onFieldChange. Each cast
        // depends on the slot order fixed in sIncludes and sViewsWithIds.
        super(bindings, root, 5, (BannerMessageView)bindingArg_10[1], (HeaderBinding3)bindingArg_10[6], (MotionLayout)bindingArg_10[0], (ConstraintLayout)bindingArg_10[7], (TextView)bindingArg_10[3], (LinearLayout)bindingArg_10[8], (SwitchCompat)bindingArg_10[4], (TextView)bindingArg_10[2], (FragmentContainerView)bindingArg_10[9], (ParamItemBindingBase2)bindingArg_10[5]);
        // All bits stay set only until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tag the layout used to locate this view during mapping.
        this.banner.setTag((Object)null);
        // Registers the included binding as a child, so its changes reach this binding and it is
        // driven from here.
        this.setContainedBinding(this.toolbarBinding);
        this.motionLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.toggleSwitch.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setContainedBinding(this.footerBinding);
        this.setRootTag(root);
        // Listeners must exist before the first executeBindings, which attaches them during the
        // full rebind requested by invalidateAll.
        this.mCallback2 = new BindingClickListener(this, 1);
        this.mCallback3 = new BarcodeCheckListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.footerBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return (false
                || this.toolbarBinding.hasPendingBindings());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            this.setResult((LiveData<ThemeColors>)variable);
        }
        else if (71 == variableId) {
            this.setLoading((LiveData<Boolean>)variable);
        }
        else if (203 == variableId) {
            this.setScanViewModel((BarcodeSingleScanViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable final LiveData<ThemeColors> result) {
        this.updateLiveDataRegistration(0, result);
        this.mResultData = result;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable final LiveData<Boolean> loading) {
        this.updateLiveDataRegistration(2, loading);
        this.mLoadingData = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setScanViewModel(@Nullable final BarcodeSingleScanViewModel scanViewModel) {
        this.mScanViewModel = scanViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 4: {
                return this.onModalChanged((HeaderBinding3)object, fieldId);
            }
            case 3: {
                return this.onScanFlowChanged((kotlinx.coroutines.flow.StateFlow<SingleScanViewState>)object, fieldId);
            }
            case 2: {
                return this.onEnabledDataChanged((LiveData<Boolean>)object, fieldId);
            }
            case 1: {
                return this.onBarcodeItemChanged((HeaderBinding3)object, fieldId);
            }
            case 0: {
                return this.onStateDataChanged((LiveData<ThemeColors>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onModalChanged(final HeaderBinding3 object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledDataChanged(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateDataChanged(final LiveData<ThemeColors> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBarcodeItemChanged(final HeaderBinding3 object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onScanFlowChanged(final kotlinx.coroutines.flow.StateFlow<SingleScanViewState> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LiveData<ThemeColors> resultData = this.mResultData;
        final LiveData<Boolean> loadingData = this.mLoadingData;
        final BarcodeSingleScanViewModel scanViewModel = this.mScanViewModel;
        // bits 0x1 (result), 0x4 (loading) and 0x40 (full rebind)
        final long themeFlags = 0x45L & mDirtyFlags;
        ThemeColors themeColors;
        Boolean loadingValue;
        int bannerColor;
        int backgroundColor;
        int titleColor;
        int subtitleColor;
        int shadowColor;
        if (themeFlags != 0L) {
            if (resultData != null) {
                themeColors = resultData.getValue();
            } else {
                themeColors = null;
            }
            loadingValue = loadingData != null ? loadingData.getValue() : null;
            // Colors are read only when the result or full-rebind bit is set. Example: flags 0x4
            // (only loading changed) give themeFlags 0x4, so loadingValue is read but the colors
            // stay 0, and the 0x41 block below skips applying them.
            if ((mDirtyFlags & 0x41L) != 0L && themeColors != null) {
                bannerColor = themeColors.getBannerColor();
                backgroundColor = themeColors.getBackgroundColor();
                subtitleColor = themeColors.getSubtitleColor();
                shadowColor = themeColors.getShadowColor();
                titleColor = themeColors.getTitleColor();
            } else {
                subtitleColor = 0;
                shadowColor = 0;
                titleColor = 0;
                bannerColor = 0;
                backgroundColor = 0;
            }
        } else {
            subtitleColor = 0;
            shadowColor = 0;
            loadingValue = null;
            titleColor = 0;
            themeColors = null;
            bannerColor = 0;
            backgroundColor = 0;
        }
        // bits 0x8 (ui state flow), 0x20 (view model) and 0x40 (full rebind)
        final long scanFlags = mDirtyFlags & 0x68L;
        InputUiState footerUi;
        boolean enabled;
        if (scanFlags != 0L) {
            kotlinx.coroutines.flow.StateFlow<SingleScanViewState> uiState;
            if (scanViewModel != null) {
                uiState = scanViewModel.getUiState();
            } else {
                uiState = null;
            }
            // Re-points the observation on field id 3 whenever the view model, its flow or a full
            // rebind is dirty, so only the current view model's flow drives this binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, uiState);
            SingleScanViewState value4;
            if (uiState != null) {
                value4 = uiState.getValue();
            } else {
                value4 = null;
            }
            footerUi = value4 != null ? value4.getInputUiState() : null;
            // The checked state is read only when the view model or full-rebind bit is set. A
            // flow-only change (0x8) leaves it false, and the 0x60 guard below then skips
            // setChecked.
            enabled = (mDirtyFlags & 0x60L) != 0L && scanViewModel != null ? scanViewModel.isCameraMode() : false;
        } else {
            enabled = false;
            footerUi = null;
        }
        // With null theme colors every color is 0, which gives the banner and motion layout a
        // transparent ColorDrawable.
        if ((mDirtyFlags & 0x41L) != 0L) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, themeColors);
            this.toolbarBinding.setTheme(themeColors);
            ViewBindingAdapter.setBackground(this.motionLayout, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(titleColor);
            TextViewBindingAdapter.setShadowColor(this.toggleSwitch, shadowColor);
            this.subtitleText.setTextColor(subtitleColor);
            this.footerBinding.setResult(resultData);
        }
        if (scanFlags != 0L) {
            this.toolbarBinding.setInputState(footerUi);
        }
        // Listeners and the constant footer flag are applied only on a full rebind, because
        // nothing else changes them.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.toggleSwitch.setOnClickListener(this.mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.mCallback3, null);
            this.footerBinding.setShowAction(false);
        }
        if ((mDirtyFlags & 0x60L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, enabled);
        }
        // Runs for result, loading or full rebind; themeColors and loadingValue may each be null
        // here.
        if (themeFlags != 0L) {
            ThemeBindingAdapters.bindSwitchTheme(this.toggleSwitch, themeColors, loadingValue);
        }
        // Children execute after values were pushed into them above, so they bind what was just
        // set.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.toolbarBinding);
    }
}
