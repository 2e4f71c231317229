/*
 * Abstract binding base for a list-filter row that holds final references to an icon, a divider, a
 * title, a subtitle and the root layout, plus bindable ListFilter and ThemeColors variables that a
 * subclass's setters store before rebinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;

public abstract class ListFilterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bindable filter data; both abstract setters accept null, so subclass binding code must
     * handle a missing filter or colours.
     */
    @Bindable
    protected ListFilter filter;

    @Bindable
    protected ThemeColors item;

    public abstract void setFilter(@Nullable ListFilter filter);

    public abstract void setItem(@Nullable ThemeColors viewModel);

    /**
     * Views arrive in the order root, divider, icon, title, subtitle, which differs from the field
     * order, so subclasses must pass the two text views as title first and subtitle second.
     */
    protected ListFilterBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {

        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.dividerView = view2;
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
