/*
 * Holds the views of a summary row for a data binding subclass, with each view reachable under two
 * names. The summary row names and the mention row names are set from the same constructor
 * arguments, so both point to one view object, and a change made through either shows in the
 * other. The theme colours sit in a bindable field, and setThemeColors only forwards to the
 * subclass's setTheme.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

/** Base binding of a summary row with icon, title and subtitle (SummaryRowBinding fills it in). */
public abstract class SummaryRowBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NowImageView summaryRowIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout summaryRowContent;
    /** The same views under the names the mention suggestion rows (mention_row_layout) use. */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final NowImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    /**
     * Bindable and protected, so the subclass's setter and binding code can reach it.
     */
    @Bindable
    protected ThemeColors theme;

    /**
     * The subclass passes the views it found in the inflated layout; _localFieldCount goes to
     * ViewDataBinding for the observable fields it tracks.
     */
    protected SummaryRowBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , NowImageView summaryRowIcon
        , View divider
        , TextView title
        , TextView subtitle
        , LinearLayout summaryRowContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.summaryRowIcon = summaryRowIcon;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.summaryRowContent = summaryRowContent;
        // These are aliases, not separate views: container is rootLayout, avatar is
        // summaryRowIcon, nameText is title and detailText is subtitle.
        this.container = rootLayout;
        this.avatar = summaryRowIcon;
        this.nameText = title;
        this.detailText = subtitle;
    }

    /**
     * Abstract; the subclass decides how the colours reach the views, and setThemeColors relies on
     * it.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);

    /** Same as setTheme. */
    public void setThemeColors(@Nullable ThemeColors themeColors) {
        setTheme(themeColors);
    }
}
