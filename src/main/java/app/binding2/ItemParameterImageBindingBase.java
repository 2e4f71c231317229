/*
 * Abstract data binding for the image parameter row. It stores the twelve views the subclass
 * passes, in constructor order, and declares one abstract setter for each of its eight bindable
 * variables. The variables are two LiveData values (theme colours and enabled), three Boolean
 * flags, the DescriptiveElement, the client script status holder and the ParameterView click
 * handler.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Base binding of the image parameter row (item_parameter_image; ItemParameterImageBinding fills
 * it in): the card with the element's label and image, the status icon, and the shimmer shown
 * while a client script hides the input. Views in the order of the constructor, named as the
 * implementation uses them (id-only views from their ids). ImageItemBinding2 is the hand-written
 * binding of another layout, parameter_image_item_view.
 */
public abstract class ItemParameterImageBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView mboundView6;
    @NonNull
    public final ConstraintLayout mboundView2;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardDone;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final NowImageView iconImage;
    @NonNull
    public final CardView accentCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout mboundView7;
    /**
     * LiveData, like enabledData; data binding pushes their changes to views only while a
     * lifecycle owner is set on the binding.
     */
    @Bindable
    protected LiveData<ThemeColors> displayState;
    /**
     * Boolean objects rather than primitives, so each flag is null until its setter runs and the
     * subclass has to allow for null.
     */
    @Bindable
    protected Boolean visibleFlag;
    @Bindable
    protected LiveData<Boolean> enabledData;
    @Bindable
    protected Boolean expandedFlag;
    @Bindable
    protected DescriptiveElement element;
    @Bindable
    protected Boolean selectedFlag;
    @Bindable
    protected ClientScriptAffectedInputViewHolder statusModel;
    /**
     * Click handler typed as ParameterView; null until setClickHandler stores one.
     */
    @Bindable
    protected ParameterView clickHandler;

    /**
     * Each argument is stored unchanged in the field of the same name. The subclass has to pass
     * views in exactly this order: cardDone, imageCard and accentCard are all CardViews, so a swap
     * would compile and bind the wrong card.
     */
    protected ItemParameterImageBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , CardView cardView
        , AppCompatImageView mboundView6
        , ConstraintLayout mboundView2
        , TextView mboundView5
        , AppCompatImageView imageView
        , ConstraintLayout rootLayout
        , CardView cardDone
        , CardView imageCard
        , NowImageView iconImage
        , CardView accentCard
        , TextView titleText
        , ConstraintLayout mboundView7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.mboundView6 = mboundView6;
        this.mboundView2 = mboundView2;
        this.mboundView5 = mboundView5;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.cardDone = cardDone;
        this.imageCard = imageCard;
        this.iconImage = iconImage;
        this.accentCard = accentCard;
        this.titleText = titleText;
        this.mboundView7 = mboundView7;
    }

    /**
     * All setters are abstract; every protected variable above stays null until the subclass's
     * setter stores a value.
     */
    public abstract void setDisplayState(@Nullable LiveData<ThemeColors> displayState);

    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

    public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);

    public abstract void setExpandedFlag(@Nullable Boolean expandedFlag);

    public abstract void setElement(@Nullable DescriptiveElement element);

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setStatusModel(@Nullable ClientScriptAffectedInputViewHolder statusModel);

    public abstract void setClickHandler(@Nullable ParameterView clickHandler);
}
