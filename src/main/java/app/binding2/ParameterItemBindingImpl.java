/*
 * Binds one row of a multi-select list to its theme colours. The constructor takes the views found
 * by mapBindings, clears their tags and queues a full bind. setParameterState stores the colours
 * and sets a dirty bit. executeBindings later reads and clears the dirty bits under the object's
 * lock and recolours the title text. Two bits are used, 0x1 for the theme variable and 0x2 for a
 * full invalidation, and executeBindings acts when either one is set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A row of a multi-select reference list (layout parameter_item, the row itself the root, views
 * tagged binding_1 to binding_4): the row's check box (selectCheckBox) beside the record's card
 * (iconFrame, filled by ReferenceListAdapter), and the text a restricted record shows instead
 * (titleView). parameterState (the theme colours) colours that text.
 */
public class ParameterItemBindingImpl extends ParameterItemBinding {
    /**
     * Bit 0x1 marks a new parameterState and bit 0x2 a full invalidation; every read and write
     * here holds the object's lock.
     */
    private long dirtyFlags;

    public ParameterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root plus the 4 tagged views, 5 slots in all; the two nulls
        // mean no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ParameterItemBindingImpl(@Nullable Object bindingComponent, @NonNull View root, @NonNull Object[] views) {
        // Slot 0 is the root row and slots 1 to 4 are the tagged views; the 0 passed up means no
        // observable fields are tracked, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0, (AppCompatCheckBox) views[2], (ConstraintLayout) views[0], (TextView) views[4],
                (LinearLayout) views[1], (FrameLayout) views[3]);
        // The binding_N tags were only needed to locate the views; clearing them leaves each
        // view's tag free for other use.
        for (Object view : views) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setRootTag(root);
        // Queues the first bind, which finds bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x2 alone already passes the 0x3 test in
            // executeBindings, whatever bits were set before.
            dirtyFlags = 0x2L;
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
        // variableId is ignored: any ThemeColors becomes parameterState, while anything else, null
        // included, is refused with false.
        if (variable instanceof ThemeColors) {
            setParameterState((ThemeColors) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParameterState(@Nullable ThemeColors itemStyle) {
        this.parameterState = itemStyle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The 0x3 mask covers both bits. For example, flags is 0x2 after the constructor and 0x3
        // after setParameterState, and both pass the test; with a null parameterState the text
        // keeps its previous colour.
        if ((flags & 0x3L) != 0L && parameterState != null) {
            titleView.setTextColor(parameterState.getLabelTextColor());
        }
    }
}
