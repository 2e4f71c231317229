/*
 * Declares the binding for the detail layout. It exposes the inflated views, including two nested
 * bindings for the included header and footer layouts. It also declares six bindable inputs that
 * subclasses store and bind through the abstract setters. Callers get an instance through inflate,
 * which inflates the detail layout resource and casts the result to this type. The loading and
 * theme inputs are LiveData; the other four are plain values.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;

public abstract class DetailBinding extends ViewDataBinding {

    @Bindable
    protected Boolean flag;

    @Bindable
    protected LiveData<Boolean> loading;

    @Bindable
    protected LiveData<ThemeColors> theme;

    @Bindable
    protected ParameterView item;

    @Bindable
    protected ClientScriptAffectedInputViewHolder options;

    @Bindable
    protected Input input;

    /**
     * Binding of the included header layout; the header's own views are reached through this
     * object rather than through fields here.
     */
    public final ItemInputActionBinding header;


    public final IconView iconView;


    public final LinearLayout container;


    public final TextView titleText;


    public final AppCompatImageView avatarImage;


    public final FrameLayout frame;


    /**
     * Binding of the included footer layout, exposed in the same way as header.
     */
    public final ParameterCardBinding footer;


    public final TextView subtitleText;


    public final ImageView imageView;


    public final CardView cardView;


    public final TextView captionText;


    public final ConstraintLayout contentLayout;


    protected DetailBinding(Object bindingComponent, View view, int localFieldCount,
            ItemInputActionBinding header, IconView iconView, LinearLayout container,
            TextView titleText, AppCompatImageView avatarImage, FrameLayout frame,
            ParameterCardBinding footer, TextView subtitleText, ImageView imageView,
            CardView cardView, TextView captionText, ConstraintLayout contentLayout
    ) {
        // The base class first records the root view and how many observable fields the subclass
        // tracks; the view fields are assigned afterwards.
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.frame = frame;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.cardView = cardView;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil,
        // which is null unless one has been set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates LayoutIds.detail and casts the result, so that layout must be bound to a
        // subclass of this type.
        return (DetailBinding) ViewDataBinding.<DetailBinding>inflateInternal(inflater, LayoutIds.detail, root, attachToRoot, bindingComponent);
    }

    public abstract void setFlag(@Nullable Boolean flag);


    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    /**
     * Receives the LiveData kept in the theme field, although the setter is named setData.
     */
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setItem(@Nullable ParameterView item);

    public abstract void setOptions(@Nullable ClientScriptAffectedInputViewHolder options);

    public abstract void setInput(@Nullable Input input);

}
