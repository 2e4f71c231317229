/*
 * Holds a title label for a data binding subclass, along with two bindable values: the theme
 * colours in item and a string in label. Both setters are abstract, so how the values reach
 * titleText is up to the subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a single title label (TextLabelBinding2 fills it in). */
public abstract class TextLabelBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    protected ThemeColors item;
    @Bindable
    protected String label;

    /**
     * Stores the title view the subclass found; the field count goes on to ViewDataBinding.
     */
    protected TextLabelBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    public abstract void setTitle(@Nullable String title);
}
