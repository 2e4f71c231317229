/*
 * Declares a binding over a single label with three bindable values: a theme, a title and a
 * subtitle. Callers supply these values through abstract setters that a subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleTextBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView label;
    /**
     * These fields are protected so that a subclass can store and read them; none of them has a
     * public getter here.
     */
    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;

    protected TitleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setItem(@Nullable ThemeColors Item);
    public abstract void setTitle(@Nullable String Title);
}
