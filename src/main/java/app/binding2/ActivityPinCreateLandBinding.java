/*
 * Binds a PIN layout's seven views to a theme LiveData and a PinViewModel, and updates on a rebind
 * only the views whose inputs changed. Each change sets a bit in mDirtyFlags: 0x1 for the theme,
 * 0x2 for the PIN text LiveData, 0x4 for the can-close LiveData, 0x8 for a new view model and 0x10
 * for a full invalidate. Setters and LiveData callbacks set these bits under a lock and request a
 * rebind. executeBindings then snapshots the bits, reads the theme colors, PIN length, current PIN
 * text and can-close state, and writes them to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import com.zennetec.mobilesky.ui.pin.fragment.PinViewModel;

public class ActivityPinCreateLandBinding extends PinFragmentBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the guideline's view id to slot 6 of the bindings array that the constructor
        // builds.
        sViewsWithIds.put(ViewIds.pinGuideline, 6);
    }
    // DIRTY
    private long mDirtyFlags = -1L;

    /**
     * Collects 7 bound views, in slots 0 to 6, from the root and passes the array to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivityPinCreateLandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPinCreateLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.pin.view.PinKeyboardView) bindings[5]
            , (com.zennetec.mobilesky.ui.pin.view.PinView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Resets the tag of each view mapped by tag to null. The guideline in slot 6 was found by
        // id and is skipped.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.keyboard.setTag(null);
        this.pinView.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Forces the first full bind; without it the views keep their layout defaults until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x11, 0x1e, 0x1a, 0x1c, 0x18) contains
                // 0x10, so one pass refreshes all views. The value replaces rather than ORs the
                // flags, ending the all-ones -1 start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit is set, including the initial -1 before the first bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller learns the variable is not part of
        // this layout; a value of the wrong type for a known id throws at the cast.
        if (189 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setPinFragment((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusData(LiveData<ThemeColors> Item) {
        // Moves the slot 0 observer from the previous LiveData to Item, or drops it when Item is
        // null, so later value changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, Item);

        this.mStatusData = Item;
        synchronized(this) {
            // Bit 0x1 alone only satisfies mask 0x11, so only the theme colors are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setPinFragment(PinViewModel PinFragment) {
        // The view model itself is not observed; only the LiveData it returns are registered,
        // inside executeBindings.
        this.mPinFragment = PinFragment;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1e, 0x1a, 0x1c and 0x18, so a new view model re-reads PIN
            // length, text and can-close state but not the theme.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true marks the
        // binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onTextLiveDataChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onEnabledLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onItemLiveDataChanged(LiveData<ThemeColors> Item, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals a change of the whole LiveData value; any other id returns false
            // and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextLiveDataChanged(LiveData<String> Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 only reaches mask 0x1a, so a new PIN text refreshes just the
                    // selected count.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledLiveDataChanged(LiveData<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 only reaches mask 0x1c, so only the icon's hidden state is
                    // refreshed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits in one locked step, so a change arriving during the view
        // updates sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextColor = 0;
        int itemDialogTitleColor = 0;
        androidx.lifecycle.LiveData<ThemeColors> Item = this.mStatusData;
        com.zennetec.mobilesky.ui.pin.fragment.PinViewModel PinFragment = mPinFragment;
        int itemDialogButtonTextColor = 0;
        int PinFragmentPinLength = 0;
        int textGetLength = 0;
        androidx.lifecycle.LiveData<java.lang.String> Text = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> Enabled = null;
        boolean pinFragmentCanClose = false;
        ThemeColors itemValue = null;
        java.lang.String PinFragmentPinText = null;
        boolean enabledGet = false;

        // Runs for bit 0x1 or 0x10. A null LiveData or null value leaves all three colors at 0,
        // and the adapters still receive a null itemValue.
        if ((dirtyFlags & 0x11L) != 0) {

                if (Item != null) {
                    // read Item.getValue()
                    itemValue = Item.getValue();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemValue != null) {
                        // read Item.getValue().getDialogButtonTextColor()
                        itemDialogButtonTextColor = itemValue.getDialogButtonTextColor();
                        // read Item.getValue().getDialogTitleColor()
                        itemDialogTitleColor = itemValue.getDialogTitleColor();
                        // read Item.getValue().getTextColor()
                        itemTextColor = itemValue.getTextColor();
                    }
                }
        }
        // Outer guard for every value read from the view model (bits 0x2, 0x4, 0x8, 0x10). A null
        // view model gives length 0, null LiveData and a false can-close value.
        if ((dirtyFlags & 0x1eL) != 0) {


                // read PinFragment.pinLength
                PinFragmentPinLength = ((PinFragment != null) ? PinFragment.getPinLength() : 0);

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (PinFragment != null) {
                            // read PinFragment.getPinText()
                            Text = PinFragment.pinLiveData();
                        }
                        // Runs even when Text is null, which detaches any PIN text observer left
                        // in slot 1 by an earlier view model.
                        updateLiveDataRegistration(1, Text);


                        if (Text != null) {
                            // read PinFragment.getPinText().getValue()
                            PinFragmentPinText = Text.getValue();
                        }


                        // Example: a current value of "123" gives textGetLength 3, and a null
                        // value leaves it 0.
                        if (PinFragmentPinText != null) {
                            // read PinFragment.getPinText().getValue().length()
                            textGetLength = PinFragmentPinText.length();
                        }
                    }

                if ((dirtyFlags & 0x1cL) != 0) {

                        if (PinFragment != null) {
                            // read PinFragment.getCanCloseLiveData()
                            Enabled = PinFragment.canCloseLiveData();
                        }
                        updateLiveDataRegistration(2, Enabled);


                        if (Enabled != null) {
                            // read PinFragment.getCanCloseLiveData().getValue()
                            enabledGet = ViewDataBinding.safeUnbox(Enabled.getValue());
                        }


                        // read !PinFragment.getCanCloseLiveData().getValue()
                        pinFragmentCanClose = !enabledGet;
                    }
            }
        if ((dirtyFlags & 0x11L) != 0) {

            this.titleText.setTextColor(itemTextColor);
            app.adapters.ThemeBindingAdapters.bindImageTheme(this.icon, itemValue);
            app.adapters.ThemeBindingAdapters.bindPinKeyboardTheme(this.keyboard, itemValue);
            this.subtitleText.setTextColor(itemDialogTitleColor);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted
            // while the other theme updates still apply.
            if (getBuildSdkInt() >= 21) {

                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemDialogButtonTextColor));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.ui.util.ViewBindingHelper.setHidden(this.icon, pinFragmentCanClose);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Depends only on bits 0x8 and 0x10, because the PIN length is read directly and not
            // through an observed LiveData.
            this.pinView.setPinLength(PinFragmentPinLength);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the number of characters entered so far, and so refreshes on a PIN text
            // change (0x2) as well as on a new view model.
            this.pinView.setSelected(textGetLength);
        }
    }
}
