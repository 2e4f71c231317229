/*
 * Declares the abstract binding for the parameter_edit layout, a parameter row with two text
 * inputs, a number slider, labels and dividers. It holds twenty-nine views as final fields, two of
 * them nested bindings, plus ten bindable variables. Values enter through abstract setters; only
 * input and mode can be read back through getters. The static inflate methods create the binding
 * from LayoutIds.parameter_edit.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.di.factories.SliderModel;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import com.zennetec.mobilesky.parameter.view.ParameterNumberSlider;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ParameterEditBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appIcon;

    /**
     * The barriers and guidelines are ConstraintLayout helpers that only position other views;
     * they draw nothing.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Barrier extraBarrier;

    @NonNull
    public final ConstraintLayout extraLayout;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final ConstraintLayout secondInputLayout;

    @NonNull
    public final ConstraintLayout sliderLayout;

    /**
     * header and footerIcon are bindings of their own, so their views are reached through them
     * rather than directly.
     */
    @NonNull
    public final ItemInputActionBinding header;

    @NonNull
    public final LinearLayout container;

    /**
     * inputField and secondInputField are separate EditTexts, each inside its own ConstraintLayout
     * (inputLayout and secondInputLayout).
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final EditText secondInputField;

    @NonNull
    public final IconView iconView;

    @NonNull
    public final ParameterCardBinding footerIcon;

    @NonNull
    public final ParameterNumberSlider slider;

    @NonNull
    public final View divider;

    @NonNull
    public final View extraDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final Barrier topBarrier;

    /**
     * Ten bindable variables mix plain values with LiveData (visible, items); setters for the
     * LiveData ones receive the wrapper, not its value.
     */
    @Bindable
    protected ParameterView icon;

    @Bindable
    protected LiveData<Boolean> visible;

    @Bindable
    protected Input input;

    @Bindable
    protected SliderModel.VisibleSliderModel mode;

    /**
     * Three independent style holders of the same type; each has its own setter and is set
     * separately.
     */
    @Bindable
    protected ClientScriptAffectedInputViewHolder secondaryStyle;

    @Bindable
    protected ClientScriptAffectedInputViewHolder tertiaryStyle;

    @Bindable
    protected ClientScriptAffectedInputViewHolder style;

    @Bindable
    protected Boolean editable;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected LiveData<ThemeColors> items;

    /**
     * Views are assigned by name, so a caller must pass them in this parameter order, which
     * differs from the field order; index goes to ViewDataBinding as the observed-field slot
     * count.
     */
    protected ParameterEditBinding(@Nullable Object dataBindingComponent,
            @NonNull View root, int index, @NonNull ItemInputActionBinding header,
            @NonNull IconView iconView, @NonNull LinearLayout container,
            @NonNull TextView titleText, @NonNull Barrier topBarrier,
            @NonNull Guideline guideline, @NonNull ConstraintLayout rowLayout,
            @NonNull View divider, @NonNull Barrier bottomBarrier,
            @NonNull EditText inputField, @NonNull ConstraintLayout inputLayout,
            @NonNull EditText secondInputField, @NonNull ConstraintLayout secondInputLayout,
            @NonNull Guideline secondGuideline, @NonNull FrameLayout frame,
            @NonNull ParameterCardBinding footerIcon, @NonNull AppCompatImageView appIcon,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull ParameterNumberSlider slider, @NonNull ConstraintLayout sliderLayout,
            @NonNull TextView valueText, @NonNull TextView hintText, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull ConstraintLayout extraLayout,
            @NonNull View extraDivider, @NonNull Barrier extraBarrier) {
        super(dataBindingComponent, root, index);
        // FIELD INIT STARTS HERE
        this.header = header;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.topBarrier = topBarrier;
        this.guideline = guideline;
        this.rowLayout = rowLayout;
        this.divider = divider;
        this.bottomBarrier = bottomBarrier;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.secondInputField = secondInputField;
        this.secondInputLayout = secondInputLayout;
        this.secondGuideline = secondGuideline;
        this.frame = frame;
        this.footerIcon = footerIcon;
        this.appIcon = appIcon;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.valueText = valueText;
        this.hintText = hintText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.extraLayout = extraLayout;
        this.extraDivider = extraDivider;
        this.extraBarrier = extraBarrier;
        // FIELD INIT ENDS HERE
    }

    public abstract void setEditable(@Nullable Boolean editable);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setMode(@Nullable SliderModel.VisibleSliderModel mode);

    public abstract void setItems(@Nullable LiveData<ThemeColors> items);

    /**
     * Returns whatever the last setInput implementation stored, or null if nothing has been set.
     */
    @Nullable
    public Input getInput() {
        return this.input;
    }

    /**
     * Like getInput, this returns the stored field with no copy, or null before setMode.
     */
    @Nullable
    public SliderModel.VisibleSliderModel getMode() {
        return this.mode;
    }

    public abstract void setIcon(@Nullable ParameterView icon);

    public abstract void setStyle(@Nullable ClientScriptAffectedInputViewHolder style);

    public abstract void setSecondaryStyle(
            @Nullable ClientScriptAffectedInputViewHolder secondaryStyle);

    public abstract void setTertiaryStyle(
            @Nullable ClientScriptAffectedInputViewHolder tertiaryStyle);

    public abstract void setInput(@Nullable Input input);

    public abstract void setVisible(@Nullable LiveData<Boolean> visible);

    /**
     * Delegates with the default DataBindingComponent; attachToRoot adds the inflated view to a
     * non-null root.
     */
    @NonNull
    public static ParameterEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParameterEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        // The cast holds only if the binding created for LayoutIds.parameter_edit is this class or
        // a subclass.
        return (ParameterEditBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.parameter_edit, root, attachToRoot, dataBindingComponent);
    }
}
