/*
 * Abstract base holding a reference card's icon, container and title views as public final fields
 * set once by the constructor. It also holds a protected bindable LiveData of theme colours, whose
 * setter is left abstract for the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a reference card with an icon and a title (ReferenceCardBinding fills it in). */
public abstract class ReferenceCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    /**
     * Not observed here; it stays null until a subclass assigns it, so readers must allow for
     * null.
     */
    @Bindable
    protected LiveData<ThemeColors> themeColors;

    protected ReferenceCardBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout container
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);
}
