/*
 * Declares the abstract binding for the action_detail layout. It holds that layout's views in
 * final fields and six bindable variables that are written only through abstract setters. The
 * static inflate methods inflate the layout through the data-binding runtime and return the
 * resulting binding cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ActionDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final IconView iconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recycler;

    /**
     * footer and header are binding objects of their own, not plain views; their views are reached
     * through them.
     */
    @NonNull
    public final ParameterCardBinding footer;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ItemInputActionBinding header;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The bindable variables are protected with no getters here. Only the abstract setters write
     * them, so their effect on the views depends on each subclass's implementation.
     */
    @Bindable
    protected ParameterView icon;

    @Bindable
    protected Input input;

    @Bindable
    protected LiveData<Boolean> visible;

    @Bindable
    protected LiveData<ThemeColors> items;

    @Bindable
    protected ClientScriptAffectedInputViewHolder style;

    @Bindable
    protected Boolean enabled;

    /**
     * Parameters come in a different order from the field declarations; each is assigned by name,
     * so a caller must follow this parameter order, not the field order.
     */
    protected ActionDetailBinding(@Nullable Object dataBindingComponent,
            @NonNull View root, int index, @NonNull ItemInputActionBinding header,
            @NonNull IconView iconView, @NonNull LinearLayout container,
            @NonNull TextView titleText, @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frame, @NonNull ParameterCardBinding footer,
            @NonNull TextView subtitleText, @NonNull ImageView imageView,
            @NonNull RecyclerView recycler, @NonNull CardView card,
            @NonNull ConstraintLayout contentLayout) {
        // index goes straight to the ViewDataBinding constructor as the number of observed local
        // field slots.
        super(dataBindingComponent, root, index);
        // FIELD INIT STARTS HERE
        this.header = header;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.recycler = recycler;
        this.card = card;
        this.contentLayout = contentLayout;
        // FIELD INIT ENDS HERE
    }

    public abstract void setIcon(@Nullable ParameterView icon);

    public abstract void setStyle(
            @Nullable ClientScriptAffectedInputViewHolder style);

    public abstract void setInput(@Nullable Input input);

    public abstract void setVisible(@Nullable LiveData<Boolean> visible);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setItems(@Nullable LiveData<ThemeColors> items);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true and
     * root is non-null, the inflated view is added to root.
     */
    @NonNull
    public static ActionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        // The cast succeeds only if the binding created for LayoutIds.action_detail is this class
        // or a subclass; otherwise it throws ClassCastException.
        return (ActionDetailBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.action_detail, root, attachToRoot, dataBindingComponent);
    }
}
