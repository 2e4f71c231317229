/*
 * Abstract binding base for a cell with a FrameLayout container, an icon, a badge and three text
 * views. It holds four bindable variables: theme colors, a LegendEntry presenter, an enabled flag
 * and a title. Subclasses pass the views to the constructor and implement the four setters.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chart.LegendEntry;
import app.model.ThemeColors;

public abstract class TitledImageCellBindingBase extends ViewDataBinding {

    // binding views
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView icon;
    public final androidx.appcompat.widget.AppCompatImageView badge;
    public final com.zennetec.sdk.mam.ui.views.TextView primaryText;
    public final com.zennetec.sdk.mam.ui.views.TextView secondaryText;
    public final com.zennetec.sdk.mam.ui.views.TextView tertiaryText;

    // binding variables
    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected LegendEntry mPresenter;
    /**
     * Stored as a boxed Boolean, so it can be null and any reader must allow for that.
     */
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected String mTitle;

    protected TitledImageCellBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatImageView badge
        , com.zennetec.sdk.mam.ui.views.TextView primaryText
        , com.zennetec.sdk.mam.ui.views.TextView secondaryText
        , com.zennetec.sdk.mam.ui.views.TextView tertiaryText
    ) {
        // localFieldCount is the number of observed slots the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setItem(ThemeColors Item);
    public abstract void setPresenter(LegendEntry presenter);
    public abstract void setEnabled(Boolean enabled);
    public abstract void setTitle(String title);
}
