/*
 * Binds a form's date or time input row. Setters store a variable, OR its dirty bit into
 * dirtyFlags and request a rebind. Later, executeBindings snapshots and clears the bits and
 * updates only the views whose bits are set, with 0x20 forcing every branch. The two included
 * bindings, inputAction and parameterCard, receive the same variables in that pass and are then
 * executed. They also follow this binding's lifecycle owner, invalidation and pending state. The
 * theme LiveData is the only observed field, slot 0, and a change of its value sets 0x2 through
 * onFieldChange.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

/**
 * The row of a form's date and time input (layout date_item, views tagged binding_1 to binding_15,
 * the input-action icon and the input's card included): the input's label and description over
 * its value (which the view holder sets); a tap hands the input to the form's handler
 * ({@link ParameterView#showInputEditor}), which opens the picker. The card (binding_15) is the
 * client scripts' shimmer over the row, hidden otherwise. Dirty bits: 0x1 input, 0x2 theme
 * colours, 0x4 handler, 0x8 loading state, 0x10 expanded, 0x20 full rebind.
 */
public class CardItemBinding2Impl extends CardItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Sized to the 16 binding slots that mapBindings fills. setIncludes(2, ..., {12}, ...)
        // puts the item_input_action_icon binding found under view index 2 into slot 12. The
        // item_input_action binding under index 13 goes to slot 14, which the constructor casts to
        // ParameterCardBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(2, new String[] {"item_input_action_icon"}, new int[] {12}, new int[] {R.layout.item_input_action_icon});
        INCLUDES.setIncludes(13, new String[] {"item_input_action"}, new int[] {14}, new int[] {R.layout.item_input_action});
    }

    private long dirtyFlags;

    public CardItemBinding2Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, null));
    }

    private CardItemBinding2Impl(@Nullable Object bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // localFieldCount 1 reserves observed-field slot 0, used by setThemeState's
        // updateLiveDataRegistration and checked in onFieldChange.
        super(bindingComponent, root, 1, (ItemInputActionBinding) views[12], (IconView) views[11], (LinearLayout) views[10],
                (TextView) views[4], (ConstraintLayout) views[2], (Guideline) views[3], (AppCompatImageView) views[8],
                (FrameLayout) views[6], (ParameterCardBinding) views[14], (AppCompatImageView) views[9], (TextView) views[5],
                (CardView) views[15], (TextView) views[7]);
        // Registers the included bindings as contained in this one.
        setContainedBinding(inputAction);
        setContainedBinding(parameterCard);
        // Clears the tags that mapBindings used to locate views, leaving them free for other use.
        for (Object view : views) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        // The listener reads parameterViewModel and parameterInput at click time, so it uses
        // whatever was set last. With either of them missing, or the input read-only, a tap does
        // nothing.
        root.setOnClickListener(v -> {
            if (parameterViewModel != null && parameterInput != null && !parameterInput.getReadOnly()) {
                parameterViewModel.showInputEditor(parameterInput);
            }
        });
        setRootTag(root);
        // Sets 0x20 so the first executeBindings pass fills every view before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings contains 0x20, so the next
            // pass runs all branches whatever other bits were set.
            dirtyFlags = 0x20L;
        }
        inputAction.invalidateAll();
        parameterCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Reports pending work if this binding or either included binding still has dirty bits.
        return inputAction.hasPendingBindings() || parameterCard.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData given to the included bindings is observed with the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        inputAction.setLifecycleOwner(lifecycleOwner);
        parameterCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the runtime type and ignores variableId. A null variable matches no branch
        // and returns false. LiveData values for the theme and loading state are not accepted
        // here, so those must come through their setters.
        if (variable instanceof Input) {
            setParameterInput((Input) variable);
            return true;
        }
        if (variable instanceof ParameterView) {
            setParameterViewModel((ParameterView) variable);
            return true;
        }
        if (variable instanceof ClientScriptAffectedInputViewHolder) {
            setFormState((ClientScriptAffectedInputViewHolder) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setExpanded((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParameterInput(@Nullable Input input) {
        this.parameterInput = input;
        markDirty(0x1L);
    }

    @Override
    public void setThemeState(@Nullable LiveData<ThemeColors> themeState) {
        // Registering slot 0 makes changes to this LiveData's value call onFieldChange with
        // localFieldId 0. Passing null clears the earlier registration.
        updateLiveDataRegistration(0, themeState);
        this.themeState = themeState;
        markDirty(0x2L);
    }

    @Override
    public void setParameterViewModel(@Nullable ParameterView parameterView) {
        this.parameterViewModel = parameterView;
        markDirty(0x4L);
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        this.loadingState = loadingState;
        markDirty(0x8L);
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        markDirty(0x10L);
    }

    @Override
    public void setFormState(@Nullable ClientScriptAffectedInputViewHolder formState) {
        this.formState = formState;
    }

    /**
     * The bit is ORed under the lock so concurrent setters don't lose each other's bits.
     * requestRebind is called outside the lock.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme, is observed. Returning true with 0x2 set makes data binding
        // schedule a rebind that recolours the texts.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copies and clears the bits atomically. A setter running during this pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Input input = parameterInput;
        // Example: after only a theme change, flags is 0x2. 0x2 & 0x21 is 0, so the texts are left
        // as they are, while 0x2 & 0x22 is non-zero and the colour branch runs. A null input skips
        // this block, leaving the old texts, but the next block still passes null to the included
        // bindings.
        if ((flags & 0x21L) != 0L && input != null) {
            titleText.setText(input.getDisplayLabel());
            String description = input.getDescription();
            descriptionText.setText(description);
            descriptionText.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
            getRoot().setEnabled(!input.getReadOnly());
            valueText.setHint(input.getPlaceholder());
        }
        if ((flags & 0x21L) != 0L) {
            inputAction.setParameter(input);
            parameterCard.setInput(input);
        }
        if ((flags & 0x24L) != 0L) {
            inputAction.setListener(parameterViewModel);
            parameterCard.setValue(parameterViewModel);
        }
        if ((flags & 0x28L) != 0L) {
            inputAction.setEnabledLiveData(loadingState);
            parameterCard.setEnabled(loadingState);
        }
        if ((flags & 0x30L) != 0L) {
            inputAction.setEnabled(expanded);
            // A null expanded counts as not expanded and hides the image.
            expandImage.setVisibility(Boolean.TRUE.equals(expanded) ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x22L) != 0L) {
            inputAction.setViewModelLiveData(themeState);
            parameterCard.setStatus(themeState);
            // getValue is null before the LiveData's first value. The text colours then stay as
            // they were until onFieldChange triggers another pass.
            ThemeColors colors = themeState == null ? null : themeState.getValue();
            if (colors != null) {
                titleText.setTextColor(colors.getLabelTextColor());
                descriptionText.setTextColor(colors.getLabelTextColor());
                valueText.setTextColor(colors.getValueTextColor());
            }
        }
        // Runs the included bindings after their variables were set above, so they bind this
        // pass's values in the same frame.
        executeBindingsOn(inputAction);
        executeBindingsOn(parameterCard);
    }
}
