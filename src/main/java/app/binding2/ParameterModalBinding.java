/*
 * Binds a modal that edits one report parameter to its views and pushes values into an included
 * toolbar binding. Each setter and each observed LiveData change sets a bit in mDirtyFlags;
 * executeBindings later takes and clears those bits under a lock, then updates only the views
 * whose mask matches. Theme colors come from the observed LiveData, the hint's enabled state and
 * alpha come from the Input's own read-only value, and the hint, read-only flag and theme LiveData
 * are passed on to the included binding. The included binding's pending work runs at the end of
 * each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class ParameterModalBinding extends ParameterModalBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six slots in the bindings array; the view in slot 0 (the root) contains one include,
        // whose binding is placed in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_parameter_modal"},
                new int[]{5},
                new int[]{LayoutIds.toolbar_parameter_modal});
        // With no id map, every view is located only through its binding tag.
        viewIds = null;
    }

    @NonNull
    private final ScrollView mboundView2;
    /**
     * Bits: 0x1 theme LiveData, 0x2 local field 1, 0x4 input, 0x8 hint, 0x10 readOnly, 0x20 full
     * invalidate. The constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ParameterModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ParameterModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields that can be observed, which is why onFieldChange
        // only handles ids 0 and 1.
        super(bindingComponent, root, 2
                , (EditText) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ParamItemBindingBase2) bindings[5]
        );
        // Clears the tags that mapBindings used to find these views.
        this.inputField.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        // The ScrollView in slot 2 is not a field of the base class, so it is kept here only so
        // its background can be themed.
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        // Routes the included binding's rebind requests through this binding, so both are rebound
        // in the same pass.
        setContainedBinding(this.paramItem);

        setRootTag(root);
        // Schedules the first pass with every mask matching.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are written from setters and change callbacks, so they are read under the same
        // lock used to clear them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it at the
        // end of each pass.
        if (paramItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x20, so this single bit forces every view to
            // be refreshed.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, since its own flags are separate from these.
        paramItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered theme LiveData; any other id returns false, and no
        // rebind is requested for it.
        switch (localFieldId) {
            case 0:
                return onDataChange((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onToolbarChange((ParamItemBindingBase2) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(ParamItemBindingBase2 Toolbar, int fieldId) {
        // Only field id 0 (the whole-object change) marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChange(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paramItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps variable ids onto the typed setters, and returns false for an id this layout does
        // not declare.
        if (189 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (60 == variableId) {
            setInput((Input) variable);
        }
        else if (193 == variableId) {
            setHint((String) variable);
        }
        else if (73 == variableId) {
            // Unboxing a null Boolean here throws NullPointerException.
            setReadOnly((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        synchronized (this) {
            // Bit 0x4 selects the read-only hint state in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setReadOnly(boolean readOnly) {
        this.mReadOnly = readOnly;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> Data) {
        // Registers the LiveData as local field 0, so later value changes arrive in onDataChange
        // and set the same 0x1 bit.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String hint) {
        this.mHint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;
        Input input = mInput;
        String hint = mHint;
        boolean readOnly = mReadOnly;
        ThemeColors dataValue = null;
        boolean hintEnabled = false;
        int dataValueHeaderColor = 0;
        int dataValueSurfaceColor = 0;
        int dataValueSurfaceTextColor = 0;
        float hintAlpha = 0f;
        int dataValueHeaderTextColor = 0;
        int dataValueTextColor = 0;
        boolean inputReadOnly = false;

        // 0x21 matches a theme change or a full invalidate.
        if ((dirtyFlags & 0x21L) != 0) {

                // read data.getValue()
                dataValue = (data != null) ? data.getValue() : null;

                // With no LiveData or no value, every color stays 0, and convertColorToDrawable(0)
                // yields a fully transparent drawable.
                if (dataValue != null) {
                    dataValueHeaderColor = dataValue.getHeaderColor();
                    dataValueSurfaceColor = dataValue.getSurfaceColor();
                    dataValueSurfaceTextColor = dataValue.getSurfaceTextColor();
                    dataValueHeaderTextColor = dataValue.getHeaderTextColor();
                    dataValueTextColor = dataValue.getTextColor();
                }
        }
        // The hint state follows input.getReadOnly(), not mReadOnly. For example, an Input with
        // read-only true gives hintEnabled false and hintAlpha 0.8, while a null Input leaves
        // inputReadOnly false, which gives enabled and alpha 1.0.
        if ((dirtyFlags & 0x24L) != 0) {

                if (input != null) {
                    // read input.getReadOnly()
                    inputReadOnly = input.getReadOnly();
                }


                if((dirtyFlags & 0x24L) != 0) {
                    if(inputReadOnly) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read !readOnly
                hintEnabled = !inputReadOnly;
                // read readOnly ? 0.8F : 1.0F
                hintAlpha = inputReadOnly ? 0.8F : 1.0F;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // View.setAlpha exists only from API 11.
            if (getBuildSdkInt() >= 11) {
                this.hintText.setAlpha(hintAlpha);
            }
            this.hintText.setEnabled(hintEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ViewBindingAdapter.setBackground(this.inputField, Converters.convertColorToDrawable(dataValueSurfaceColor));
            this.inputField.setTextColor(dataValueSurfaceTextColor);
            this.inputField.setHintTextColor(dataValueTextColor);
            // The whole ThemeColors value, null included, is also handed to the helper.
            ViewBindingHelper.applyTheme(this.inputField, dataValue);
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(dataValueHeaderColor));
            this.titleText.setTextColor(dataValueHeaderTextColor);
            ViewBindingAdapter.setBackground(this.hintText, Converters.convertColorToDrawable(dataValueSurfaceColor));
            this.hintText.setTextColor(dataValueTextColor);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(dataValueSurfaceColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dataValueSurfaceColor));
            // The child gets the LiveData itself, not its current value.
            paramItem.setThemeColors(data);
        }
        // mReadOnly is used only here, when readOnly changes (0x10) or on a full invalidate
        // (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            paramItem.setReadOnly(readOnly);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The actions flag is constant, so it is pushed only on a full invalidate.
            paramItem.setShowActions(true);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            paramItem.setHint(hint);
        }
        // This runs after all values are pushed, so the included binding binds with this pass's
        // data.
        executeBindingsOn(paramItem);
    }
}
