/*
 * Abstract data binding for a list panel with an icon, an avatar, a close button, a title, a
 * subtitle and a RecyclerView. The constructor stores each view once in a final field. The single
 * bindable variable, theme colours, is applied by a subclass through setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class ItemListBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final ImageButton closeButton;

    public final ImageView iconView;

    public final ImageView avatarView;

    public final RecyclerView itemList;

    public final TextView subtitleView;

    public final TextView titleView;

    @Bindable
    protected ThemeColors item;

    /**
     * Parameter order follows the layout rather than the fields, so imageView becomes the icon and
     * imageView2 the avatar.
     */
    protected ItemListBinding(Object obj, View view, int i, ImageView imageView, ImageButton imageButton, Barrier barrier, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.closeButton = imageButton;
        this.barrier = barrier;
        this.avatarView = imageView2;
        this.itemList = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setItem(ThemeColors themeColors);
}
