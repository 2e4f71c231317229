/*
 * Binds a form input row to its views. The setters store the input, theme LiveData, handler,
 * loading LiveData and flag, and each ORs in a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits and pushes only the changed values into the row's text views and
 * into the two contained bindings, header and footer. The theme LiveData is observed as local
 * field 0, so a change of its value also sets the theme bit. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach header and footer, so the includes rebind, report and observe
 * together with the row.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * The row of a form's choice input shown as a list (layout detail, views tagged binding_1 to
 * binding_12, the input-action icon and the input's card included): the input's label
 * (subtitleText) and description over the labels of its selected choices (captionText, which the
 * view holder sets); a tap hands the input to the form's handler
 * ({@link ParameterView#showInputEditor}), which opens the choice list. The card (binding_12) is
 * the client scripts' shimmer over the row, hidden otherwise. Dirty bits: 0x1 input, 0x2 theme
 * colours, 0x4 handler, 0x8 loading state, 0x10 flag, 0x20 full rebind.
 */
public class DetailBindingImpl extends DetailBinding {
    /**
     * Tells mapBindings which slots hold includes: the view in slot 2 holds the include built into
     * slot 13, and the view in slot 11 holds the include built into slot 14. The constructor then
     * casts the contained bindings from those slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // 15 is the number of binding slots, the same count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(2, new String[] {"item_input_action_icon"}, new int[] {13}, new int[] {R.layout.item_input_action_icon});
        INCLUDES.setIncludes(11, new String[] {"item_input_action"}, new int[] {14}, new int[] {R.layout.item_input_action});
    }

    /**
     * Bits of the values not yet written to the views. It is guarded by this, set by the setters
     * and onFieldChange, and cleared by executeBindings.
     */
    private long dirtyFlags;

    public DetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, null));
    }

    private DetailBindingImpl(@Nullable Object bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // 1 is the number of observed local fields, which is the theme LiveData that setData
        // registers as field 0.
        super(bindingComponent, root, 1, (ItemInputActionBinding) views[13], (IconView) views[10], (LinearLayout) views[9],
                (TextView) views[4], (AppCompatImageView) views[7], (FrameLayout) views[5], (ParameterCardBinding) views[14],
                (TextView) views[3], (ImageView) views[8], (CardView) views[12], (TextView) views[6], (ConstraintLayout) views[2]);
        // Registers both includes as children of this binding, so they are tied to its lifecycle
        // and rebinds.
        setContainedBinding(header);
        setContainedBinding(footer);
        // Clears the tags that mapBindings matched the views by.
        for (Object view : views) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        // The listener reads item and input at tap time, so later setters take effect without a
        // new listener. A tap does nothing while either is null or the input is read-only.
        root.setOnClickListener(v -> {
            if (item != null && input != null && !input.getReadOnly()) {
                item.showInputEditor(input);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full rebind rewrites every group
            // and the other pending bits can be dropped.
            dirtyFlags = 0x20L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // The includes keep their own dirty state, so they are asked outside this lock.
        return header.hasPendingBindings() || footer.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches on the value's type rather than on variableId. A LiveData or a Boolean falls
        // through to false.
        if (variable instanceof Input) {
            setInput((Input) variable);
            return true;
        }
        if (variable instanceof ParameterView) {
            setItem((ParameterView) variable);
            return true;
        }
        if (variable instanceof ClientScriptAffectedInputViewHolder) {
            // setOptions only stores the holder and sets no dirty bit.
            setOptions((ClientScriptAffectedInputViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.input = input;
        markDirty(0x1L);
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        // Moves the observation of slot 0 to the new LiveData, so changes of the old one no longer
        // reach onFieldChange.
        updateLiveDataRegistration(0, data);
        this.theme = data;
        markDirty(0x2L);
    }

    @Override
    public void setItem(@Nullable ParameterView item) {
        this.item = item;
        markDirty(0x4L);
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> loading) {
        this.loading = loading;
        markDirty(0x8L);
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        markDirty(0x10L);
    }

    @Override
    public void setOptions(@Nullable ClientScriptAffectedInputViewHolder options) {
        this.options = options;
    }

    /**
     * Sets the bit under the lock and requests the rebind outside it, so several setter calls
     * before the pass merge into one executeBindings.
     */
    private void markDirty(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the theme LiveData, is observed. Returning true asks the framework to
        // schedule a rebind with the theme bit set.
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
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter running during the pass
            // marks a new rebind and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Input row = input;
        // Each mask pairs one variable's bit with 0x20. For example, flags 0x4 passes only the
        // 0x24 test, so only the handler is handed to the includes. With a null input the row's
        // own views keep their old values.
        if ((flags & 0x21L) != 0L && row != null) {
            subtitleText.setText(row.getDisplayLabel());
            String description = row.getDescription();
            titleText.setText(description);
            // A null or empty description removes the view from the layout.
            titleText.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
            getRoot().setEnabled(!row.getReadOnly());
            captionText.setHint(row.getPlaceholder());
        }
        if ((flags & 0x21L) != 0L) {
            header.setParameter(row);
            footer.setInput(row);
        }
        if ((flags & 0x24L) != 0L) {
            header.setListener(item);
            footer.setValue(item);
        }
        if ((flags & 0x28L) != 0L) {
            header.setEnabledLiveData(loading);
            footer.setEnabled(loading);
        }
        if ((flags & 0x30L) != 0L) {
            header.setEnabled(flag);
        }
        if ((flags & 0x22L) != 0L) {
            header.setViewModelLiveData(theme);
            footer.setStatus(theme);
            // Colours come from the LiveData's current value; while it has none, the text colours
            // stay as they were.
            ThemeColors colors = theme == null ? null : theme.getValue();
            if (colors != null) {
                subtitleText.setTextColor(colors.getLabelTextColor());
                titleText.setTextColor(colors.getLabelTextColor());
                captionText.setTextColor(colors.getValueTextColor());
            }
        }
        // Runs the includes' pending bindings now, after their variables were set above.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
}
