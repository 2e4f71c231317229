/*
 * Binds a four-view button row to one LiveData of ThemeColors, so the button text, label text,
 * icon tint and container theme follow that LiveData. Changes are recorded as bits in mDirtyFlags:
 * setActionState and the LiveData observer (local field 0, through onFieldChange) set 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock, then recolors
 * all four views if either bit is set. Setters and observers only mark bits and request a rebind;
 * the views change later, in executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ButtonItemBinding extends ActionButtonBinding4 {

    /**
     * There are no included layouts and no id-only views, so mapBindings receives nulls and fills
     * only the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction;
     * invalidateAll in the constructor then narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout container;

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four is the slot count: bindings[0] is the root container, 1 the icon, 2 the label and 3
        // the button, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, is the one setActionState registers.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        // mapBindings uses these view tags only to locate the views, so they are cleared once the
        // views are held.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true, and so asks for a rebind, only for fieldId 0; any other fieldId leaves the
     * flags untouched.
     */
    private boolean onChangeButtonItemViewModelActionState(LiveData<ThemeColors> buttonItemViewModelActionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a bit set by another thread after this point is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> actionState = this.actionState;
        int textColor = 0;
        ThemeColors actionStateThemeColors = null;
        int buttonIconTint;
        // 0x3 covers both the LiveData bit and the full-invalidate bit. A null LiveData or null
        // value leaves both colors at 0 and passes null to applyTheme.
        if ((dirtyFlags & 0x3L) != 0) {
            if (actionState != null) {
                actionStateThemeColors = actionState.getValue();
            }
            if (actionStateThemeColors != null) {
                textColor = actionStateThemeColors.getTextColor();
                buttonIconTint = actionStateThemeColors.getButtonIconTint();
            } else {
                buttonIconTint = 0;
            }
        } else {
            buttonIconTint = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setTextColor(textColor);
            ViewBindingHelper.setTint(this.iconView, buttonIconTint);
            this.labelText.setTextColor(textColor);
            ViewBindingHelper.applyTheme(this.container, actionStateThemeColors);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonItemViewModelActionState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but 0x2 alone still passes the 0x3
                // test, so nothing is skipped.
                mDirtyFlags = 0x2L;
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
    public void setActionState(LiveData<ThemeColors> NavViewModel) {
        // Moves the slot-0 observer to the new LiveData, so its later emissions arrive through
        // onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, NavViewModel);
        this.actionState = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 189 is the variable id that setVariable also matches for this setter.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false, meaning this layout has no such variable.
        if (189 == variableId) {
            setActionState((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

}
