/*
 * Binds a parameter row to a LiveData of ThemeColors and a Param. The theme LiveData is observed
 * in slot 0, so a new value reaches onFieldChange and sets the theme bit, just as setTheme does;
 * setParam sets the param bit. executeBindings copies and clears the bits. When the theme bit or
 * the full-rebind bit 0x4 is set, it applies theme tints, the background and text colors. When the
 * param bit or full-rebind bit is set, it shows or hides the mandatory icon according to
 * Param.isMandatory.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ParamItemBinding3 extends ParamItemBindingBase {
    // Bits: 0x1 theme, 0x2 param, 0x4 full rebind.
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIndexes;

    static {
        sparseViewIndexes = new SparseIntArray();
        // Only the param layout is found by id, at slot 6. The root at slot 0 and slots 1 to 5 are
        // found by tag, hence the array size of 7.
        sparseViewIndexes.put(ViewIds.paramLayout, 6);
    }

    public ParamItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIndexes));
    }

    private ParamItemBinding3(DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // The 1 reserves the observed slot used for the theme LiveData. The casts follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            );

        this.container.setTag(null);
        this.hintText.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; both masks in executeBindings include 0x4.
                dirtyFlags = 0x4L;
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
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (189 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else if (138 == variableId) {
            setParam((Param) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        // Points the slot-0 observer at the new LiveData before storing it, so its later value
        // changes trigger onFieldChange.
        updateLiveDataRegistration(0, theme);

        this.theme = theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setParam(@Nullable Param param) {
        this.param = param;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and it holds the theme.
                return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<ThemeColors> LiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the theme dirty and returns true to request a rebind; other ids are
            // ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int negativeButtonTextColor = 0;
        LiveData<ThemeColors> theme = this.theme;
        int positiveButtonTextColor = 0;
        int backgroundColor = 0;
        int mandatoryColor = 0;
        Param param = this.param;
        int dialogTitleColor = 0;
        boolean paramMandatory = false;
        ThemeColors theme2 = null;

        // The flags are copied and reset under the lock, so a setter called during a pass marks a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 means theme or full rebind. A null LiveData, or one with no value yet, leaves
        // all five colors at 0.
        if((dirtyFlags & 0x5L) != 0) {
                if (theme != null) {
                    theme2 = theme.getValue();
                }
                if (theme2 != null) {
                    backgroundColor = theme2.getBackgroundColor();
                    mandatoryColor = theme2.getMandatoryColor();
                    negativeButtonTextColor = theme2.getNegativeButtonTextColor();
                    dialogTitleColor = theme2.getDialogTitleColor();
                    positiveButtonTextColor = theme2.getPositiveButtonTextColor();
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
                // A null param leaves paramMandatory false, so false is passed for the mandatory
                // icon.
                if (param != null) {
                    paramMandatory = param.isMandatory();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingHelper.bindTint(this.iconView, positiveButtonTextColor);
            ViewBindingAdapter.setBackground(this.valueText, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingHelper.bindTint(this.mandatoryIcon, mandatoryColor);
            this.labelText.setTextColor(negativeButtonTextColor);
            this.hintText.setTextColor(dialogTitleColor);
        }
        // For example, after only setParam the flags are 0x2: 0x5 fails and 0x6 passes, so only
        // the mandatory icon's visibility is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingHelper.setVisible(this.mandatoryIcon, paramMandatory);
        }
    }
}
