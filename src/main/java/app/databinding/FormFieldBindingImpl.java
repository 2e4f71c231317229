/*
 * Binds a ThemeColors LiveData and a FormViewModel to the form views. Both text inputs stay in
 * two-way sync, and the submit button is enabled only when both texts are non-empty and the
 * progress flag is false. Setters and LiveData callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and re-reads only the
 * sources the bits name. The observed LiveData objects sit in slots 0 to 3: header, progress,
 * input text and secondary text. Text typed into either EditText flows back into the view model
 * through the two InverseBindingListener fields.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.BR;
import app.FormViewModel;
import com.zennetec.mobilesky.R;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class FormFieldBindingImpl extends FormFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions. mapBindings stores them at indices
        // 13 and 14 so the constructor can hand rightContainer and barrier to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_container, 13);
        sViewsWithIds.put(R.id.barrier, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView12 only receives theme colors. The progress flag does not reach it; that flag
     * drives leftContainer's visibility instead.
     */
    @NonNull
    private final ProgressView mboundView12;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when inputField's text changes and copies the current text into formData's input
        // LiveData. The text is dropped when formData or that LiveData is null. setValue then
        // fires the slot 2 observer, and the rebind writes the same text back.
        // TextViewBindingAdapter.setText returns early for unchanged text, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of formData.getInputText()
            //         is formData.getInputText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> formDataInputText = null;
            FormViewModel formData = mFormData;
            // formData.getInputText() != null
            boolean formDataInputTextJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formDataInputText = formData.getInputText();

                formDataInputTextJavaLangObjectNull = (formDataInputText) != (null);
                if (formDataInputTextJavaLangObjectNull) {
                    formDataInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener secondaryInputandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the input listener but feeds secondaryInput's text into the secondary
        // LiveData. That fires slot 3, so the submit button's enabled state is reevaluated after
        // every keystroke.
        @Override
        public void onChange() {
            // Inverse of formData.getSecondaryInputText()
            //         is formData.getSecondaryInputText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondaryInput);
            // formData != null
            boolean formDataJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> formDataSecondaryInputText = null;
            FormViewModel formData = mFormData;
            // formData.getSecondaryInputText() != null
            boolean formDataSecondaryInputTextJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formDataSecondaryInputText = formData.getSecondaryInputText();

                formDataSecondaryInputTextJavaLangObjectNull = (formDataSecondaryInputText) != (null);
                if (formDataSecondaryInputTextJavaLangObjectNull) {
                    formDataSecondaryInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 15-entry array indexed by each view's
     * binding position. Until the constructor's invalidateAll narrows it, mDirtyFlags starts at
     * -1, so every bit is pending.
     */
    public FormFieldBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FormFieldBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 4 is the number of LiveData slots that onFieldChange handles. Each array index must
        // match the view's position in the layout; for example, index 1 is the toolbar and index 8
        // is inputField.
        super(bindingComponent, root, 4
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (EditText) bindings[8]
            , (Barrier) bindings[14]
            , (View) bindings[5]
            , (View) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (MaterialButton) bindings[10]
            , (ThemedToolbar) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (EditText) bindings[4]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags are free
        // for other code.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.inputField.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ProgressView) bindings[12];
        this.mboundView12.setTag(null);
        this.leftContainer.setTag(null);
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        this.labelText.setTag(null);
        this.clearIcon.setTag(null);
        this.secondaryInput.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches both text watchers and shows the
        // toolbar's navigation icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for a full refresh. Every mask tested in executeBindings
                // includes it, so the next pass re-reads the header, re-reads and re-registers all
                // form LiveData, and attaches the watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed. executeBindings zeroes this field as
            // its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its BR id. For ids this layout does not declare, it
        // returns false and changes nothing.
        boolean variableSet = true;
        if (BR.header == variableId) {
            setHeader((LiveData<ThemeColors>) variable);
        }
        else if (BR.formData == variableId) {
            setFormData((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable LiveData<ThemeColors> Header) {
        // Registering slot 0 before storing moves the observer from the old LiveData to the new
        // one, so later value changes reach onHeaderChanged. A null argument just drops the old
        // observer.
        updateLiveDataRegistration(0, (LiveData<?>) Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }
    @Override
    public void setFormData(@Nullable FormViewModel FormData) {
        // formData itself is not observed; its LiveData fields are registered into slots 1 to 3
        // during executeBindings. Bit 0x10 falls inside the 0x32, 0x34 and 0x38 masks, so all
        // three sources are re-read after a swap.
        this.mFormData = FormData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.formData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observer callback by the slot number that was given to
        // updateLiveDataRegistration. Returning true tells the base class to request a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onProgressVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onInputTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSecondaryTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(LiveData<ThemeColors> Header, int fieldId) {
        // LiveData reports its changes with BR._all, so only that id marks the header bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressVisibleChanged(MutableLiveData<Boolean> ProgressVisible, int fieldId) {
        // Bit 0x2 falls inside the 0x32 mask, which sets leftContainer's visibility, and the 0x3e
        // mask, which sets the submit button's state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(MutableLiveData<java.lang.String> InputText, int fieldId) {
        // Bit 0x4 re-sets inputField's text (mask 0x34) and reevaluates the submit button (mask
        // 0x3e).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(MutableLiveData<java.lang.String> SecondaryText, int fieldId) {
        // Bit 0x8 re-sets secondaryInput's text (mask 0x38) and reevaluates the submit button
        // (mask 0x3e).
        if (fieldId == BR._all) {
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
        // Takes and clears the flags under the lock. A change that arrives mid-pass then sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> header = mHeader;
        FormViewModel formData = mFormData;
        ThemeColors headerGetValue = null;
        // Each color stays 0, which is fully transparent, when the header LiveData or its value is
        // null.
        int dividerColor = 0;
        int iconColor = 0;
        int screenHeaderTextColor = 0;
        int dialogBackgroundColor = 0;
        int primaryTextColor = 0;
        int screenHeaderBackgroundColor = 0;
        int buttonColor = 0;
        int buttonTextColor = 0;
        int secondaryTextColor = 0;

        // Mask 0x21 means the header changed or a full refresh is due.
        if ((dirtyFlags & 0x21L) != 0) {
                if (header != null) {
                    headerGetValue = header.getValue();
                }
                if (headerGetValue != null) {
                    dividerColor = headerGetValue.getDividerColor();
                    iconColor = headerGetValue.getIconColor();
                    screenHeaderTextColor = headerGetValue.getScreenHeaderTextColor();
                    dialogBackgroundColor = headerGetValue.getDialogBackgroundColor();
                    primaryTextColor = headerGetValue.getPrimaryTextColor();
                    screenHeaderBackgroundColor = headerGetValue.getScreenHeaderBackgroundColor();
                    buttonColor = headerGetValue.getButtonColor();
                    buttonTextColor = headerGetValue.getButtonTextColor();
                    secondaryTextColor = headerGetValue.getSecondaryTextColor();
                }
        }

        MutableLiveData<Boolean> formDataProgressVisible = null;
        Boolean formDataProgressVisibleGetValue = null;
        boolean progressVisible = false;
        MutableLiveData<java.lang.String> formDataInputText = null;
        java.lang.String formDataInputTextGetValue = null;
        java.lang.String formDataSecondaryInputTextGetValue = null;
        boolean hasSecondaryText = false;

        // Mask 0x3e covers every form bit plus the full-refresh bit. Inside it, progress and input
        // text are re-read only when their own bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x3eL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                    if (formData != null) {
                        formDataProgressVisible = formData.getProgressVisible();
                    }
                    // Re-registering slot 1 on each read lets a new formData's LiveData replace
                    // the old observer. safeUnbox turns a null value into false.
                    updateLiveDataRegistration(1, formDataProgressVisible);
                    if (formDataProgressVisible != null) {
                        formDataProgressVisibleGetValue = formDataProgressVisible.getValue();
                    }
                    progressVisible = ViewDataBinding.safeUnbox(formDataProgressVisibleGetValue);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (formData != null) {
                        formDataInputText = formData.getInputText();
                    }
                    updateLiveDataRegistration(2, formDataInputText);
                    if (formDataInputText != null) {
                        formDataInputTextGetValue = formDataInputText.getValue();
                    }
                }
                // The secondary text is read whenever any form bit is set, because the submit
                // check below always needs it.
                MutableLiveData<java.lang.String> formDataSecondaryInputText = null;
                if (formData != null) {
                    formDataSecondaryInputText = formData.getSecondaryInputText();
                }
                updateLiveDataRegistration(3, formDataSecondaryInputText);
                if (formDataSecondaryInputText != null) {
                    formDataSecondaryInputTextGetValue = formDataSecondaryInputText.getValue();
                }
                hasSecondaryText = !TextUtils.isEmpty(formDataSecondaryInputTextGetValue);
                // Bits 0x40 and 0x80 exist only in this local copy. Bit 0x80 means the secondary
                // text is non-empty, so the input text must be checked next.
                if ((dirtyFlags & 0x3eL) != 0) {
                    if (hasSecondaryText) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // input text is only checked when the secondary text is not empty
        boolean textsFilled = false;
        // Reads the input text again even when the 0x34 block skipped it, for example when only
        // bit 0x8 changed. inputField's displayed text is still set only under mask 0x34.
        if ((dirtyFlags & 0x80L) != 0) {
                if (formData != null) {
                    formDataInputText = formData.getInputText();
                }
                updateLiveDataRegistration(2, formDataInputText);
                if (formDataInputText != null) {
                    formDataInputTextGetValue = formDataInputText.getValue();
                }
                textsFilled = !TextUtils.isEmpty(formDataInputTextGetValue);
        }
        // Example: secondary text "ab" with input "x" gives textsFilled true and bit 0x200. An
        // empty secondary text forces false and bit 0x100, whatever the input holds.
        if ((dirtyFlags & 0x3eL) != 0) {
                if (!hasSecondaryText) {
                    textsFilled = false;
                }
                if ((dirtyFlags & 0x3eL) != 0) {
                    if (textsFilled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        else {
                textsFilled = false;
        }

        boolean notLoading = false;
        // The progress flag is consulted only when both texts are filled. A null flag unboxes to
        // false and so counts as not loading.
        if ((dirtyFlags & 0x200L) != 0) {
                if (formData != null) {
                    formDataProgressVisible = formData.getProgressVisible();
                }
                updateLiveDataRegistration(1, formDataProgressVisible);
                progressVisible = ViewDataBinding.safeUnbox(formDataProgressVisible != null
                        ? formDataProgressVisible.getValue() : formDataProgressVisibleGetValue);
                notLoading = !progressVisible;
        }
        long submitDirtyFlags = dirtyFlags & 0x3eL;
        // submitEnabled is textsFilled and not progressVisible. For example, texts "ab" and "x"
        // with progress true give false. When no form bit is set, the value stays false but is
        // never applied to the button.
        boolean submitEnabled = submitDirtyFlags != 0 ? textsFilled ? notLoading : false : false;

        // Applies all colors in one step. Both label and input pairs share secondaryTextColor and
        // primaryTextColor. ViewBindingHelper.applyTheme and ProgressView.applyTheme receive the
        // raw ThemeColors, which may be null.
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleText.setTextColor(secondaryTextColor);
            ViewBindingHelper.setTint(this.iconView, iconColor);
            this.inputField.setTextColor(primaryTextColor);
            ViewBindingHelper.applyTheme(this.inputField, headerGetValue);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(dialogBackgroundColor));
            ProgressView.applyTheme(this.mboundView12, headerGetValue);
            this.submitButton.setTextColor(buttonTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(screenHeaderBackgroundColor));
            this.toolbar.setTitleTextColor(screenHeaderTextColor);
            this.labelText.setTextColor(secondaryTextColor);
            ViewBindingHelper.setTint(this.clearIcon, iconColor);
            this.secondaryInput.setTextColor(primaryTextColor);
            ViewBindingHelper.applyTheme(this.secondaryInput, headerGetValue);
            // setBackgroundTintList exists only from API 21, so older devices keep the button's
            // default background.
            if (getBuildSdkInt() >= 21) {
                this.submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, formDataInputTextGetValue);
        }
        // The listeners and the navigation icon do not depend on any data, so they are set only on
        // a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
            ViewBindingHelper.setNavigationIconVisible(this.toolbar, true);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, secondaryInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // leftContainer's visibility follows the progress flag read in the 0x32 block.
            ViewBindingHelper.setVisible(this.leftContainer, progressVisible);
        }
        if (submitDirtyFlags != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Mask 0x38 means the secondary text changed, formData was replaced, or a full refresh is
        // due.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, formDataSecondaryInputTextGetValue);
        }
    }
}
