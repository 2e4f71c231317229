/*
 * Binds a parameter row. A LiveData of theme colors styles the icon, divider, image layout,
 * mandatory marker and both texts, while the Param supplies the mandatory flag, the placeholder
 * and the title. setState registers the LiveData as observed field 0, so a new value posted to it
 * arrives through onFieldChange and onParamDataChanged, sets bit 0x1 and leads to a rebind without
 * setState being called again. setParam marks 0x2 and invalidateAll marks 0x4. executeBindings
 * updates the color views for 0x5 and the content views for 0x6.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;

import app.model.ThemeColors;
import app.ui.util.BindingAdapters;

public class ParamBinding extends ImageParamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ParamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ParamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the parent reserves one observed-field slot, which the LiveData from
        // setState occupies at index 0.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[3]
                , (View) bindings[6]
                , (ImageParamLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.imageLayout.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onParamDataChanged(LiveData<ThemeColors> stateLive, int fieldId) {
        // Only field id 0 marks the colors as dirty, and returning true reports the change as
        // handled; any other id is reported as unhandled and triggers nothing.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> stateLive = mState;
        Param param = mParam;
        // A state change (0x1) or a full invalidate (0x4) requires the colors to be re-read.
        long stateFlags = dirtyFlags & 0x5L;
        String paramParamFieldVisualizationPlaceholder = null;
        boolean paramMandatory = false;
        ThemeColors stateLiveValue;
        int stateLiveDividerColor;
        int stateLiveMandatoryColor;
        int stateLiveLabelColor;
        int stateLiveIconColor;
        // The labelled block exits early only when a colors value exists. Every other path,
        // whether no change, a null LiveData or a LiveData that holds no value yet, falls through
        // and sets all four colors to 0.
        readColors: {
            if (stateFlags != 0) {
                if (stateLive != null) {
                    // getValue reads the current value at bind time and returns null while the
                    // LiveData has never been given a value.
                    stateLiveValue = stateLive.getValue();
                } else {
                    stateLiveValue = null;
                }
                if (stateLiveValue != null) {
                    stateLiveDividerColor = stateLiveValue.getDividerColor();
                    stateLiveMandatoryColor = stateLiveValue.getMandatoryColor();
                    stateLiveLabelColor = stateLiveValue.getLabelColor();
                    stateLiveIconColor = stateLiveValue.getIconColor();
                    break readColors;
                }
            } else {
                stateLiveValue = null;
            }
            stateLiveDividerColor = 0;
            stateLiveMandatoryColor = 0;
            stateLiveLabelColor = 0;
            stateLiveIconColor = 0;
        }

        long paramFlags = dirtyFlags & 0x6L;
        boolean paramParamFieldVisualizationHasPlaceholder;
        String paramParamFieldVisualizationTitle;
        // Chain of param, field and visualization: any null link leaves the title and placeholder
        // null and hasPlaceholder false, and a null param counts as not mandatory.
        if (paramFlags != 0) {
            ParamFieldModel paramParamField;
            if (param != null) {
                paramParamField = param.getParamField();
                paramMandatory = param.isMandatory();
            } else {
                paramParamField = null;
                paramMandatory = false;
            }
            Visualization paramParamFieldVisualization;
            if (paramParamField != null) {
                paramParamFieldVisualization = paramParamField.getVisualization();
            } else {
                paramParamFieldVisualization = null;
            }
            if (paramParamFieldVisualization != null) {
                paramParamFieldVisualizationTitle = paramParamFieldVisualization.getTitle();
                paramParamFieldVisualizationPlaceholder = paramParamFieldVisualization.getPlaceholder();
                paramParamFieldVisualizationHasPlaceholder = paramParamFieldVisualization.hasPlaceholder();
            } else {
                paramParamFieldVisualizationHasPlaceholder = false;
                paramParamFieldVisualizationTitle = null;
            }
        } else {
            paramParamFieldVisualizationTitle = null;
            paramParamFieldVisualizationHasPlaceholder = false;
        }

        if (stateFlags != 0) {
            BindingAdapters.setTint(this.icon, stateLiveIconColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateLiveDividerColor));
            // The whole colors object, which may be null, goes to the image layout to style
            // itself.
            this.imageLayout.setThemeColors(stateLiveValue);
            BindingAdapters.setTint(this.imageView, stateLiveMandatoryColor);
            this.titleView.setTextColor(stateLiveLabelColor);
            // Title and subtitle share the label color; the mandatory color is used only for the
            // marker image.
            this.subtitleView.setTextColor(stateLiveLabelColor);
        }
        if (paramFlags != 0) {
            // For example, a mandatory param whose visualization has the title "Size" and no
            // placeholder gives a visible mandatory marker, a hidden titleView and "Size" in
            // subtitleView.
            BindingAdapters.setVisible(this.imageView, paramMandatory);
            BindingAdapters.setVisible(this.titleView, paramParamFieldVisualizationHasPlaceholder);
            TextViewBindingAdapter.setText(this.titleView, paramParamFieldVisualizationPlaceholder);
            TextViewBindingAdapter.setText(this.subtitleView, paramParamFieldVisualizationTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within both the colors mask and the param mask, so a full invalidate
            // refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so a change reported for any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onParamDataChanged((LiveData<ThemeColors>) object, fieldId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 189 routes to setState and 138 to setParam. The LiveData cast is unchecked, so a
        // LiveData of another value type fails only when its value is read as ThemeColors.
        if (189 == variableId) {
            setState((LiveData<ThemeColors>) variable);
        } else if (138 == variableId) {
            setParam((Param) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> State) {
        // Registering State in slot 0 is what lets later value changes reach onFieldChange, and it
        // replaces whatever LiveData that slot held before; it is done before the field is stored.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setParam(@Nullable Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
}
