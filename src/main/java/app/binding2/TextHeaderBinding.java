/*
 * Abstract binding for a header that holds a single title TextView and three bindable inputs:
 * header text, subtitle text and theme colors. The setters are abstract, so a subclass decides how
 * those values reach the view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class TextHeaderBinding extends ViewDataBinding {

    @Bindable
    protected String headerText;

    @Bindable
    protected String subtitleText;

    @Bindable
    protected ThemeColors item;

    @NonNull
    public final TextView titleView;

    /**
     * Only the title view is passed in, so both bindable strings have to be shown through it or
     * through the root.
     */
    protected TextHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView TextViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = TextViewTitle;
    }

    public abstract void setHeaderText(@Nullable String HeaderText);

    public abstract void setItem(@Nullable ThemeColors Item);

    public abstract void setSubtitleText(@Nullable String SubtitleText);
}
