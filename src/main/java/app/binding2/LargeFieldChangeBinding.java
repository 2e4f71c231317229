/*
 * Declares the two text views and the two bindable variables of a large-font field change row: the
 * field change and a LiveData of theme colours. Callers set both through the abstract setters,
 * which a subclass implements. The getters only return what was last stored in the protected
 * fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

/**
 * Base of a field change row for large fonts (item_field_change_value_large): the field title
 * above its new value (the description text), colored from the theme colors.
 */
public abstract class LargeFieldChangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    @Bindable
    protected FieldChangesActivityModel.FieldChange mFieldChange;
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected LargeFieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * The setters are abstract, so each implementing subclass decides how storing a value
     * schedules a rebind.
     */
    public abstract void setFieldChange(@Nullable FieldChangesActivityModel.FieldChange fieldChange);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public FieldChangesActivityModel.FieldChange getFieldChange() {
        return mFieldChange;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }
}
