/*
 * Abstract holder for a row layout with one LinearLayout and two CardViews. Subclasses locate the
 * views and pass them to the constructor, which stores them in public final fields for callers to
 * use.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftCard;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    protected BaseCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout leftCard, CardView topCard, CardView bottomCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCard = leftCard;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
    }
}
