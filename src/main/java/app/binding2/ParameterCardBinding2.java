/*
 * Declares the views of the parameter card layout and three bindable variables, leaving the
 * setters and the binding logic to a subclass. bind attaches a binding to a view already inflated
 * from that layout, using the default DataBindingComponent. The public view fields are fixed in
 * the constructor, while the protected variables are for the subclass to fill and bind.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.attachments.AttachmentFailureMetadata;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ParameterCardBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout startContainer;

    @NonNull
    public final ConstraintLayout endContainer;

    @NonNull
    public final NowImageView icon;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @Bindable
    protected ThemeColors item;

    @Bindable
    protected AttachmentFailureMetadata state;

    @Bindable
    protected Boolean selected;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers;
     * the views are passed in already resolved from the layout.
     */
    protected ParameterCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, CheckBox checkBox, View divider, ConstraintLayout startContainer, ConstraintLayout endContainer, NowImageView icon, AppCompatImageView actionIcon, TextView titleText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.checkBox = checkBox;
        this.divider = divider;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.icon = icon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setState(@Nullable AttachmentFailureMetadata state);

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        // Returns the last stored item, or null before one is stored.
        return item;
    }

    @NonNull
    public static ParameterCardBinding2 bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParameterCardBinding2 bindWithComponent(@NonNull View root, @Nullable Object component) {
        // The cast assumes root belongs to the parameter_card layout.
        return (ParameterCardBinding2) ViewDataBinding.bind(component, root, ResourceIds.parameter_card);
    }
}
