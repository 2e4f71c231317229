/*
 * Colors an environment edit row from a ThemeColors value held in LiveData. setStateLiveData
 * registers the LiveData in observer slot 0 and marks bit 0x1, and later value changes come back
 * through onThemeChanged and set the same bit. executeBindings then reads the current theme and
 * writes the title, subtitle and input colors, passing the theme to ViewBindingHelper for the edit
 * field.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.ui.util.ViewBindingHelper;
import app.model.ThemeColors;

public class EnvironmentEditItemBinding extends DialogRenameInstanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEX_MAP;
    static {
        VIEW_INDEX_MAP = null;
    }
    /**
     * The ConstraintLayout is not a superclass parameter, so this class keeps its own reference to
     * it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // number of observed LiveData fields
    private static final int LOCAL_FIELD_COUNT = 1;
    private long dirtyFlags = -1;
    public EnvironmentEditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four entries: the ConstraintLayout at 0 and the three superclass
        // views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_INDEX_MAP));
    }
    private EnvironmentEditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT
        , (EditText) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]);
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests 0x5, the theme bit plus this
                // one.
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
        // Both known ids go to their typed setters; an unknown id returns false.
        if (189 == variableId) {
            setStateLiveData((LiveData<ThemeColors>) variable);
        }
        else if (46 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnvironment(@Nullable EnvironmentModel Environment) {
        this.mEnvironment = Environment;
    }
    @Override
    public void setStateLiveData(@Nullable LiveData<ThemeColors> StateLiveData) {
        // The LiveData is registered before the field is stored, so slot 0 stops following the
        // previous LiveData and starts on the new one; null clears the slot.
        updateLiveDataRegistration(0, StateLiveData);
        this.mStateLiveData = StateLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(LiveData<ThemeColors> Theme, int fieldId) {
        // A value change sets the same 0x1 bit as replacing the LiveData, so both paths end in the
        // same repaint.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> stateLiveData = mStateLiveData;
        int dialogTitleColor = 0;
        ThemeColors stateLiveDataValue = null;
        int inputTintColor = 0;
        int negativeButtonTextColor = 0;

        // A null LiveData or a null current value leaves all three colors at 0, and those zeros
        // are still applied below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (stateLiveData != null) {
                    stateLiveDataValue = stateLiveData.getValue();
                }
                if (stateLiveDataValue != null) {
                    negativeButtonTextColor = stateLiveDataValue.getNegativeButtonTextColor();
                    inputTintColor = stateLiveDataValue.getInputTintColor();
                    dialogTitleColor = stateLiveDataValue.getDialogTitleColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setBackgroundTintList exists from API 21 on; older devices keep the input's existing
            // background tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.editText.setBackgroundTintList(Converters.convertColorToColorStateList(inputTintColor));
            }
            this.editText.setTextColor(dialogTitleColor);
            // The helper receives the same theme object the colors were read from, which may be
            // null.
            ViewBindingHelper.applyEditTextTheme(this.editText, stateLiveDataValue);
            this.titleText.setTextColor(negativeButtonTextColor);
            this.subtitleText.setTextColor(dialogTitleColor);
        }
    }
}
