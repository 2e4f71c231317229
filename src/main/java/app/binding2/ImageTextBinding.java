/*
 * Holds an icon, a title text view, their container and a footer binding for one layout. It also
 * declares a bindable LiveData of theme colors, which concrete subclasses store through
 * setResults.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final TextView title;

    public final ConstraintLayout container;

    public final ToolbarBinding footer;

    @Bindable
    protected LiveData<ThemeColors> results;

    /**
     * Subclasses pass the four views in this order; localFieldCount sizes ViewDataBinding's slots
     * for observed values.
     */
    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView icon
            , TextView title
            , ConstraintLayout container
            , ToolbarBinding footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.footer = footer;
    }

    public abstract void setResults(LiveData<ThemeColors> results);

}
