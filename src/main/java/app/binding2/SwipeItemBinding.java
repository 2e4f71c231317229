/*
 * Holds the views of a swipeable list row: the swipe layout, the container and content layouts,
 * three divider views, an icon and five text views. It also holds bindable theme colours and an
 * environment model for subclasses to bind. Only the fields and the constructor are declared here.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class SwipeItemBinding extends ViewDataBinding {

    /**
     * Theme colours are held as a plain value rather than a LiveData, unlike the other bindings in
     * this package.
     */
    @Bindable
    protected ThemeColors theme;
    @Bindable
    protected EnvironmentModel environment;
    public final ConstraintLayout containerLayout;
    public final View leftDivider;
    public final View rightDivider;
    public final View bottomDivider;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final SwipeLayout swipeLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView statusText;


    protected SwipeItemBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout containerLayout,
            View leftDivider, View rightDivider, View bottomDivider,
            ConstraintLayout contentLayout,AppCompatImageView iconImage, SwipeLayout swipeLayout,
            TextView titleText, TextView subtitleText, TextView valueText,
            TextView labelText, TextView statusText
    ) {
        // The root view and local field count go to the base class first; each view argument is
        // then stored unchanged in the field of the same name.
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
    }
}
