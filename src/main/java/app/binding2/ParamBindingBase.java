package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for an inline text param (layout param_inline_text): the field's container, a
 * placeholder shown while the field is empty and unfocused, a hint label shown above the field
 * otherwise, the value field itself, the underline divider and the helper text below it.
 */
public class ParamBindingBase extends ViewDataBinding {
    @NonNull
    public final View paramTextInlineContainer;
    @NonNull
    public final TextView placeholderView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView helperTextView;

    @Nullable
    private Param param;
    @Nullable
    private LiveData<ThemeColors> theme;
    private boolean dirty = true;

    public ParamBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.paramTextInlineContainer = root.findViewById(R.id.param_text_inline_container);
        this.placeholderView = root.findViewById(R.id.param_text_placeholder);
        this.hintView = root.findViewById(R.id.param_text_hint);
        this.inputField = root.findViewById(R.id.param_text_input_field);
        this.divider = root.findViewById(R.id.param_text_divider);
        this.helperTextView = root.findViewById(R.id.param_text_helper);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ParamBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.param_inline_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ParamBindingBase(DataBindingUtil.getDefaultComponent(), root);
    }

    @Nullable
    public Param getParam() {
        return param;
    }

    public void setParam(@Nullable Param param) {
        this.param = param;
        invalidateAll();
    }

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return theme;
    }

    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        this.theme = theme;
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The texts take the theme's primary text colour; the hint (over a filled or focused field) is the
     * field's title, and it and the divider are styled by the adapter.
     */
    @Override
    protected void executeBindings() {
        dirty = false;
        if (param != null && param.getParamField().getVisualization() != null) {
            hintView.setText(param.getParamField().getVisualization().getTitle());
        }
        ThemeColors colors = theme == null ? null : theme.getValue();
        if (colors != null) {
            inputField.setTextColor(colors.getPrimaryTextColor());
            placeholderView.setTextColor(colors.getPrimaryTextColor());
        }
    }
}
