/*
 * Declares the four views of a parameter description row: title, description view, value text and
 * icon. It also declares three bindable variables: an expanded flag, the parameter input and theme
 * colors. A concrete subclass supplies the views to the constructor and renders the variables
 * through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ParameterInputDescriptionView descriptionView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView iconImage;
    @Bindable
    protected Boolean expanded;
    @Bindable
    protected Input parameterInput;
    @Bindable
    protected ThemeColors theme;

    /**
     * i is the observed-field count handed to ViewDataBinding, and the views are stored in
     * parameter order.
     */
    protected ParameterDescriptionBinding(Object obj, View view, int i, TextView textView, ParameterInputDescriptionView parameterInputDescriptionView, TextView textView2, ImageView imageView) {
        super(obj, view, i);
        this.titleText = textView;
        this.descriptionView = parameterInputDescriptionView;
        this.valueText = textView2;
        this.iconImage = imageView;
    }

    public abstract void setExpanded(@Nullable Boolean bool);

    public abstract void setParameterInput(@Nullable Input input);

    public abstract void setTheme(@Nullable ThemeColors themeColors);
}
