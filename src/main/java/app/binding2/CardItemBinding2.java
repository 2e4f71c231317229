/*
 * Declares the view references and bindable variables for a card item row. The row has a header,
 * status and expand images, value and description texts, an input container and two nested
 * bindings. A concrete subclass passes the views to the constructor and implements the abstract
 * setters that push the variables into those views. The static inflate methods create the row from
 * the DATE_ITEM layout, using either the default binding component or one given explicitly.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public abstract class CardItemBinding2 extends ViewDataBinding {

    /**
     * Each public view field is final and set once in the constructor from the slots the subclass
     * resolved.
     */
    @NonNull
    public final ItemInputActionBinding inputAction;
    @NonNull
    public final IconView icon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final FrameLayout inputContainer;
    @NonNull
    public final ParameterCardBinding parameterCard;
    @NonNull
    public final AppCompatImageView expandImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView valueText;
    /**
     * These are protected so the subclass can read them during its binding pass; they are written
     * through the abstract setters below.
     */
    @Bindable
    protected LiveData<Boolean> loadingState;
    @Bindable
    protected Boolean expanded;
    @Bindable
    protected LiveData<ThemeColors> themeState;
    @Bindable
    protected Input parameterInput;
    @Bindable
    protected ParameterView parameterViewModel;
    @Bindable
    protected ClientScriptAffectedInputViewHolder formState;

    /**
     * i2 is the observed-field count handed to ViewDataBinding. The remaining arguments are stored
     * in parameter order, so a subclass must pass its views in exactly this order.
     */
    protected CardItemBinding2(Object obj, View view, int i2, ItemInputActionBinding itemInputActionBinding, IconView iconView, LinearLayout linearLayout, TextView textView, ConstraintLayout constraintLayout, Guideline guideline, AppCompatImageView appCompatImageView, FrameLayout frameLayout, ParameterCardBinding parameterCardBinding, AppCompatImageView appCompatImageView2, TextView textView2, CardView cardView, TextView textView3) {
        super(obj, view, i2);
        this.inputAction = itemInputActionBinding;
        this.icon = iconView;
        this.contentLayout = linearLayout;
        this.titleText = textView;
        this.headerLayout = constraintLayout;
        this.guideline = guideline;
        this.statusImage = appCompatImageView;
        this.inputContainer = frameLayout;
        this.parameterCard = parameterCardBinding;
        this.expandImage = appCompatImageView2;
        this.descriptionText = textView2;
        this.card = cardView;
        this.valueText = textView3;
    }

    /**
     * Delegates using DataBindingUtil's default component, so callers need not supply one.
     */
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is LayoutInflater's attachToRoot: when true, the row is added to viewGroup. The cast
     * succeeds only if the layout's generated binding extends CardItemBinding2; otherwise it
     * throws ClassCastException.
     */
    @Deprecated
    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The date row's layout (card_item_layout is the home page's card, CardImageBinding2).
        return (CardItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.DATE_ITEM, viewGroup, z, obj);
    }

    /**
     * All setters take nullable values, and the subclass decides how a null value shows in the
     * views.
     */
    public abstract void setExpanded(@Nullable Boolean bool);

    public abstract void setFormState(@Nullable ClientScriptAffectedInputViewHolder clientScriptAffectedInputViewHolder);

    public abstract void setLoadingState(@Nullable LiveData<Boolean> liveData);

    public abstract void setParameterInput(@Nullable Input input);

    public abstract void setParameterViewModel(@Nullable ParameterView parameterView);

    public abstract void setThemeState(@Nullable LiveData<ThemeColors> liveData);
}
