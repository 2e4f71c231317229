/*
 * Binding for a detail panel layout with twelve view references (two buttons, a card, a title,
 * four rows, a footer layout and two icons) and a single theme-colour input. inflate builds the
 * concrete binding from the detail_panel layout resource and returns it as this type; callers then
 * pass a ThemeColors through setItem, which the subclass applies to the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DetailPanelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat firstRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat secondRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat thirdRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat fourthRow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    /**
     * Most recent value given to setItem, possibly null; kept protected for the subclass's binding
     * logic.
     */
    @Bindable
    protected ThemeColors mItem;
    /**
     * View arguments are matched purely by position and several share a type (two buttons, four
     * row layouts, two icons, two constraint layouts), so a reordered call would still compile but
     * wire the wrong views.
     */
    protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , androidx.cardview.widget.CardView cardView
        , TextView titleView
        , androidx.appcompat.widget.LinearLayoutCompat firstRow
        , androidx.appcompat.widget.LinearLayoutCompat secondRow
        , androidx.appcompat.widget.LinearLayoutCompat thirdRow
        , androidx.appcompat.widget.LinearLayoutCompat fourthRow
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.titleView = titleView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
    public abstract void setItem(@Nullable ThemeColors Item);

    /**
     * Uses the default binding component from DataBindingUtil; the four-argument overload does the
     * inflation.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to inflateInternal with the detail_panel layout id; the cast assumes that layout
     * is bound to a subclass of this type, otherwise a ClassCastException is thrown here.
     */
    @NonNull
    @Deprecated
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DetailPanelBinding) ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIds.detail_panel, root, attachToRoot, bindingComponent);
    }

}
