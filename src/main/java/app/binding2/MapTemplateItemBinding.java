package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * Base of a card of the map screen's carousel (map_template_item): the card, the container the
 * item's view is added to, and the indicator shown on the selected card.
 */
public abstract class MapTemplateItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView itemCard;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View selectedIndicator;

    @Bindable
    protected ListTemplateItem mItem;
    @Bindable
    protected ThemeColors mThemeColors;

    protected MapTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView itemCard, FrameLayout contentContainer, View selectedIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCard = itemCard;
        this.contentContainer = contentContainer;
        this.selectedIndicator = selectedIndicator;
    }

    public abstract void setItem(@Nullable ListTemplateItem item);

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);
}
