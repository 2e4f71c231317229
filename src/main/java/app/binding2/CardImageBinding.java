/*
 * Declares the views and two bindable variables of a grid card. The constructor stores the five
 * views and passes the root and the observed-field count to ViewDataBinding. The abstract setters
 * are where a subclass records the selection and theme and schedules a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;

/**
 * Base binding of the grid card (grid_item; CardIconBinding fills it in): a card with an image, a
 * selection badge and a label, coloured from the observed theme and stroked when selected.
 */
public abstract class CardImageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final NowImageView cardImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TextView label;
    /**
     * Boxed Boolean, so it can be null as well as true or false; a subclass has to decide what
     * null means for the stroke.
     */
    @Bindable
    protected Boolean selected;
    /**
     * Held as a LiveData, not a plain value, so the theme can change after binding. Its getValue
     * may be null before the first value is posted.
     */
    @Bindable
    protected LiveData<ThemeColors> data;

    protected CardImageBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , MaterialCardView cardView
        , NowImageView cardImage
        , AppCompatImageView badgeImage
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.cardImage = cardImage;
        this.badgeImage = badgeImage;
        this.label = label;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
