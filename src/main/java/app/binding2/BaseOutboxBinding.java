package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.offline.OutboxItem;

import app.model.ThemeColors;

/**
 * Base binding of an outbox row (outbox_item_layout; OutboxItemBinding fills it in): the item's
 * label (title), its date (subtitle), the sync error icon and text (description), and the row of
 * two footer buttons (header: footerOne deletes, footerTwo resolves), painted with the theme
 * colours (data).
 */
public abstract class BaseOutboxBinding extends ViewDataBinding {
    @NonNull
    public final FooterButtonBinding footerOne;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final FooterButtonBinding footerTwo;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView description;

    @Bindable
    protected LiveData<ThemeColors> data;

    @Bindable
    protected OutboxItem item;

    protected BaseOutboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FooterButtonBinding footerOne, LinearLayout header, ConstraintLayout rootLayout, TextView title,
            TextView subtitle, FooterButtonBinding footerTwo, AppCompatImageView icon, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerOne = footerOne;
        this.header = header;
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.footerTwo = footerTwo;
        this.icon = icon;
        this.description = description;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setItem(@Nullable OutboxItem item);

    @Nullable
    public LiveData<ThemeColors> getData() {
        return data;
    }

    @Nullable
    public OutboxItem getItem() {
        return item;
    }
}
