/*
 * Binds a modal text-field layout to one TextFieldModel: the model's title goes to the label, and
 * its hint, default value and single-line setting go to the input. Setting the model, or
 * invalidateAll, marks a bit and requests a rebind, and executeBindings then copies the fields in
 * one pass. Nothing is observed, so edits to the model's fields after it is set reach the views
 * only when the model is set again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.utils.ActionEditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public class DialogModalTextFieldBinding extends ModalTextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX_MAP;
    static {
        // All three views carry expressions, so none has to be looked up by id.
        VIEW_INDEX_MAP = null;
    }
    // number of observed LiveData fields
    private static final int LOCAL_FIELD_COUNT = 0;
    private long dirtyFlags = -1;
    public DialogModalTextFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_INDEX_MAP));
    }
    private DialogModalTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT
        , (LinearLayout) bindings[0]
        , (ActionEditText) bindings[2]
        , (TextView) bindings[1]);
        this.container.setTag(null);
        this.input.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 marks a new model; executeBindings tests
                // both at once with 0x3.
                dirtyFlags = 0x2L;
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
        // Only id 119 is accepted; any other id returns false.
        if (119 == variableId) {
            setTextFieldState((ModalTextFieldFragment.TextFieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextFieldState(@Nullable ModalTextFieldFragment.TextFieldModel TextFieldState) {
        this.mTextFieldState = TextFieldState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textFieldStateTitle = null;
        String textFieldStateHint = null;
        boolean textFieldStateSingleLine = false;
        ModalTextFieldFragment.TextFieldModel textFieldState = mTextFieldState;
        String textFieldStateDefaultValue = null;

        // A null model leaves every value at its default (null title, hint and text, and
        // singleLine false), and these are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (textFieldState != null) {
                    textFieldStateTitle = textFieldState.title;
                    textFieldStateHint = textFieldState.hint;
                    textFieldStateSingleLine = textFieldState.singleLine;
                    textFieldStateDefaultValue = textFieldState.defaultValue;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.input.setHint(textFieldStateHint);
            // The input text is replaced with defaultValue on every rebind where it differs, so
            // typed text is overwritten whenever the model is set again.
            TextViewBindingAdapter.setText(this.input, textFieldStateDefaultValue);
            this.input.setSingleLine(textFieldStateSingleLine);
            TextViewBindingAdapter.setText(this.label, textFieldStateTitle);
        }
    }
}
