/*
 * Abstract data binding for the rich text parameter row. It stores the ten views the subclass
 * passes and declares one abstract setter for each of its ten bindable variables: the theme
 * LiveData, five Boolean flags, the DescriptiveElement, the ParameterView handler, the client
 * script status holder and the title string.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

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
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

/**
 * Base binding of the rich text parameter row (item_parameter_rich_text;
 * ItemParameterRichTextBinding fills it in): the element label, a title line, the web view with
 * the rich text, the lock icon and the shimmer shown while a client script hides the input.
 * Views in the order of the constructor, named as the implementation uses them (id-only views from
 * their ids). ParameterRichTextBinding is the hand-written binding of another layout,
 * parameter_rich_text_item_view.
 */
public abstract class ItemParameterRichTextBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView accentCard;
    /**
     * linearLayout3, mboundView1 and mboundView4 are all LinearLayouts, so their positions in the
     * constructor decide which view each field gets.
     */
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Typed as the SDK's WebView, not android.webkit.WebView; code that uses this field works
     * against that class.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * LiveData, so its updates reach the views only while the binding has a lifecycle owner.
     */
    @Bindable
    protected LiveData<ThemeColors> displayState;
    /**
     * Boolean objects, here and in the other flags, are null until set, so the subclass has to
     * allow for null.
     */
    @Bindable
    protected Boolean loadingFlag;
    @Bindable
    protected DescriptiveElement element;
    @Bindable
    protected Boolean collapsed;
    @Bindable
    protected Boolean editable;
    @Bindable
    protected ParameterView clickHandler;
    @Bindable
    protected Boolean showHint;
    @Bindable
    protected Boolean locked;
    @Bindable
    protected ClientScriptAffectedInputViewHolder statusModel;
    /**
     * The one String variable; null is allowed by its setter's annotation.
     */
    @Bindable
    protected String title;

    /**
     * Parameter order is what the subclass has to follow. mboundView1 and mboundView2 are assigned
     * in a different order from their parameters, but each still lands in its same-named field.
     */
    protected ItemParameterRichTextBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatImageView iconView
        , ConstraintLayout rootLayout
        , CardView accentCard
        , LinearLayout linearLayout3
        , TextView mboundView3
        , TextView mboundView2
        , LinearLayout mboundView1
        , ConstraintLayout contentLayout
        , WebView webView
        , LinearLayout mboundView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.accentCard = accentCard;
        this.linearLayout3 = linearLayout3;
        this.mboundView3 = mboundView3;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.mboundView4 = mboundView4;
    }

    /**
     * Setters are abstract; each protected variable stays null until the subclass's setter stores
     * a value.
     */
    public abstract void setDisplayState(@Nullable LiveData<ThemeColors> displayState);

    public abstract void setLoadingFlag(@Nullable Boolean loadingFlag);

    public abstract void setElement(@Nullable DescriptiveElement element);

    public abstract void setCollapsed(@Nullable Boolean collapsed);

    public abstract void setEditable(@Nullable Boolean editable);

    public abstract void setClickHandler(@Nullable ParameterView clickHandler);

    public abstract void setShowHint(@Nullable Boolean showHint);

    public abstract void setLocked(@Nullable Boolean locked);

    public abstract void setStatusModel(@Nullable ClientScriptAffectedInputViewHolder statusModel);

    public abstract void setTitle(@Nullable String title);
}
