/*
 * Abstract binding base that holds final references to the five views of a layout with a cloud
 * view, a logo, a frame, a container and a title. A subclass maps the views and passes them in,
 * and its local field count goes straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class CornerCloudBinding2 extends ViewDataBinding {

    public final CornerOfflineCloudView cloudView;
    public final ConstraintLayout container;
    public final NowImageView logo;
    public final FrameLayout frame;
    public final TextView title;

    protected CornerCloudBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CornerOfflineCloudView cloudView
        , ConstraintLayout container
        , NowImageView logo
        , FrameLayout frame
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudView = cloudView;
        this.container = container;
        this.logo = logo;
        this.frame = frame;
        this.title = title;
    }

}
