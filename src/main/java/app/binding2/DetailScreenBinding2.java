/*
 * Holds eight views of a detail screen as final fields and two bindable variables, a
 * PhotoSearchViewModel presenter and a ThemeColors data. The fields are assigned once in the
 * constructor from a subclass that has already located the views. Only setData is declared
 * abstract here, so each subclass decides how a new color set marks its dirty state and schedules
 * a rebind.
 */
package app.binding2;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bodyLayout;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    
    @Bindable
    protected app.imagerecognition.PhotoSearchViewModel presenter;
    @Bindable
    protected app.model.ThemeColors data;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order. Divider
     * is typed as a plain View, so any view type is accepted for it.
     */
    protected DetailScreenBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.RelativeLayout headerLayout
        , android.widget.LinearLayout bodyLayout
        , android.widget.ProgressBar progressBar
        , android.view.View divider
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
    ) {
        // _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.progressBar = progressBar;
        this.divider = divider;
        this.coordinator = coordinator;
    }



    public abstract void setData(@Nullable app.model.ThemeColors Data);

}
