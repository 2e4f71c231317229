package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base binding of a label/value row (LabelColorBinding fills it in): the label and value texts,
 * the label's icon and the guideline between them; coloured from the observed theme.
 */
public abstract class LabelColorBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Guideline guideline;

    @Bindable
    protected LiveData<ThemeColors> valueData;

    protected LabelColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, ImageView labelIcon, TextView valueText, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.labelIcon = labelIcon;
        this.valueText = valueText;
        this.guideline = guideline;
    }

    public abstract void setValueData(@Nullable LiveData<ThemeColors> valueData);

    @Nullable
    public LiveData<ThemeColors> getValueData() {
        return valueData;
    }
}
