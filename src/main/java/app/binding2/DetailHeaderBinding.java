/*
 * Abstract binding for a header layout with a title, a subtitle, two footer-style button includes
 * and a toolbar include used as a close button. It holds the view references passed in by a
 * concrete subclass. It also keeps one bindable LiveData of theme colors, which that subclass
 * stores through setHeaderLiveData.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class DetailHeaderBinding extends ViewDataBinding {
    /**
     * Bindable so a concrete subclass can notify observers when it replaces this LiveData.
     */
    @Bindable
    protected LiveData<ThemeColors> mHeaderLiveData;
    // views
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout headerLayout;
    /**
     * leftButton, rightButton and closeButton are bindings of included layouts rather than plain
     * views.
     */
    public final FooterButtonBinding leftButton;
    public final FooterButtonBinding rightButton;
    public final AppseeToolbarBinding2 closeButton;

    protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout, TextView titleView, TextView subtitleView,
        ConstraintLayout headerLayout, FooterButtonBinding leftButton,
        FooterButtonBinding rightButton, AppseeToolbarBinding2 closeButton
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.closeButton = closeButton;
    }

    public abstract void setHeaderLiveData(@Nullable LiveData<ThemeColors> HeaderLiveData);
}
