/*
 * Tracks which values changed in a bit mask guarded by a lock. Setters OR in their bit and call
 * requestRebind, and executeBindings takes and clears the mask, then redraws only the parts whose
 * bits are set. The colours LiveData is registered as local field 0, so once it is observed (with
 * a lifecycle owner set) its new values mark the colours dirty without a setter call.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.OfflineModeManager;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * The row of a form's custom-map input (layout custom_map_modal_opener, views tagged binding_1 to
 * binding_5): the input's label over its value (which the view holder sets), a map icon and a
 * chevron; a tap hands the input to the form's handler ({@link ParameterView#showInputElement}),
 * which opens the map. Dirty bits: 0x1 input, 0x2 theme colours, 0x4 handler, 0x8 offline state,
 * 0x10 full rebind.
 */
public class ParameterInputBinding6Impl extends ParameterInputBinding6 {
    private long dirtyFlags;

    public ParameterInputBinding6Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ParameterInputBinding6Impl(@Nullable Object bindingComponent, @NonNull View root, @NonNull Object[] views) {
        super(bindingComponent, root, 1, (ConstraintLayout) views[0], (View) views[5], (AppCompatImageView) views[1],
                (AppCompatImageView) views[4], (TextView) views[2], (TextView) views[3]);
        // Clears the tags on views 1 to 5, which mapBindings used to find them; the root's tag is
        // cleared separately below.
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
        this.root.setTag(null);
        // The listener reads the handler and the input at tap time, so neither needs a rebind to
        // take effect; a read-only input, or a null handler or input, makes the tap do nothing.
        this.root.setOnClickListener(v -> {
            if (theme != null && input != null && !input.getReadOnly()) {
                theme.showInputElement(input);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x10 alone matches both masks in executeBindings, so both
            // branches run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the value's type, not on variableId; a colours LiveData is refused here.
        if (variable instanceof Input) {
            setInput((Input) variable);
            return true;
        }
        if (variable instanceof ParameterView) {
            setTheme((ParameterView) variable);
            return true;
        }
        if (variable instanceof OfflineModeManager) {
            setOptions((OfflineModeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTheme(@Nullable ParameterView theme) {
        this.theme = theme;
        markDirty(0x4L);
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.input = input;
        markDirty(0x1L);
    }

    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> statusData) {
        // Registers the new LiveData as local field 0, replacing any previous one, so that its
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, statusData);
        this.statusData = statusData;
        markDirty(0x2L);
    }

    @Override
    public void setOptions(@Nullable OfflineModeManager options) {
        this.options = options;
        markDirty(0x8L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // The mask is read and cleared together under the lock, so a bit that a setter sets
            // after this point survives for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 0x11 means input or full rebind: a colour change alone (0x2 & 0x11 = 0) skips the
        // label, but invalidateAll (0x10) does not. A null input leaves the label, the enabled
        // state and the icon as they were.
        if ((flags & 0x11L) != 0L && input != null) {
            titleText.setText(input.getDisplayLabel());
            root.setEnabled(!input.getReadOnly());
            rightIcon.setVisibility(input.getReadOnly() ? View.GONE : View.VISIBLE);
        }
        // Mask 0x12 means colours or full rebind; while the LiveData holds no value, the views
        // keep their colours until a new value comes in through onFieldChange.
        ThemeColors colors = statusData == null ? null : statusData.getValue();
        if ((flags & 0x12L) != 0L && colors != null) {
            titleText.setTextColor(colors.getLabelTextColor());
            descriptionText.setTextColor(colors.getValueTextColor());
            divider.setBackgroundColor(colors.getDividerColor());
        }
    }
}
