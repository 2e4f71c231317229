/*
 * Exposes the single title text view of the title_item layout plus two bindable variables, a title
 * string and a ThemeColors item, with their setters left to a subclass. inflate builds the layout
 * and returns its binding.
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

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @Bindable
    protected String title;

    @Bindable
    protected ThemeColors item;

    /**
     * titleText is fixed here, while both variables start null.
     */
    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable ThemeColors item);

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the title_item layout's binding class extends this one.
        return (TitleBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.title_item, root, attachToRoot, component);
    }
}
