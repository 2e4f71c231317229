/*
 * Binds a number picker layout (two buttons, a title and a picker) to a ThemeColors model and to a
 * LiveData<Boolean> passed to setRequired. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings then snapshots the bits and repaints only the views those bits cover.
 * Bit 1 stands for the LiveData, bit 2 for the model and bit 4 for a full invalidation.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;

public class NumberPickerBinding extends ItemPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are taken from their binding tags. Index 0 is the
     * ConstraintLayout kept as mcontent, 1 is the title, 2 the picker, and 3 and 4 the buttons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mcontent;

    private long dirtyFlags = -1L;

    public NumberPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NumberPickerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Two view parameters of ItemPickerBinding receive null, so those fields hold null for
        // this layout.
        super(bindingComponent, root, 1
                , (Button) objects[3], (Button) objects[4], (NumberPicker) objects[2], null, null, (TextView) objects[1]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.numberPicker.setTag(null);
        // Kept in its own field so executeBindings can set its background.
        this.mcontent = (ConstraintLayout) objects[0];
        this.mcontent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            setState((ThemeColors) variable);
        } else if (71 == variableId) {
            setRequired((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local slot 0 is the LiveData registered by setRequired. A change to its value
                // sets bit 1, which rebinds only the picker text color.
                return onStateChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorNegativeColor = 0;
        int colorPositiveColor = 0;
        ThemeColors model = this.state;
        LiveData<Boolean> isEnabled = this.mRequired;
        int _speedColor = 0;
        int _speedColor1 = 0;
        Boolean enabled = null;

        // Mask 0x6 covers a new model or a full invalidation. After setRequired alone the bits are
        // 1, and 1 & 6 is 0, so the colors are skipped. With a null model every color stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.getDialogBackgroundColor()
                _speedColor = model.getDialogBackgroundColor();
                // read model.getStatusBarColor()
                _speedColor1 = model.getStatusBarColor();
                // read model.getPositiveButtonTextColor()
                colorPositiveColor = model.getPositiveButtonTextColor();
            }


            // Both buttons use the positive button text color.
            colorNegativeColor = colorPositiveColor;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (isEnabled != null) {
                // read isEnabled.getValue()
                enabled = isEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftButton.setTextColor(colorNegativeColor);
            this.rightButton.setTextColor(colorNegativeColor);
            ViewBindingAdapter.setBackground(this.mcontent, Converters.convertColorToDrawable(_speedColor));
            ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(_speedColor1));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit. enabled stays null when no LiveData is set or when it holds
            // no value yet.
            ThemeBindingAdapters.bindPickerTextColor(this.numberPicker, model, enabled);
        }
    }

    @Override
    public void setState(@Nullable ThemeColors Item) {
        this.state = Item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setRequired(@Nullable LiveData<Boolean> enabledData) {
        // Moves slot 0's observer to the new LiveData so that its later value changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, enabledData);
        this.mRequired = enabledData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

}
