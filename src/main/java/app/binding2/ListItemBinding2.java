/*
 * Abstract binding base for a list item. It keeps final references to the frame, icon, badge,
 * title and subtitle views, and declares four @Bindable inputs: header colours, a selection flag,
 * a LegendEntry and a title string. Subclasses supply the four setters and all binding logic; the
 * constructor only stores the views and forwards the local field count.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chart.LegendEntry;
import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ListItemBinding2 extends ViewDataBinding {

    public final FrameLayout frame;
    public final ImageView icon;
    public final AppCompatImageView badge;
    public final TextView titleView;
    public final TextView subtitleView;

    @Bindable
    protected ThemeColors headerState;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected LegendEntry item;
    @Bindable
    protected String titleText;

    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , ImageView icon
        , AppCompatImageView badge
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.icon = icon;
        this.badge = badge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setHeader(ThemeColors HeaderState);
    public abstract void setSelected(Boolean Selected);
    public abstract void setItem(LegendEntry Item);
    public abstract void setTitle(String Title);

}
