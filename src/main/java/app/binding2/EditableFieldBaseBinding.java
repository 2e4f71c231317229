package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.OfflineModeManager;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/** Base binding of an editable parameter field (EditableFieldBinding fills it in). */
public abstract class EditableFieldBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @Bindable
    protected LiveData<ThemeColors> itemLive;
    @Bindable
    protected Input input;
    @Bindable
    protected OfflineModeManager fieldState;
    @Bindable
    protected ParameterView viewModel;

    protected EditableFieldBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ConstraintLayout root
        , View divider
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , TextView titleText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

    public abstract void setInput(@Nullable Input input);

    public abstract void setOptions(@Nullable OfflineModeManager options);

    public abstract void setTheme(@Nullable ParameterView theme);
}
