/*
 * Declares the views of a form section layout: a card with title, icon, state image, validation
 * text and a value frame, plus two nested binding objects. Seven bindable values describe the
 * section: the section and input models, a ParameterView, required and visible flags as plain
 * Booleans, and theme colors and an enabled flag as LiveData. The inflate methods build
 * LayoutIds.section_form through the data-binding runtime, and a concrete subclass implements the
 * setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;

public abstract class SectionFormBinding extends ViewDataBinding {

    /**
     * binding and parameter are binding objects, not views; the views inside them are reached
     * through their own fields and setters.
     */
    @NonNull
    public final ItemInputActionBinding binding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout body;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.cardview.widget.CardView inputCard;
    @NonNull
    public final ParameterCardBinding parameter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView state;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final android.widget.FrameLayout value;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView validation;
    /**
     * Plain values such as section and input change on screen only when their setters run again;
     * the two LiveData fields can be observed once a lifecycle owner is set.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section section;
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input;
    @Bindable
    protected ParameterView itemData;
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> stateData;
    @Bindable
    protected Boolean requiredFlag;
    @Bindable
    protected androidx.lifecycle.LiveData<Boolean> enabledData;
    @Bindable
    protected Boolean visibleFlag;

    protected SectionFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemInputActionBinding binding
        , androidx.constraintlayout.widget.ConstraintLayout body
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.cardview.widget.CardView inputCard
        , ParameterCardBinding parameter
        , androidx.appcompat.widget.AppCompatImageView state
        , com.zennetec.sdk.mam.ui.views.TextView title
        , android.widget.FrameLayout value
        , com.zennetec.sdk.mam.ui.views.TextView validation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.binding = binding;
        this.body = body;
        this.icon = icon;
        this.inputCard = inputCard;
        this.parameter = parameter;
        this.state = state;
        this.title = title;
        this.value = value;
        this.validation = validation;
    }

    /**
     * Deprecated overload taking the binding component explicitly; the cast assumes the runtime
     * binds LayoutIds.section_form to a subclass of this type.
     */
    @Deprecated
    public static SectionFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SectionFormBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.section_form, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static SectionFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every setter accepts null, as each value is an object type.
     */
    public abstract void setSection(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section section);
    public abstract void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input);
    public abstract void setItemData(@Nullable ParameterView itemData);
    public abstract void setStateData(@Nullable LiveData<ThemeColors> stateData);
    public abstract void setRequiredFlag(@Nullable Boolean requiredFlag);
    public abstract void setEnabledData(@Nullable LiveData<Boolean> enableData);
    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

}
