/*
 * Holds typed references to a download button layout (a frame, two image views and a progress bar)
 * and a bindable ButtonState field. A concrete subclass implements setDownloadState. The
 * constructor passes the component, root and observable-slot count to ViewDataBinding and then
 * stores the views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;

public abstract class DownloadProgressBinding3 extends ViewDataBinding {
    public final FrameLayout button;
    public final ImageView icon;
    public final ImageView iconAlt;
    public final ProgressBar progressBar;
    @Bindable
    protected DownloadProgressButton.ButtonState mDownloadState;

    protected DownloadProgressBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout button, ImageView icon, ImageView iconAlt, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.iconAlt = iconAlt;
        this.progressBar = progressBar;
    }

    public abstract void setDownloadState(DownloadProgressButton.ButtonState downloadState);
}
