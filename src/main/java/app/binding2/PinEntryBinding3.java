/*
 * Binds a PIN entry screen (icon, title, subtitle, PIN view and keyboard) to a PinViewModel and a
 * LiveData of ThemeColors. Setters and LiveData callbacks set dirty bits and request a rebind.
 * executeBindings reads and clears the bits, reads the PIN length, the entered PIN and the
 * can-close flag from the view model, and re-registers those two LiveData objects on each pass
 * through observed slots 1 and 2. Theme colors go to every view, the PIN text's length drives the
 * PIN view's selection, and the inverted can-close flag sets the icon's activated state.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class PinEntryBinding3 extends PinFragmentBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 6);
    }
    /**
     * Bits: 0x1 status colors, 0x2 PIN text LiveData, 0x4 can-close LiveData, 0x8 view model, 0x10
     * full rebind.
     */
    private long mDirtyFlags = -1L;
    public PinEntryBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 status colors, 1 PIN text, 2 can-close flag.
        super(bindingComponent, root, 3
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.pin.view.PinKeyboardView) bindings[5]
            , (com.zennetec.mobilesky.ui.pin.view.PinView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.keyboard.setTag(null);
        this.pinView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is in every mask used by executeBindings, so each block runs.
                mDirtyFlags = 0x10L;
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
            // Unknown ids return false; a value of the wrong type fails at the cast.
            if (203 == variableId) {
                setPinFragment((com.zennetec.mobilesky.ui.pin.fragment.PinViewModel) variable);
            }
            else if (189 == variableId) {
                setStatusData((LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPinFragment(@Nullable com.zennetec.mobilesky.ui.pin.fragment.PinViewModel PinFragment) {
        // The view model is not observed itself; only the LiveData it returns are registered,
        // during executeBindings.
        this.mPinFragment = PinFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> StatusData) {
        // Moves the observer in slot 0 to the new LiveData; null only removes the old observer.
        updateLiveDataRegistration(0, StatusData);
        this.mStatusData = StatusData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler and bit; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onTitleChanged((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.LiveData<app.model.ThemeColors> status = this.mStatusData;
        androidx.lifecycle.LiveData<java.lang.String> title = null;
        int pinFragmentPinLength = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabled = null;
        com.zennetec.mobilesky.ui.pin.fragment.PinViewModel pinFragment = this.mPinFragment;
        boolean notEnabled = false;
        app.model.ThemeColors statusValue = null;
        int statusBackgroundColor = 0;
        int statusTextColor = 0;
        int statusIconTintColor = 0;
        int statusTitleTextColor = 0;
        java.lang.String titleValue = null;
        int valueLength = 0;

        // Mask 0x11 is the status bit or the full-rebind bit; a null LiveData or value leaves the
        // colors at 0 and passes a null theme to the adapters.
        if ((dirtyFlags & 0x11L) != 0) {
                if (status != null) {
                    statusValue = status.getValue();
                }

                if (statusValue != null) {
                    statusBackgroundColor = statusValue.getBackgroundColor();
                    statusTextColor = statusValue.getTextColor();
                    statusIconTintColor = statusValue.getIconTintColor();
                    statusTitleTextColor = statusValue.getTitleTextColor();
                }
        }

        // 0x1e covers a change to the PIN text, the can-close flag or the view model, or a full
        // rebind; a status-only change skips the view model work.
        if ((dirtyFlags & 0x1eL) != 0) {

            // The PIN length is read only on a view model change or a full rebind; with a null
            // view model it stays 0.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (pinFragment != null) {
                        pinFragmentPinLength = pinFragment.getPinLength();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                        if (pinFragment != null) {
                            title = pinFragment.pinLiveData();
                        }
                    // Called on every pass of this block, so slot 1 follows whatever LiveData the
                    // current view model returns; a null view model clears the slot.
                    updateLiveDataRegistration(1, title);

                        if (title != null) {
                            titleValue = title.getValue();
                        }

                        // Example: the PIN text is "12", so valueLength is 2, and setSelected gets
                        // 2 below; a null LiveData or value gives 0.
                        if (titleValue != null) {
                            valueLength = titleValue.length();
                        }
                    }

            if ((dirtyFlags & 0x1cL) != 0) {

                        if (pinFragment != null) {
                            enabled = pinFragment.canCloseLiveData();
                        }
                    updateLiveDataRegistration(2, enabled);

                        // Any null on the way (view model, LiveData or value) unboxes to false, so
                        // notEnabled becomes true; a value of true gives false.
                        notEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null)));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleText.setTextColor(statusTitleTextColor);
            ThemeBindingAdapters.bindImageTheme(this.icon, statusValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(statusBackgroundColor));
            this.keyboard.setTextColor(statusTextColor);
            ThemeBindingAdapters.bindPinKeyboardTheme(this.keyboard, statusValue);
            this.subtitleText.setTextColor(statusTextColor);
            // setImageTintList is called only on API level 21 or higher, so older devices keep
            // their default tint.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(statusIconTintColor));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on a flag, view model or full change; the activated state is the inverse of the
            // can-close value.
            ViewBindingHelper.setActivated(this.icon, notEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.pinView.setPinLength(pinFragmentPinLength);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.pinView.setSelected(valueLength);
        }
    }
}
