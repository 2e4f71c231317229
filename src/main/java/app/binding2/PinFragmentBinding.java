/*
 * Drives a PIN-entry screen from two inputs: a LiveData of theme colors and a PinViewModel.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, reads only the values whose bits are set, and writes
 * colors, visibility, PIN length and selection into the views. Three LiveData objects taken from
 * the view model use observer slots 1 to 3 and are re-registered whenever their bits are set. The
 * theme LiveData uses slot 0 and is registered by setUiState.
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
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.fragment.PinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class PinFragmentBinding extends PinEntryBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Only the guideline has an id entry; the other views, in slots 0 to 8, have none here.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.guideline,9);
    }

    /**
     * Bit layout: 0x1 theme LiveData, 0x2 PIN text, 0x4 can-close flag, 0x8 single event, 0x10
     * view model, 0x20 full invalidation.
     */
    private long dirtyFlags = -1;



    public PinFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
    }
    private PinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves observer slots 0 to 3, matching the four cases in
        // onFieldChange.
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

        // bindings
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
            // Only the 0x20 bit is set, but every mask in executeBindings includes it, so all
            // views are rewritten.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 189 and 203 route to the two setters; any other id returns false.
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
    public void setUiState(@Nullable LiveData<ThemeColors> uiState) {
        // Registering in slot 0 means a value later posted to this LiveData reaches
        // onViewStateChanged, and replacing it stops observing the previous one.
        updateLiveDataRegistration(0, uiState);
        this.mUiState = uiState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PinViewModel viewModel) {
        // The view model itself is not registered. Its LiveData members are registered during
        // executeBindings, so the 0x10 bit forces those reads and registrations to be redone.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 theme colors, 1 PIN text, 2
        // can-close flag, 3 single event.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onErrorChanged((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onViewStateChanged(LiveData<ThemeColors> this_viewState, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true lets the base class schedule a
        // rebind, and returning false ignores the change; the three handlers below follow the same
        // rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(LiveData<String> this_title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> this_loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorChanged(BooleanLiveData this_error, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives while views are
        // being written therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = this.mUiState;

        PinViewModel viewModel = this.mViewModel;
        String pinTextGet = null;
        int viewStateDialogTitleColor = 0;
        boolean canCloseLiveDataValueNot = false;
        int pinTextGetLength = 0;
        int viewModelPinLength = 0;
        int viewStateSecondaryTextColor = 0;
        LiveData<Boolean> canCloseLiveData = null;
        ThemeColors viewStateGetValue = null;

        LiveData<String> pinText = null;
        boolean viewModelIsDismissedNot = false;
        LiveData singleEvent = null;

        boolean singleEventValue = false;
        Boolean singleEventGetValue = null;
        int viewStatePositiveButtonTextColor = 0;
        int viewStateNegativeButtonTextColor = 0;
        Boolean canCloseLiveDataValue = null;


        // Mask 0x21 means the theme LiveData was replaced or changed, or a full invalidation
        // happened. If either the LiveData or its value is null, all four colors stay 0.
        if ((dirtyFlags & 0x21L) != 0) {

            if (viewState != null) {
                // read uiState.getValue()
                viewStateGetValue = viewState.getValue();
            }

            if (viewStateGetValue != null) {
                // read uiState.getValue().getDialogTitleColor()
                viewStateDialogTitleColor = viewStateGetValue.getDialogTitleColor();
                // read uiState.getValue().getPositiveButtonTextColor()
                viewStatePositiveButtonTextColor = viewStateGetValue.getPositiveButtonTextColor();
                // read uiState.getValue().getNegativeButtonTextColor()
                viewStateNegativeButtonTextColor = viewStateGetValue.getNegativeButtonTextColor();
                // read uiState.getValue().getSecondaryTextColor()
                viewStateSecondaryTextColor = viewStateGetValue.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Mask 0x30 means the view model or everything changed. With a null view model
            // pinLength stays 0 and the dismissed flag stays false, so after negation true is
            // passed to setVisible for the primary button.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinLength
                    viewModelPinLength = viewModel.getPinLength();

                    // read viewModel.isDismissed()
                    viewModelIsDismissedNot = viewModel.isDismissed();
                }

                // read !viewModel.isDismissed()
                viewModelIsDismissedNot = !viewModelIsDismissedNot;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPinText()
                        pinText = viewModel.pinLiveData();
                    }
                // Re-registering slot 1 on each such pass ties observation to the current view
                // model's LiveData, and a null view model leaves slot 1 with nothing.
                updateLiveDataRegistration(1, pinText);


                if (pinText != null) {
                    // read viewModel.getPinText().getValue()
                    pinTextGet = pinText.getValue();
                }


                // A null LiveData value leaves the length at 0, while a value of "1234" gives 4,
                // which later goes to pinView.setSelected.
                if (pinTextGet != null) {
                    // read viewModel.getPinText().getValue().length()
                    pinTextGetLength = pinTextGet.length();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCanCloseLiveData()
                        canCloseLiveData = viewModel.canCloseLiveData();
                    }
                updateLiveDataRegistration(2, canCloseLiveData);


                // safeUnbox turns a null value into false, so an unset can-close value makes
                // canCloseLiveDataValueNot true, and true is passed to setVisible for iconImage.
                if (canCloseLiveData != null) {
                    // read viewModel.getCanCloseLiveData().getValue()
                    canCloseLiveDataValue = canCloseLiveData.getValue();
                }
                // read !viewModel.getCanCloseLiveData().getValue()
                canCloseLiveDataValueNot = !ViewDataBinding.safeUnbox(canCloseLiveDataValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSingleEvent()
                        singleEvent = viewModel.getSingleEvent();
                    }
                updateLiveDataRegistration(3, singleEvent);


                if (singleEvent != null) {
                    // read viewModel.getSingleEvent().getValue()
                    singleEventGetValue = (Boolean) singleEvent.getValue();
                }
                // The event is read from a raw LiveData and cast to Boolean, and a null value
                // unboxes to false.
                singleEventValue = ViewDataBinding.safeUnbox(singleEventGetValue);
            }
        }
        // Colors are written even when zero, so a missing theme value sets every tinted view to
        // color 0 rather than keeping the old colors.
        if ((dirtyFlags & 0x21L) != 0) {

                    this.primaryButton.setTextColor(viewStatePositiveButtonTextColor);
                    this.titleText.setTextColor(viewStateNegativeButtonTextColor);
                    ViewBindingHelper.setImageTint(this.logoImage, viewStatePositiveButtonTextColor);
                    this.subtitleText.setTextColor(viewStateSecondaryTextColor);
                    ThemeBindingAdapters.bindImageTheme(this.iconImage, viewStateGetValue);
                    this.keyboard.setTextColor(viewStateDialogTitleColor);
                    ThemeBindingAdapters.bindPinKeyboardTheme(this.keyboard, viewStateGetValue);
                    this.errorText.setTextColor(viewStateDialogTitleColor);
            // setImageTintList exists only from API 21, so older builds skip the icon tint list
            // while still getting bindImageTheme.
            if (getBuildSdkInt() >= 21) {

                        this.iconImage.setImageTintList(Converters.convertColorToColorStateList(viewStatePositiveButtonTextColor));
            }
        }
        // For example, setViewModel sets 0x10, which matches this block and the 0x38, 0x34 and
        // 0x32 blocks, so every view driven by the view model refreshes. A PIN text change alone
        // sets only 0x2 and reaches just the selection update below.
        if ((dirtyFlags & 0x30L) != 0) {

                    ViewBindingHelper.setVisible(this.primaryButton, viewModelIsDismissedNot);
                    this.pinView.setPinLength(viewModelPinLength);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    // logoImage follows the single event value and receives false when that value
                    // is absent.
                    ViewBindingHelper.setShown(this.logoImage, singleEventValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    ViewBindingHelper.setVisible(this.iconImage, canCloseLiveDataValueNot);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                    this.pinView.setSelected(pinTextGetLength);
        }
    }
}
