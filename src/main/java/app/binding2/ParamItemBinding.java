/*
 * Finds the row's title and icon views and keeps two variables, a param and the theme colours as
 * LiveData; each setter raises the dirty flag and calls requestRebind. When the pass runs,
 * executeBindings clears the flag and tints the title from the LiveData's current value.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for an inline date or date-time param row (layout param_date_row): the formatted value
 * and the picker icon, which the adapter fills in; the value takes the theme's text colour.
 */
public class ParamItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;

    @Nullable
    private Param param;
    @Nullable
    private LiveData<ThemeColors> paramLiveData;
    /**
     * Starts false; the constructor's invalidateAll raises it, so a first pass is scheduled at
     * construction.
     */
    private boolean dirty;

    public ParamItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.param_date_row_title);
        this.icon = root.findViewById(R.id.param_date_row_icon);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.param_date_row, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ParamItemBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public Param getParam() {
        return param;
    }

    public void setParam(@Nullable Param param) {
        this.param = param;
        dirty = true;
        requestRebind();
    }

    /** The theme colours of the row. */
    @Nullable
    public LiveData<ThemeColors> getParamLiveData() {
        return paramLiveData;
    }

    /**
     * The LiveData is stored, not observed: its later values reach the title only when a setter or
     * invalidateAll schedules another pass.
     */
    public void setParamLiveData(@Nullable LiveData<ThemeColors> paramLiveData) {
        this.paramLiveData = paramLiveData;
        dirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    /**
     * Refuses generic variable-ID calls; both variables are set only through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the colours are read, so a setter called during this pass gets a pass of
        // its own.
        dirty = false;
        ThemeColors colors = paramLiveData == null ? null : paramLiveData.getValue();
        // A null field or an unset LiveData leaves the title's colour as it was.
        if (colors != null) {
            title.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
