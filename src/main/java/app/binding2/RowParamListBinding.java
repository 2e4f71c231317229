/*
 * Binds a parameter row. A LiveData of ThemeColors supplies the tints, the background and the text
 * colors. A Param supplies the mandatory and loading state, the title, the placeholder and the
 * current value text. Bits 0x1 (theme), 0x2 (param) and 0x4 (full rebind) come from the setters
 * and invalidateAll. executeBindings then adds higher bits (0x8 to 0x1000) to its local copy to
 * record which branch each derived value took, and later steps test those bits. The LiveData is
 * observed as local field 0, so a new value re-enters through onFieldChange.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.BindingAdapters;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

public class RowParamListBinding extends BaseParamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowParamListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per bound view. Because sViewsWithIds is null, every slot is a view
        // that the superclass receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowParamListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.backgroundView.setTag(null);
        this.iconView.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.contentView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setScoreData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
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
    public void setScoreData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ScoreData) {
        // The observer moves from the previous LiveData to the new one, or is dropped for null, so
        // only the current object can mark bit 0x1.
        updateLiveDataRegistration(0, ScoreData);
        this.mScoreData = ScoreData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param Param) {
        // The Param is not observed: a change to its loading or value state shows only after
        // setParam or invalidateAll runs again.
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> ScoreData, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole LiveData value changed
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a change that arrives mid-bind sets
            // new bits and causes another pass.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> scoreData = mScoreData;
        Param param = mParam;
        boolean titleVisible = false;
        ThemeColors scoreDataGetValue;
        int scoreDataGetValueThemeColorLowerAltV;
        int scoreDataGetValueThemeColorLowerAltN;
        int scoreDataGetValueThemeColorV;
        int scoreDataGetValueNegativeButtonTextColor;
        // Mask 0x5 is the theme bit plus the full-rebind bit; a null LiveData or a null value
        // leaves all four colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (scoreData != null) {
                // read scoreData.getValue()
                scoreDataGetValue = scoreData.getValue();
            } else {
                scoreDataGetValue = null;
            }
            if (scoreDataGetValue != null) {
                scoreDataGetValueThemeColorLowerAltV = scoreDataGetValue.getThemeColorLowerAltV();
                scoreDataGetValueThemeColorLowerAltN = scoreDataGetValue.getThemeColorLowerAltN();
                scoreDataGetValueThemeColorV = scoreDataGetValue.getThemeColorV();
                scoreDataGetValueNegativeButtonTextColor = scoreDataGetValue.getNegativeButtonTextColor();
            } else {
                scoreDataGetValueThemeColorLowerAltV = 0;
                scoreDataGetValueThemeColorLowerAltN = 0;
                scoreDataGetValueThemeColorV = 0;
                scoreDataGetValueNegativeButtonTextColor = 0;
            }
        } else {
            scoreDataGetValueThemeColorLowerAltV = 0;
            scoreDataGetValueThemeColorLowerAltN = 0;
            scoreDataGetValueThemeColorV = 0;
            scoreDataGetValueNegativeButtonTextColor = 0;
            scoreDataGetValue = null;
        }
        Visualization visualization;
        String visualizationTitle;
        boolean hasValue;
        boolean paramNotEmpty;
        float contentAlpha;
        boolean paramIsMandatory;
        String paramValueText;
        boolean paramIsLoading;
        ParamFieldModel paramField;
        // 0x7 covers any input change. The param-derived values are recomputed only under 0x6, but
        // param.isEmpty is read for a theme change as well, because the hint color depends on both
        // inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            long paramFlags = dirtyFlags & 0x6L;
            if (paramFlags != 0) {
                ParamValue paramValue;
                if (param != null) {
                    paramIsMandatory = param.isMandatory();
                    paramIsLoading = param.isLoading();
                    paramField = param.getParamField();
                    paramValue = param.getParamValue();
                } else {
                    paramIsMandatory = false;
                    paramIsLoading = false;
                    paramField = null;
                    paramValue = null;
                }
                if (paramFlags != 0) {
                    // Records the loading branch in bit 0x40 and the not-loading branch in 0x20 on
                    // the local copy.
                    dirtyFlags |= paramIsLoading ? 0x40L : 0x20L;
                }
                // dim the content while the parameter is loading
                contentAlpha = paramIsLoading ? 0.5F : 1.0F;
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
                visualizationTitle = visualization != null ? visualization.getTitle() : null;
                // TextUtils.isEmpty is true for both null and "", so a missing ParamValue and an
                // empty string both count as having no value.
                boolean valueEmpty = TextUtils.isEmpty(paramValueText);
                hasValue = !valueEmpty;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (!valueEmpty) {
                        // A non-empty value sets 0x1000 and 0x100. An empty value sets 0x800 and
                        // 0x80, and 0x80 later triggers the placeholder lookup and the title
                        // fallback.
                        dirtyFlags |= 0x1100L;
                    } else {
                        dirtyFlags |= 0x880L;
                    }
                }
            } else {
                // Reached on a theme-only change: the param values reset to defaults but are not
                // applied, because paramDirtyFlags is then 0.
                paramIsLoading = false;
                hasValue = false;
                contentAlpha = 0.0F;
                paramField = null;
                paramValueText = null;
                visualization = null;
                visualizationTitle = null;
                paramIsMandatory = false;
            }
            boolean paramEmpty;
            if (param != null) {
                paramEmpty = param.isEmpty();
            } else {
                paramEmpty = false;
            }
            paramNotEmpty = !paramEmpty;
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 means the param has content, so the hint uses the dialog title color; 0x8
                // means it is empty, so the hint uses getThemeColorLowerAltC.
                if (!paramEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            contentAlpha = 0.0F;
            paramIsMandatory = false;
            paramIsLoading = false;
            hasValue = false;
            paramNotEmpty = false;
            paramField = null;
            paramValueText = null;
            visualization = null;
            visualizationTitle = null;
        }
        int hintColor;
        int emptyHintColor;
        // The LiveData value is read again here because the theme block is skipped when only 0x2
        // is set. For example, after setParam alone (flags 0x2), scoreDataGetValue would still be
        // null without this read.
        if ((dirtyFlags & 0x18L) != 0) {
            if (scoreData != null) {
                scoreDataGetValue = scoreData.getValue();
            }
            hintColor = (dirtyFlags & 0x10L) != 0 && scoreDataGetValue != null ? scoreDataGetValue.getDialogTitleColor() : 0;
            emptyHintColor = (dirtyFlags & 0x8L) != 0 && scoreDataGetValue != null ? scoreDataGetValue.getThemeColorLowerAltC() : 0;
        } else {
            hintColor = 0;
            emptyHintColor = 0;
        }
        String placeholder;
        boolean hasPlaceholder;
        // Runs only when the value was empty (0x80 or 0x800), so a row that shows a value never
        // looks up its placeholder.
        if ((dirtyFlags & 0x880L) != 0) {
            if (param != null) {
                paramField = param.getParamField();
            }
            if (paramField != null) {
                visualization = paramField.getVisualization();
            }
            if (visualization != null) {
                placeholder = visualization.getPlaceholder();
            } else {
                placeholder = null;
            }
            boolean placeholderEmpty = TextUtils.isEmpty(placeholder);
            hasPlaceholder = !placeholderEmpty;
            // 0x400 means a placeholder exists, and 0x200 means none exists; 0x200 later selects
            // the title read below.
            if ((dirtyFlags & 0x80L) != 0) {
                if (!placeholderEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasPlaceholder = false;
            placeholder = null;
        }
        long themeOrParamFlags = dirtyFlags & 0x7L;
        if (themeOrParamFlags != 0) {
            // For an empty param the empty-hint color replaces the normal one. With no input bit
            // set, the color is 0 and is not applied.
            if (!paramNotEmpty) {
                hintColor = emptyHintColor;
            }
        } else {
            hintColor = 0;
        }
        long paramDirtyFlags = dirtyFlags & 0x6L;
        if (paramDirtyFlags != 0) {
            // The title is shown when there is a value or a placeholder. For example, an empty
            // value with a blank placeholder gives false.
            titleVisible = hasValue ? true : hasPlaceholder;
        }
        String titleText = (dirtyFlags & 0x200L) != 0 && visualization != null ? visualization.getTitle() : visualizationTitle;
        if ((dirtyFlags & 0x80L) != 0) {
            // A blank placeholder falls back to the title, so an empty row still shows a hint.
            // Example: value empty, placeholder empty, title "Site" gives placeholder "Site".
            if (!hasPlaceholder) {
                placeholder = titleText;
            }
        } else {
            placeholder = null;
        }
        // show the value if there is one, otherwise the placeholder (or title)
        String hintText = paramDirtyFlags != 0 ? !hasValue ? placeholder : paramValueText : null;
        // Theme colors are applied only on a theme change or a full rebind; a null theme pushes 0
        // to every color.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(scoreDataGetValueThemeColorLowerAltV));
            BindingAdapters.setTint(this.iconView, scoreDataGetValueThemeColorV);
            BindingAdapters.setTint(this.mandatoryIcon, scoreDataGetValueThemeColorLowerAltN);
            this.titleView.setTextColor(scoreDataGetValueNegativeButtonTextColor);
        }
        // All the param-driven view state (visibility, text, progress and alpha) is applied
        // together, so it stays consistent for one Param.
        if (paramDirtyFlags != 0) {

            BindingAdapters.setVisible(this.mandatoryIcon, paramIsMandatory);
            BindingAdapters.setVisible(this.titleView, titleVisible);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            BindingAdapters.setVisible(this.progressBar, paramIsLoading);
            TextViewBindingAdapter.setText(this.hintView, hintText);
            // View.setAlpha requires API level 11, so older platforms keep the default alpha.
            if(getBuildSdkInt() >= 11) {
                this.contentView.setAlpha(contentAlpha);
            }
        }
        // The hint color depends on both the theme and param.isEmpty, so it is applied when either
        // input changes.
        if (themeOrParamFlags != 0) {

            this.hintView.setTextColor(hintColor);
        }
    }
    // bit 0: scoreData, bit 1: param, bit 2: full rebind; higher bits pick branches inside executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
