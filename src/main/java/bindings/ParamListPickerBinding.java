package bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.params.Param;

/**
 * Base binding of a list picker param (layout param_list_picker): the row shows the param's label (view id listPickerLabel) and the selected value, coloured from the theme. The generated implementation binds the views.
 */
public abstract class ParamListPickerBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> mTheme;

    @Bindable
    protected Param mParam;

    protected ParamListPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    public abstract void setParam(@Nullable Param param);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return mTheme;
    }

    @Nullable
    public Param getParam() {
        return mParam;
    }
}
