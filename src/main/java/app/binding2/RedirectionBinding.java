/*
 * Abstract binding for a redirection row: an image, a container, and title and subtitle texts,
 * bound to a Redirection model plus theme colors held as LiveData. Both setters are abstract, and
 * the subclass that implements them also supplies the four views through the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.model.ThemeColors;

public abstract class RedirectionBinding extends ViewDataBinding {

    @Bindable
    protected Redirection redirection;

    @Bindable
    protected LiveData<ThemeColors> redirectionData;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Title and subtitle share the TextView type, so swapping those two constructor arguments
     * still compiles but binds the wrong views.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected RedirectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView ImageView
        , @NonNull ConstraintLayout ConstraintLayout
        , @NonNull TextView TitleView
        , @NonNull TextView SubtitleView
    ) {
        // The field count lets a subclass reserve observable slots, which a LiveData input such as
        // redirectionData can occupy.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ImageView;
        this.container = ConstraintLayout;
        this.titleView = TitleView;
        this.subtitleView = SubtitleView;
    }

    public abstract void setRedirection(@Nullable Redirection Redirection);

    public abstract void setRedirectionData(@Nullable LiveData<ThemeColors> RedirectionData);
}
