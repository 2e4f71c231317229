/*
 * Declares the views of a card with a title, a subtitle and a content area. The constructor only
 * stores the five views and hands the root and the observed-field count to ViewDataBinding,
 * leaving variables and binding logic to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a card with a title and subtitle (CardBinding4 fills it in). */
public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cardSubtitle;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout cardContent;
    @NonNull
    public final TextView cardTitle;
    /**
     * A LinearLayout inside the layout. It is separate from the binding's root View, which the
     * constructor passes to super as _root and which getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    protected CardBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView cardSubtitle
        , MaterialCardView cardView
        , LinearLayout cardContent
        , TextView cardTitle
        , LinearLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSubtitle = cardSubtitle;
        this.cardView = cardView;
        this.cardContent = cardContent;
        this.cardTitle = cardTitle;
        this.root = root;
    }
}
