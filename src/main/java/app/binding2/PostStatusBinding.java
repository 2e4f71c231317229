/*
 * Declares the abstract base for a status card binding: it stores final references to five views
 * and one bindable post theme LiveData. A concrete subclass passes the views in constructor order
 * and implements setPost to store the value and rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class PostStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button actionButton;
    @Bindable
    protected LiveData<ThemeColors> mPost;
    @NonNull
    public final TextView titleText;
    /**
     * The parameter order differs from the field order, so callers must match the parameter list
     * exactly.
     */
    protected PostStatusBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView countText,
            ConstraintLayout container,
            Button actionButton,
            TextView subtitleText,
            TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.container = container;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setPost(@Nullable LiveData<ThemeColors> Post);
}
