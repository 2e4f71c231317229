/*
 * Renders one text-style report parameter row from two inputs: a Param holding its field, value
 * and flags, and a LiveData of ThemeColors. The setters and the LiveData observer only set dirty
 * bits (0x1 colors, 0x2 param, 0x4 everything) and request a rebind. executeBindings then adds
 * bits derived from the data (param empty or not, value text empty or not) and uses them to choose
 * which values to read. Theme colors go to the label background, the icon tints and the subtitle.
 * The param drives the title, the label size, the mandatory icon, the progress bar, and the value
 * or placeholder text with its color.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

public class RowParamTextBinding extends ParamBindingBase2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // valueContainer has no bound expression and is found by id into slot 7 of the 8-slot
        // bindings array.
        sViewsWithIds.put(ViewIds.valueContainer, 7);
    }

    public RowParamTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowParamTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.labelText.setTag(null);
        this.iconView.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in every mask below (0x5, 0x6, 0x7), so the first pass after
                // construction reads both inputs.
                mDirtyFlags = 0x4L;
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
        // Id 189 goes to setLiveValue and 138 to setParam. Any other id returns false.
        if (189 == variableId) {
            setLiveValue((LiveData<ThemeColors>) variable);
        }
        else if (138 == variableId) {
            setParam((com.zennetec.mobilesky.ui.params.Param) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(com.zennetec.mobilesky.ui.params.Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setLiveValue(LiveData<ThemeColors> LiveValue) {
        // Registering in local slot 0 moves the observer from the previous LiveData to this one,
        // so later value changes arrive at onFieldChange case 0.
        updateLiveDataRegistration(0, LiveValue);
        this.mLiveValue = LiveValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    private boolean onValueChanged(LiveData<ThemeColors> ValueLiveData, int fieldId) {
        switch (fieldId) {
            // A new value in the observed LiveData sets the same color bit 0x1 that setLiveValue
            // sets, so the theme colors are reread on the next pass.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> liveValue = mLiveValue;
        Param param = mParam;
        java.lang.String valueOrPlaceholder = null;
        boolean valueTextVisible = false;
        ThemeColors value;
        int valueGetLabelBackground;
        int valueGetMandatoryColor;
        int valueGetIconColor;
        int valueGetTextSecondary;
        // The labeled block lets a non-null theme break out with its four colors. Every other path
        // falls through to set them all to 0, for example a null LiveData or a LiveData that holds
        // null.
        readColors: {
            if ((dirtyFlags & 0x5L) != 0L) {
                if (liveValue != null) {
                    // read liveValue.getValue()
                    value = liveValue.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    valueGetLabelBackground = value.getLabelBackground();
                    valueGetMandatoryColor = value.getMandatoryColor();
                    valueGetIconColor = value.getIconColor();
                    valueGetTextSecondary = value.getTextSecondary();
                    break readColors;
                }
            } else {
                // When only the param changed, value starts null here and is reread further down
                // once the param-empty bits are known.
                value = null;
            }
            valueGetLabelBackground = 0;
            valueGetMandatoryColor = 0;
            valueGetIconColor = 0;
            valueGetTextSecondary = 0;
        }
        Visualization visualization;
        java.lang.String paramValueText;
        boolean paramValueEmpty;
        boolean hasParamValue;
        boolean paramNotEmpty;
        boolean mandatory;
        boolean loading;
        java.lang.String title;
        // The param block runs whenever anything is dirty. Its field reads happen only for 0x2 or
        // 0x4, though, so when only 0x1 is set, title and text stay null and only isEmpty is read
        // to pick the value color.
        if ((dirtyFlags & 0x7L) != 0L) {
            long paramFlags = dirtyFlags & 0x6L;
            if (paramFlags != 0L) {
                ParamFieldModel paramField;
                ParamValue paramValue;
                if (param != null) {
                    mandatory = param.isMandatory();
                    loading = param.isLoading();
                    paramField = param.getParamField();
                    paramValue = param.getParamValue();
                } else {
                    paramField = null;
                    paramValue = null;
                    mandatory = false;
                    loading = false;
                }
                if (paramField != null) {
                    visualization = paramField.getVisualization();
                } else {
                    visualization = null;
                }
                if (paramValue != null) {
                    paramValueText = paramValue.toString();
                } else {
                    paramValueText = null;
                }
                title = visualization != null ? visualization.getTitle() : null;
                // The text shown is paramValue.toString(). TextUtils.isEmpty treats both null and
                // "" as empty.
                paramValueEmpty = TextUtils.isEmpty(paramValueText);
                if (paramFlags != 0L) {
                    // 0x1000 marks an empty value text, and the placeholder read below tests for
                    // it.
                    dirtyFlags |= paramValueEmpty ? 0x1000L : 0x800L;
                }
                hasParamValue = !paramValueEmpty;
                if ((dirtyFlags & 0x6L) != 0L) {
                    // An empty value adds 0x280, whose 0x80 part lets the placeholder decide
                    // visibility below. A present value adds 0x500, which the placeholder checks
                    // ignore.
                    dirtyFlags |= !paramValueEmpty ? 0x500L : 0x280L;
                }
            } else {
                visualization = null;
                paramValueText = null;
                title = null;
                hasParamValue = false;
                mandatory = false;
                loading = false;
                paramValueEmpty = false;
            }
            boolean paramIsEmpty;
            if (param != null) {
                paramIsEmpty = param.isEmpty();
            } else {
                paramIsEmpty = false;
            }
            paramNotEmpty = !paramIsEmpty;
            if ((dirtyFlags & 0x7L) != 0L) {
                // A param that is not empty gets 0x10 (secondary text color) and an empty one gets
                // 0x8 (primary action color). A null param counts as not empty.
                if (!paramIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            title = null;
            visualization = null;
            paramValueText = null;
            loading = false;
            mandatory = false;
            hasParamValue = false;
            paramValueEmpty = false;
            paramNotEmpty = false;
        }
        int valueTextColor;
        if ((dirtyFlags & 0x18L) != 0L) {
            // The LiveData is read again here because value is null when only the param changed.
            // This keeps the chosen value color in step with the current theme.
            if (liveValue != null) {
                value = liveValue.getValue();
            }
            if ((dirtyFlags & 0x10L) != 0L && value != null) {
                valueGetTextSecondary = value.getTextSecondary();
            }
            if ((dirtyFlags & 0x8L) != 0L && value != null) {
                valueTextColor = value.getTextPrimaryAction();
            } else {
                valueTextColor = 0;
            }
        } else {
            valueTextColor = 0;
        }
        java.lang.String placeholder;
        boolean placeholderEmpty;
        boolean placeholderVisible;
        // The placeholder is read only for an empty value (0x1000 or 0x280 present). When a value
        // is present, placeholder stays null and is never shown.
        if ((dirtyFlags & 0x1280L) != 0L) {
            if (visualization != null) {
                // read Visualization.getPlaceholder()
                placeholder = visualization.getPlaceholder();
            } else {
                placeholder = null;
            }
            if ((dirtyFlags & 0x1080L) != 0L) {
                placeholderEmpty = TextUtils.isEmpty(placeholder);
                // On the empty-value path, the value view is shown only if the placeholder is
                // non-empty.
                placeholderVisible = (dirtyFlags & 0x80L) != 0L ? !placeholderEmpty : false;
            } else {
                placeholderEmpty = false;
                placeholderVisible = false;
            }
        } else {
            placeholder = null;
            placeholderEmpty = false;
            placeholderVisible = false;
        }
        // a non-empty param uses the secondary text color for its value
        if ((dirtyFlags & 0x7L) != 0L) {
            // Otherwise the color stays textPrimaryAction from the 0x8 path. For example, with a
            // theme set and param.isEmpty() true, the value text is drawn in the primary action
            // color.
            if (paramNotEmpty) {
                valueTextColor = valueGetTextSecondary;
            }
        } else {
            valueTextColor = 0;
        }
        long labelFlags = dirtyFlags & 0x6L;
        float labelTextSize;
        if (labelFlags != 0L) {
            if (hasParamValue) {
                // A present value forces the value view visible whatever the placeholder is. For
                // example, value "A" shows "A"; value "" with placeholder "Select" shows "Select";
                // when both are empty the view is hidden and the label switches to its empty size.
                placeholderVisible = true;
            }
            valueOrPlaceholder = hasParamValue ? paramValueText : placeholder;
            // neither a value nor a placeholder is shown
            boolean labelOnly = false;
            if (paramValueEmpty) {
                labelOnly = placeholderEmpty;
            }
            if (labelFlags != 0L) {
                dirtyFlags |= labelOnly ? 0x40L : 0x20L;
            }
            // getDimension returns pixels, read through subtitleText's resources. labelOnly picks
            // paramLabelTextSizeEmpty over paramLabelTextSize.
            labelTextSize = this.subtitleText.getResources().getDimension(labelOnly ? R.dimen.paramLabelTextSizeEmpty : R.dimen.paramLabelTextSize);
            valueTextVisible = placeholderVisible;
        } else {
            labelTextSize = 0.0F;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // The label background color is wrapped in a drawable. It, the two tints and the
            // subtitle color all come from the same theme read, and are 0 when there is no theme.
            ViewBindingAdapter.setBackground(this.labelText, Converters.convertColorToDrawable(valueGetLabelBackground));
            ViewBindingHelper.setTint(this.iconView, valueGetIconColor);
            ViewBindingHelper.setTint(this.mandatoryIcon, valueGetMandatoryColor);
            this.subtitleText.setTextColor(valueGetTextSecondary);
        }
        // Param-derived views change only when the param or everything is dirty, so a theme change
        // alone leaves the title, text, sizes and visibilities as they were.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingHelper.setVisible(this.mandatoryIcon, mandatory);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            TextViewBindingAdapter.setTextSize(this.subtitleText, labelTextSize);
            ViewBindingHelper.setVisible(this.progressBar, loading);
            ViewBindingHelper.setVisible(this.valueText, valueTextVisible);
            TextViewBindingAdapter.setText(this.valueText, valueOrPlaceholder);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // The value color depends on both the theme and the param, so it is set on any dirty
            // bit.
            this.valueText.setTextColor(valueTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
