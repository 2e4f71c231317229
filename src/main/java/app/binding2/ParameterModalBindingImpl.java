/*
 * Binds a modal layout to two variables, a LiveData of theme colors and an input parameter, by
 * recording which one changed as bits in a mask. The view updates for those bits are applied on
 * the next binding pass. Setters and LiveData callbacks only set bits and request a rebind.
 * executeBindings then snapshots and clears the mask, derives colors, alpha, enabled state and
 * hint, and pushes them to the title field, banner, container and included header binding. The
 * header shares the lifecycle owner and is invalidated and executed with this binding, so both
 * stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.adapters.ThemeBindingAdapters;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterModalBindingImpl extends OfflineSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five view slots in all, and the root in slot 0 includes the toolbar layout, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_parameter_modal"},
            new int[] {3},
            new int[] {ResourceIds.toolbar_parameter_modal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image_button, 4);
    }

    public ParameterModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the five-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParameterModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the banner LiveData and slot 1 to the header
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageButton) bindings[4]
            , (EditText) bindings[2]
            , (BannerMessageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (InfoPanelBinding) bindings[3]
            );
        // Clearing the tags used for slot mapping leaves no stale markers on these views, while
        // the root is instead tagged with this binding.
        this.titleField.setTag(null);
        this.bannerMessage.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // Replaces the all-ones initial mask with just the full-rebind bit, which is enough to run
        // every block of the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending bits, because 0x8 alone already selects
        // every block in executeBindings that reads a variable.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 189 and 60 match what the setters pass to notifyPropertyChanged, and any other id
        // returns false to show this binding holds no such variable.
        if (189 == variableId) {
            setBannerState((LiveData<ThemeColors>) variable);
        }
        else if (60 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerState(@Nullable LiveData<ThemeColors> BannerState) {
        // Moves the slot 0 observer from the old LiveData to the new one, so later value changes
        // arrive through onFieldChange with local field 0.
        updateLiveDataRegistration(0, BannerState);
        this.bannerState = BannerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        // Input has no observer, so changes made inside it show only after setInput is called
        // again.
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((InfoPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<ThemeColors> LiveData, int fieldId) {
        // Only field id 0 marks the slot dirty, and any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(InfoPanelBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner so that its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> bannerState = this.bannerState;
        Input input = this.input;

        ThemeColors bannerStateValue = null;
        int colorBackPrimary = 0;
        int colorBackSecondary = 0;
        int colorTextPrimary = 0;
        float inputReadOnlyAlpha = 0;
        boolean inputNotReadOnly = false;
        boolean inputReadOnly = false;
        java.lang.String inputPlaceholder = null;
        java.lang.String inputPlaceholderCaInputPlaceholder = null;

        // 0x9 is the banner bit or the full-rebind bit. With a null LiveData or a null value the
        // three colors stay 0, which convertColorToDrawable turns into a transparent
        // ColorDrawable.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read bannerState.value
                    if (bannerState != null) {
                        bannerStateValue = bannerState.getValue();
                    }

                    if (bannerStateValue != null) {
                        colorBackPrimary = bannerStateValue.getColorBackPrimary();
                        colorBackSecondary = bannerStateValue.getColorBackSecondary();
                        colorTextPrimary = bannerStateValue.getColorTextPrimary();
                    }
        }

        if ((dirtyFlags & 0xcL) != 0) {

                    // read input.readOnly
                    if (input != null) {
                        inputReadOnly = input.getReadOnly();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    // These bits steer later branches: 0x10, set when the field is editable, is
                    // the only case that reads the placeholder.
                    if(inputReadOnly) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read input.readOnly ? 0.8f : 1.0f
                    inputReadOnlyAlpha = ((inputReadOnly) ? (0.8f) : (1.0f));
                    // read !input.readOnly
                    inputNotReadOnly = !inputReadOnly;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                    // read input.placeholder
                    if (input != null) {
                        inputPlaceholder = input.getPlaceholder();
                    }
        }

        if ((dirtyFlags & 0xcL) != 0) {

                    // read input.readOnly ? "" : input.placeholder
                    inputPlaceholderCaInputPlaceholder = ((inputReadOnly) ? ("") : (inputPlaceholder));
        }
        // For example, readOnly true gives alpha 0.8, a disabled field and hint "". readOnly false
        // with placeholder "Name" gives alpha 1.0, an enabled field and hint "Name". A null input
        // counts as not read-only.
        if ((dirtyFlags & 0xcL) != 0) {

                // View.setAlpha exists only from API 11, so older builds skip the fade but still
                // get the enabled state and hint.
                if (getBuildSdkInt() >= 11) {

                        this.titleField.setAlpha(inputReadOnlyAlpha);
                }
                this.titleField.setEnabled(inputNotReadOnly);
                this.titleField.setHint(inputPlaceholderCaInputPlaceholder);
        }
        // The title field and container both take the secondary background and the banner the
        // primary one, while the header receives the LiveData itself rather than its current
        // value.
        if ((dirtyFlags & 0x9L) != 0) {

                ViewBindingAdapter.setBackground(this.titleField, Converters.convertColorToDrawable(colorBackSecondary));
                this.titleField.setTextColor(colorTextPrimary);
                ViewBindingHelper.applyEditTextTheme(this.titleField, bannerStateValue);
                ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(colorBackPrimary));
                ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, bannerStateValue);
                ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(colorBackSecondary));
                this.headerBinding.setStatusData(bannerState);
        }
        // The header's empty flag is set only on a full rebind, because no variable here changes
        // it.
        if ((dirtyFlags & 0x8L) != 0) {


                this.headerBinding.setEmpty(false);
        }
        // Runs the header's pending bindings after its inputs are set, so it renders in the same
        // pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flags: 0x1 bannerState, 0x2 toolbar binding, 0x4 input, 0x8 full rebind,
    // 0x10..0x80 branches of input.readOnly
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
