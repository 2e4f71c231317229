/*
 * Binds a PIN-entry screen to a LiveData of theme colors and a PinViewModel. The theme tints the
 * buttons, text and images and sets the root background. The view model supplies the PIN length, a
 * dismissed flag, the typed PIN text, a can-close flag and a single-event flag. Four LiveData are
 * observed as local fields 0 to 3 (theme, PIN text, can-close, single event), setting dirty bits
 * 0x1, 0x2, 0x4 and 0x8. setViewModel sets 0x10 and invalidateAll sets 0x20. The view-model
 * LiveData are fetched and re-registered inside executeBindings, so replacing the view model moves
 * the observers to the new model's LiveData.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.fragment.PinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.ui.util.ViewBindingHelper;
import app.livedata.BooleanLiveData;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class PinEntryBinding2 extends PinEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the guideline is located by id, in slot 9; the other slots are found by binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 9);
    }

    public PinEntryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, one for each LiveData registered in setUiState and
        // executeBindings.
        super(bindingComponent, root, 4
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (Guideline) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (PinKeyboardView) bindings[8]
            , (PinView) bindings[5]
            , (TextView) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.keyboard.setTag(null);
        this.pinView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; each mask in executeBindings (0x21, 0x3e, 0x30,
                // 0x32, 0x34, 0x38) contains it.
                mDirtyFlags = 0x20L;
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

    /**
     * Unknown ids return false. The LiveData cast is unchecked, and any other wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setUiState((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setViewModel((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable LiveData<ThemeColors> UiState) {
        // Observes the theme LiveData as local field 0 and replaces any earlier registration in
        // that slot.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PinViewModel ViewModel) {
        // No LiveData is registered here. Setting 0x10 makes executeBindings fetch and register
        // the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * Dispatches by local field index: 0 is the theme, 1 the PIN text, 2 the can-close LiveData
     * and 3 the single-event LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onTextChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onPinStateChanged((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, sets its own dirty bit and returns true so
     * a rebind is scheduled; other ids cause no rebind.
     */
    private boolean onItemChanged(LiveData<ThemeColors> Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(LiveData<String> Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPinStateChanged(BooleanLiveData PinState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock before any value is read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> uiState = this.mUiState;
        PinViewModel viewModel = this.mViewModel;
        ThemeColors uiStateGetValue = null;
        int uiStateDialogBackgroundColor = 0;
        int uiStateDialogTitleColor = 0;
        int uiStatePositiveButtonTextColor = 0;
        int uiStateNegativeButtonTextColor = 0;
        int uiStateSecondaryTextColor = 0;
        int viewModelPinLength = 0;
        boolean viewModelNotDismissed = false;
        int viewModelPinTextLength = 0;
        boolean viewModelCannotClose = false;
        boolean viewModelSingleEventValue = false;

        // Mask 0x21 means the theme changed or a full refresh is due. A null LiveData or a null
        // value leaves every color at 0, and null is then passed to the theme adapters.
        if ((dirtyFlags & 0x21L) != 0) {
            if (uiState != null) {
                // read uiState.getValue()
                uiStateGetValue = uiState.getValue();
            }
            if (uiStateGetValue != null) {
                uiStateDialogBackgroundColor = uiStateGetValue.getDialogBackgroundColor();
                uiStateDialogTitleColor = uiStateGetValue.getDialogTitleColor();
                uiStatePositiveButtonTextColor = uiStateGetValue.getPositiveButtonTextColor();
                uiStateNegativeButtonTextColor = uiStateGetValue.getNegativeButtonTextColor();
                uiStateSecondaryTextColor = uiStateGetValue.getSecondaryTextColor();
            }
        }
        // 0x3e covers every view-model-related bit plus the full-refresh bit; the nested masks
        // then pick which of the four values to re-read.
        if ((dirtyFlags & 0x3eL) != 0) {
            // The PIN length and the dismissed flag are plain reads, not observed, so they refresh
            // only when the view model is replaced or on a full refresh. A null model gives length
            // 0 and notDismissed true.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean viewModelIsDismissed = false;
                if (viewModel != null) {
                    // read viewModel.pinLength
                    viewModelPinLength = viewModel.getPinLength();
                    // read viewModel.isDismissed()
                    viewModelIsDismissed = viewModel.isDismissed();
                }
                viewModelNotDismissed = !viewModelIsDismissed;
            }
            // A null LiveData or null text gives a length of 0; for example, the text "1234" gives
            // 4.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelPinText = null;
                if (viewModel != null) {
                    // read viewModel.getPinText()
                    viewModelPinText = viewModel.pinLiveData();
                }
                // Re-registering slot 1 on every pass keeps the observer attached to whichever
                // LiveData the current model returns; null clears the slot.
                updateLiveDataRegistration(1, viewModelPinText);
                String viewModelPinTextGetValue = null;
                if (viewModelPinText != null) {
                    viewModelPinTextGetValue = viewModelPinText.getValue();
                }
                if (viewModelPinTextGetValue != null) {
                    // read viewModel.getPinText().getValue().length()
                    viewModelPinTextLength = viewModelPinTextGetValue.length();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelCanCloseLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getCanCloseLiveData()
                    viewModelCanCloseLiveData = viewModel.canCloseLiveData();
                }
                // A missing LiveData or a null value unboxes to false, so viewModelCannotClose
                // becomes true; a value of true yields false.
                updateLiveDataRegistration(2, viewModelCanCloseLiveData);
                // read !(viewModel.getCanCloseLiveData().getValue())
                viewModelCannotClose = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelCanCloseLiveData != null
                        ? viewModelCanCloseLiveData.getValue() : null)));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelSingleEvent = null;
                if (viewModel != null) {
                    // read viewModel.getSingleEvent()
                    viewModelSingleEvent = viewModel.getSingleEvent();
                }
                // The raw LiveData is cast to Boolean when read. A null value unboxes to false.
                updateLiveDataRegistration(3, viewModelSingleEvent);
                viewModelSingleEventValue = ViewDataBinding.safeUnbox(viewModelSingleEvent != null ? (Boolean) viewModelSingleEvent.getValue() : null);
            }
        }
        // The primary button text and the logo tint share the positive-button color, while the
        // title, keyboard and error text use other palette entries.
        if ((dirtyFlags & 0x21L) != 0) {
            this.primaryButton.setTextColor(uiStatePositiveButtonTextColor);
            this.titleText.setTextColor(uiStateNegativeButtonTextColor);
            ViewBindingHelper.setImageTint(this.logoImage, uiStatePositiveButtonTextColor);
            this.subtitleText.setTextColor(uiStateSecondaryTextColor);
            ThemeBindingAdapters.bindImageTheme(this.iconImage, uiStateGetValue);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(uiStateDialogBackgroundColor));
            this.keyboard.setTextColor(uiStateDialogTitleColor);
            ThemeBindingAdapters.bindPinKeyboardTheme(this.keyboard, uiStateGetValue);
            this.errorText.setTextColor(uiStateDialogTitleColor);
                // setImageTintList exists only from API 21, so on older platforms the icon is not
                // tinted here.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.iconImage.setImageTintList(Converters.convertColorToColorStateList(uiStatePositiveButtonTextColor));
                }
        }
        // The enabled state of the primary button and the PIN length are applied together because
        // both come from the same 0x30 read.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingHelper.setViewEnabled(this.primaryButton, viewModelNotDismissed);
            this.pinView.setPinLength(viewModelPinLength);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingHelper.setVisibleState(this.logoImage, viewModelSingleEventValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingHelper.setViewEnabled(this.iconImage, viewModelCannotClose);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The selected count passed to the PIN view is the length of the typed PIN text.
            this.pinView.setSelected(viewModelPinTextLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
