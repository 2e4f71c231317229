/*
 * Binds a switch parameter row: a theme LiveData, an enabled LiveData and a Param supply the row
 * background, required icon, title, hint and switch state. Both LiveData are observed through
 * local fields 0 and 1, while the Param is a plain object that triggers a rebind only when it is
 * set. Setters and callbacks set dirty bits (0x1 theme, 0x2 enabled, 0x4 param, 0x8 full
 * invalidation) and request a rebind. executeBindings snapshots the bits and recomputes only the
 * affected groups. The title is derived through extra branch bits from 0x10 to 0x200, so each
 * nested value is read only when the previous test allows it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ParamSwitchBinding extends ParamSwitchBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ParamSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id map, mapBindings only collects the five tagged views into
        // slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParamSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData handled in onFieldChange; the Param has no
        // slot.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.background.setTag(null);
        this.requiredIcon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies every input mask in executeBindings (0x9, 0xb and 0xc), so a full
                // pass rebinds all views.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 189, 138 and 71 select theme colors, param and enabled; any other id returns false.
        if (189 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (138 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else if (71 == variableId) {
            setEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(androidx.lifecycle.LiveData<ThemeColors> ThemeColors) {
        // Registered as local field 0, so later theme values come back through onFieldChange case
        // 0.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setParam(com.zennetec.mobilesky.ui.params.Param Param) {
        // Not observed: changes inside the Param show only after setParam is called again or the
        // binding is invalidated.
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled) {
        // Registered as local field 1, so each new enabled value comes back through
        // onChangeEnabled and sets 0x2.
        updateLiveDataRegistration(1, Enabled);
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColors(androidx.lifecycle.LiveData<ThemeColors> ThemeColors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass mark
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> themeColorsThemeColors = this.themeColors;
        com.zennetec.mobilesky.ui.params.Param param = this.mParam;
        ThemeColors colorsValue = null;
        int colorsRequiredIconColor = 0;
        java.lang.Boolean enabledGetValue = null;
        int colorsNegativeButtonTextColor = 0;
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramField = null;
        boolean paramFieldIsMandatory = false;
        com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValue = null;
        com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue paramValueAsBooleanParamValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabled = this.enabled;
        int colorsRowBackgroundColor = 0;
        java.lang.String placeholder = null;
        com.zennetec.sdk.rest.models.application.report.params.field.Visualization paramFieldVisualization = null;
        boolean isTrue = false;
        boolean fieldIsNull = false;
        java.lang.String title = null;
        boolean isEmpty = false;
        boolean visualizationMissing = false;
        java.lang.String text = null;
        boolean titleHidden = false;

        // 0xb covers a theme change, an enabled change or a full invalidation, because
        // bindSwitchTheme at the end needs both the color value and the enabled value whenever
        // either changes.
        if ((dirtyFlags & 0xbL) != 0) {

                if (themeColorsThemeColors != null) {
                    // read themeColors.value
                    colorsValue = themeColorsThemeColors.getValue();
                }

                if (enabled != null) {
                    // read enabled.value
                    enabledGetValue = enabled.getValue();
                }
            // The three row colors depend only on the theme. On an enabled-only change they stay 0
            // here, and the 0x9 block that applies them below is skipped too.
            if ((dirtyFlags & 0x9L) != 0) {

                if (colorsValue != null) {
                    // read themeColors.value.rowBackgroundColor
                    colorsRowBackgroundColor = colorsValue.getRowBackgroundColor();
                    // read themeColors.value.requiredIconColor
                    colorsRequiredIconColor = colorsValue.getRequiredIconColor();
                    // read themeColors.value.negativeButtonTextColor
                    colorsNegativeButtonTextColor = colorsValue.getNegativeButtonTextColor();
                }
            }
        }
        // 0xc covers a param change or a full invalidation. A null Param leaves field and value
        // null, which below hides the title text and leaves the switch unchecked.
        if ((dirtyFlags & 0xcL) != 0) {

                if (param != null) {
                    // read param.paramField
                    paramField = param.getParamField();
                    // read param.paramValue
                    paramValue = param.getParamValue();
                }


                if (paramField != null) {
                    // read param.paramField.isMandatory()
                    paramFieldIsMandatory = paramField.isMandatory();
                    // read param.paramField.visualization
                    paramFieldVisualization = paramField.getVisualization();
                }

                // read param.paramField == null
                fieldIsNull = (paramField) == (null);
            // 0x80 marks a missing field and 0x40 a present one; only the 0x40 case runs the
            // visualization check below.
            if((dirtyFlags & 0xcL) != 0) {
                if(fieldIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // The value must be a BooleanParamValue or null; any other ParamValue type throws
                // ClassCastException at this cast.
                if (paramValue != null) {
                    // read (param.paramValue) as (com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue)
                    paramValueAsBooleanParamValue = ((com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue) (paramValue));
                }

                if (paramFieldVisualization != null) {
                    // read param.paramField.visualization.placeholder
                    placeholder = paramFieldVisualization.getPlaceholder();
                }

                if (paramValueAsBooleanParamValue != null) {
                    // read (param.paramValue as com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue).isTrue
                    isTrue = paramValueAsBooleanParamValue.isTrue();
                }
        }
        // Computed only when the field exists; a missing field decides the result on its own in
        // the next block.
        if ((dirtyFlags & 0x40L) != 0) {

                // read param.paramField.visualization == null
                visualizationMissing = (paramFieldVisualization) == (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read param.paramField == null ? true : param.paramField.visualization == null
                visualizationMissing = ((fieldIsNull) ? (true) : (visualizationMissing));
            // 0x20 marks a missing visualization and 0x10 a present one, and only 0x10 allows the
            // title to be read.
            if((dirtyFlags & 0xcL) != 0) {
                if(visualizationMissing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // TextUtils.isEmpty is true for both a null and an empty title.
        if ((dirtyFlags & 0x10L) != 0) {

                if (paramFieldVisualization != null) {
                    // read param.paramField.visualization.title
                    title = paramFieldVisualization.getTitle();
                }

                // read TextUtils.isEmpty(param.paramField.visualization.title)
                isEmpty = android.text.TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // the title stays unset when there is no visualization or its title is empty
                titleHidden = ((visualizationMissing) ? (true) : (isEmpty));
            // 0x100 marks a visible title, which is the only case that reads the title for display
            // below.
            if((dirtyFlags & 0xcL) != 0) {
                if(titleHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (paramFieldVisualization != null) {
                    // read param.paramField.visualization.title
                    title = paramFieldVisualization.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Example: a visualization titled "Notify" gives text "Notify"; an empty title or
                // no visualization gives null, which clears the title text while the placeholder
                // may still show as its hint.
                text = ((titleHidden) ? (null) : (title));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Theme-only work: the background color drawable, the icon tint and the title color; a
            // missing theme value gives color 0 to each.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsRowBackgroundColor));
            ViewBindingHelper.setTint(this.requiredIcon, colorsRequiredIconColor);
            this.titleText.setTextColor(colorsNegativeButtonTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Param-driven work: the required icon follows isMandatory and the switch follows
            // isTrue, which stays false when the value is null.
            ViewBindingHelper.setVisible(this.requiredIcon, paramFieldIsMandatory);
            this.titleText.setHint(placeholder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, isTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs on theme or enabled changes; either argument may be null when its LiveData is
            // unset or has no value yet.
            ThemeBindingAdapters.bindSwitchTheme(this.switchView, colorsValue, enabledGetValue);
        }
    }
}
