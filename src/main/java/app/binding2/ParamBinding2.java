/*
 * Binds one report parameter row. A Param supplies the placeholder, title, current value and
 * mandatory flag, and a ThemeColors LiveData supplies the colours. Setters and LiveData emissions
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the inputs whose bits are set, and writes the affected views.
 * Bit 0x1 tracks the theme, 0x2 the param and 0x4 a full invalidation, so masks 0x5 and 0x6 mean
 * "theme or everything" and "param or everything".
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ThemeBindingAdapters;
import app.resources2.DimenIds;
import app.resources2.ViewIds;

public class ParamBinding2 extends ParamBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views have no binding expressions and land in slots 6 and 7, after the root in
        // slot 0 and the five tagged views in slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.paramFrame, 6);
        sViewsWithIds.put(ViewIds.paramLayout, 7);
    }
    /**
     * Created lazily in executeBindings and then reused, so repeated full rebinds do not allocate
     * a new listener.
     */
    private ParamBinding2.ParamClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    public ParamBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ParamBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, which setStatusData uses for the
        // theme LiveData as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every branch, including the one that attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here. It falls inside both 0x5 and 0x6, so a full rebind
                // refreshes the theme and param views and also passes the 0x4-only check for the
                // listener.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell that this layout has no such variable, and a value of the
        // wrong type fails at the cast.
        if (189 == variableId) {
            setStatusData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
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
    public void setStatusData(androidx.lifecycle.LiveData<app.model.ThemeColors> StatusData) {
        // Registering the LiveData as local field 0 routes its later emissions through
        // onFieldChange, and passing a new LiveData moves the registration off the previous one.
        updateLiveDataRegistration(0, StatusData);
        this.statusData = StatusData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setParam(com.zennetec.mobilesky.ui.params.Param Param) {
        // The Param is a plain object and is not observed, so changes inside it appear only after
        // setParam is called again or the binding is invalidated.
        this.param = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme LiveData and no other local field exists, so every other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusData((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusData(androidx.lifecycle.LiveData<app.model.ThemeColors> StatusData, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports. It re-marks bit 0x1 so the next
        // pass rereads the colours, and returning true asks the base to schedule that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works from one consistent set
        // of inputs.
        androidx.lifecycle.LiveData<app.model.ThemeColors> statusData = this.statusData;
        com.zennetec.mobilesky.ui.params.Param param = this.param;
        // The defaults stand in for null input: with no theme every colour stays 0, which is fully
        // transparent as an ARGB int, and with no param every string stays null and every flag
        // false.
        int colorAccentColor = 0;
        app.model.ThemeColors colorObj = null;
        com.zennetec.sdk.rest.models.application.report.params.values.ParamValue paramValParamValue = null;
        int colorIconColor = 0;
        com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel paramFieldaramField = null;
        int colorDialogTitleColor = 0;
        com.zennetec.sdk.rest.models.application.report.params.field.Visualization paramFieldVisualizationVisualization = null;
        int colorPositiveButtonTextColor = 0;
        java.lang.String paramValParamValueToString = null;
        boolean paramMandatory = false;
        int colorNegativeButtonTextColor = 0;
        boolean paramFieldVisualizationHasPlaceholder = false;
        java.lang.String paramFieldaramFieldVisualizationPlaceholder = null;
        java.lang.String paramFieldVisualizationVisualizationTitle = null;
        boolean valParamValParamValueToStringEmpty = false;
        boolean placeholderEmpty = false;
        boolean valueAndPlaceholderEmpty = false;
        boolean paramFieldVisualizationHasPlaceholderValParamValParamValueToStringEmptyVal = false;
        float valueViewTextSize = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                if (statusData != null) {
                    // read statusData.getValue()
                    colorObj = statusData.getValue();
                }


                if (colorObj != null) {
                    // read colorObj.getAccentColor()
                    colorAccentColor = colorObj.getAccentColor();
                    // read colorObj.getIconColor()
                    colorIconColor = colorObj.getIconColor();
                    // read colorObj.getDialogTitleColor()
                    colorDialogTitleColor = colorObj.getDialogTitleColor();
                    // read colorObj.getPositiveButtonTextColor()
                    colorPositiveButtonTextColor = colorObj.getPositiveButtonTextColor();
                    // read colorObj.getNegativeButtonTextColor()
                    colorNegativeButtonTextColor = colorObj.getNegativeButtonTextColor();
                }
        }
        // When param is null the value string stays null, and TextUtils.isEmpty treats null as
        // empty, so the placeholder check below still runs.
        if ((dirtyFlags & 0x6L) != 0) {


                if (param != null) {
                    // read param.isMandatory()
                    paramMandatory = param.isMandatory();
                    // read param.getParamField()
                    paramFieldaramField = param.getParamField();
                    // read param.getParamValue()
                    paramValParamValue = param.getParamValue();
                }


                if (paramFieldaramField != null) {
                    // read param.getParamField().getVisualization()
                    paramFieldVisualizationVisualization = paramFieldaramField.getVisualization();
                }
                if (paramValParamValue != null) {
                    // read param.getParamValue().toString()
                    paramValParamValueToString = paramValParamValue.toString();
                }


                if (paramFieldVisualizationVisualization != null) {
                    // read param.getParamField().getVisualization().getPlaceholder()
                    paramFieldaramFieldVisualizationPlaceholder = paramFieldVisualizationVisualization.getPlaceholder();
                    // read param.getParamField().getVisualization().hasPlaceholder()
                    paramFieldVisualizationHasPlaceholder = paramFieldVisualizationVisualization.hasPlaceholder();
                    // read param.getParamField().getVisualization().getTitle()
                    paramFieldVisualizationVisualizationTitle = paramFieldVisualizationVisualization.getTitle();
                }
            // Bits 0x8 to 0x100 set in this block only record which branch was taken, and only on
            // the local copy. Of these bits, only 0x40 is read again later.
            if((dirtyFlags & 0x6L) != 0) {
                if(paramFieldVisualizationHasPlaceholder) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(param.getParamValue().toString())
                valParamValParamValueToStringEmpty = android.text.TextUtils.isEmpty(paramValParamValueToString);
            if((dirtyFlags & 0x6L) != 0) {
                if(valParamValParamValueToStringEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
            // Placeholder emptiness only matters when the value is empty, so it is computed just
            // in that case; otherwise placeholderEmpty stays false.
            if ((dirtyFlags & 0x40L) != 0) {
                    // read TextUtils.isEmpty(param.getParamField().getVisualization().getPlaceholder())
                    placeholderEmpty = android.text.TextUtils.isEmpty(paramFieldaramFieldVisualizationPlaceholder);
            }
            // The title view is visible only when the visualization has a placeholder and the
            // value is empty. For example, hasPlaceholder with value "" shows it, value "42" hides
            // it, and a missing visualization hides it.
            if((dirtyFlags & 0x6L) != 0) {
                    // read param.getParamField().getVisualization().hasPlaceholder() ? TextUtils.isEmpty(param.getParamValue().toString()) : false
                    paramFieldVisualizationHasPlaceholderValParamValParamValueToStringEmptyVal = paramFieldVisualizationHasPlaceholder ? valParamValParamValueToStringEmpty : false;
                // With param null, both the value and the placeholder are null, so both count as
                // empty and the expanded size is used. With an empty value but placeholder "Date",
                // valueAndPlaceholderEmpty is false and the collapsed size is used.
                if (valParamValParamValueToStringEmpty) {
                    valueAndPlaceholderEmpty = placeholderEmpty;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(valueAndPlaceholderEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // the title is shown larger while neither a value nor a placeholder is present
                valueViewTextSize = this.valueView.getResources().getDimension(valueAndPlaceholderEmpty ? DimenIds.titleExpandedSize : DimenIds.titleCollapsedSize);
            }

        // The accent colour becomes the container background, and the input's hint shares the
        // title's colour. applyInputTheme receives the whole ThemeColors object, which is null
        // when the LiveData or its value is null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(colorAccentColor));
            this.titleView.setTextColor(colorNegativeButtonTextColor);
            app.ui.util.ViewBindingHelper.setImageTint(this.iconView, colorIconColor);
            this.valueView.setTextColor(colorPositiveButtonTextColor);
            this.inputText.setTextColor(colorDialogTitleColor);
            this.inputText.setHintTextColor(colorNegativeButtonTextColor);
            app.ui.util.ViewBindingHelper.applyInputTheme(this.inputText, colorObj);
        }
        // Only the full-invalidation bit reaches this block, so the listener is attached at
        // construction and after invalidateAll, not on ordinary setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

                if (this.clickListener == null) {
                    this.clickListener = new ParamBinding2.ParamClickListener();

                }
            this.titleView.setOnClickListener(this.clickListener);
        }
        // titleView shows the placeholder string and valueView shows the visualization title. The
        // text size computed above is applied only here, so a pass triggered by the theme alone
        // leaves the size untouched.
        if ((dirtyFlags & 0x6L) != 0) {



            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, paramFieldaramFieldVisualizationPlaceholder);
            app.ui.util.ViewBindingHelper.setVisible(this.titleView, paramFieldVisualizationHasPlaceholderValParamValParamValueToStringEmptyVal);
            app.ui.util.ViewBindingHelper.setVisible(this.iconView, paramMandatory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, paramFieldVisualizationVisualizationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.valueView, valueViewTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, paramValParamValueToString);
        }
    }
    // Listener Stub Implementations
    public static class ParamClickListener implements android.view.View.OnClickListener{
        /**
         * The listener is static and holds no state, so one instance serves the title view for the
         * binding's whole life. The tapped view is passed on unchanged.
         */
        @Override
        public void onClick(android.view.View view) {
                ThemeBindingAdapters.requestFocusFromParent(view);
        }
    }
}
