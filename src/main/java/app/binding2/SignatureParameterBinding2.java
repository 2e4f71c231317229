/*
 * Binds a signature parameter dialog to a theme LiveData and a parameter input. The layout
 * includes a modal toolbar and a footer button. Their bindings are registered as children, so
 * invalidation, pending checks, lifecycle owner and execution all reach them. setState observes
 * the theme in local slot 0 and setInput sets its own bit. executeBindings recolours the icon,
 * banner, footer and title, then sets the title from the input's display label or a string
 * resource before running the children.
 */
package app.binding2;

import android.view.View;

import com.zennetec.mobilesky.R;

public class SignatureParameterBinding2 extends BaseSignatureBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ConstraintLayout at slot 1 includes toolbar_parameter_modal at slot 6 and
        // footer_button at slot 7. Six views are found by id at slots 8 to 13, fourteen slots in
        // all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_parameter_modal", "footer_button"},
            new int[] {6, 7},
            new int[] {app.resources2.LayoutIds.toolbar_parameter_modal, app.resources2.LayoutIds.footer_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources2.ViewIds.signature_actions, 8);
        sViewsWithIds.put(app.resources2.ViewIds.divider_top, 9);
        sViewsWithIds.put(app.resources2.ViewIds.signature_view, 10);
        sViewsWithIds.put(app.resources2.ViewIds.signature_image, 11);
        sViewsWithIds.put(app.resources2.ViewIds.divider_bottom, 12);
        sViewsWithIds.put(app.resources2.ViewIds.signature_hint, 13);
    }
    private final android.widget.FrameLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SignatureParameterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the bound views' tags and registers both included bindings as children before tagging
     * the root. invalidateAll comes last so every final field is set before the first pass is
     * scheduled.
     */
    private SignatureParameterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.zennetec.mobilesky.ui.params.input.image.SignatureView) bindings[10]
            , (app.binding2.FooterButtonBinding) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (app.binding2.ParamItemBindingBase2) bindings[6]
            );
        this.iconImage.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rippleView.setTag(null);
        setContainedBinding(this.footer);
        this.titleView.setTag(null);
        setContainedBinding(this.paramItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in masks 0x11 and 0x18. It is also the only trigger for the constant
                // footer stroke and paramItem empty state, so those are applied only on a full
                // pass.
                mDirtyFlags = 0x10L;
        }
        paramItem.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work counts as pending here, since executeBindings ends by
        // running both.
        if (paramItem.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 189 expects a LiveData of ThemeColors and 60 an Input. The LiveData cast is unchecked,
        // so a wrong element type only fails when its value is read.
        if (189 == variableId) {
            setState((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (60 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x18, so just the title text is recomputed and the theme
            // colours are not re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setState(androidx.lifecycle.LiveData<app.model.ThemeColors> State) {
        // Moves the slot-0 observer to the new LiveData before storing it, so its later value
        // changes reach onStateChanged and set 0x1 again.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, which their LiveData bindings need.
        paramItem.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onStateChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                    return true;
                }
        return false;
    }
    private boolean onButtonChanged(app.binding2.ParamItemBindingBase2 ButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                    return true;
                }
        return false;
    }
    private boolean onToolbarChanged(app.binding2.FooterButtonBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                    return true;
                }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the theme LiveData, paramItem and footer, as registered. Each
        // handler accepts only fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onButtonChanged((app.binding2.ParamItemBindingBase2) object, fieldId);
            case 2 :
                return onToolbarChanged((app.binding2.FooterButtonBinding) object, fieldId);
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
        androidx.lifecycle.LiveData<app.model.ThemeColors> stateLiveData = mState;
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input = mInput;
        int iconTintColor = 0;
        int titleTextColor = 0;
        int dialogTextColor = 0;
        int dialogBackgroundColor = 0;
        int bannerBackgroundColor = 0;
        boolean inputIsNotNull = false;
        boolean hasDisplayLabel = false;
        java.lang.String displayLabel = null;
        java.lang.String titleText = null;
        app.model.ThemeColors stateGetValue = null;

        // With a null LiveData or no value yet, every colour stays 0 and the theme adapters
        // receive null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (stateLiveData != null) {
                    stateGetValue = stateLiveData.getValue();
                }
                if (stateGetValue != null) {
                    bannerBackgroundColor = stateGetValue.getBannerBackgroundColor();
                    iconTintColor = stateGetValue.getDialogTitleColor();
                    dialogTextColor = stateGetValue.getDialogTextColor();
                    dialogBackgroundColor = stateGetValue.getDialogBackgroundColor();
                    titleTextColor = stateGetValue.getTitleTextColor();
                }
        }

        // The title logic is split into bits: 0x40 for a non-null input, else 0x20. It then
        // becomes 0x100 when that input has a display label, else 0x80.
        if ((dirtyFlags & 0x18L) != 0) {
                inputIsNotNull = (input) != (null);
                if (inputIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {
                if (input != null) {
                    displayLabel = input.getDisplayLabel();
                }
                hasDisplayLabel = (displayLabel) != (null);
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // Re-asserts false for a null input, where the label block above was skipped.
                if (!inputIsNotNull) {
                    hasDisplayLabel = false;
                }
                if (hasDisplayLabel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        else {
                hasDisplayLabel = false;
        }

        // Example: a new input with a label turns dirtyFlags 0x8 into 0x48, then 0x148, so the
        // label is read here and becomes titleText. A null input gives 0x28, then 0xa8, and the
        // resource title.
        if ((dirtyFlags & 0x100L) != 0 && input != null) {
                displayLabel = input.getDisplayLabel();
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // fall back to the default title when the input has no display label
                titleText = hasDisplayLabel ? displayLabel : this.titleView.getResources().getString(R.string.parameter_screen_signature_title);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // setImageTintList exists only from API 21, so older builds leave the icon untinted.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintColor));
            }
            app.adapters.ThemeBindingAdapters.bindImageTheme(this.closeButton, stateGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rippleView, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerBackgroundColor));
            app.adapters.ThemeBindingAdapters.bindBannerTheme(this.rippleView, stateGetValue);

            // The footer is filled with the dialog text colour; its label takes the dialog background.
            this.footer.setBackgroundColor(dialogTextColor);
            this.footer.setTextColor(dialogBackgroundColor);
            this.titleView.setTextColor(titleTextColor);
            // Passes the LiveData itself rather than the value read above.
            this.paramItem.setStatusData(stateLiveData);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both values are constant, so they are set only when bit 0x10 marks a full pass.
            this.footer.setStrokeColor(-1);
            this.paramItem.setEmpty(false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Children run last, after this pass has pushed their new inputs; running them earlier
        // would bind the previous values.
        executeBindingsOn(paramItem);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): paramItem
        flag 2 (0x4L): footer
        flag 3 (0x8L): input
        flag 4 (0x10L): null
        flag 5 (0x20L): input == null
        flag 6 (0x40L): input != null
        flag 7 (0x80L): input has no display label
        flag 8 (0x100L): input has a display label
    flag mapping end*/
}
