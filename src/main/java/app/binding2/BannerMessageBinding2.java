/*
 * Declares the abstract data-binding contract for a banner layout: public final handles to a
 * banner view, an icon, a text view, a progress indicator and an included toolbar binding, each
 * assigned once by the constructor, plus a bindable LiveData of theme colors. A concrete subclass
 * supplies setItems and the rebind logic that reads that LiveData.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BannerMessageBinding2 extends ViewDataBinding {
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ProgressView progressView;
    @Bindable
    protected LiveData<ThemeColors> message;
    @NonNull
    public final ToolbarBinding actionBinding;

    protected BannerMessageBinding2(Object bindingComponent, View root, int localFieldCount
            , BannerMessageView bannerView, ImageView iconView, TextView textView
            , ProgressView progressView, ToolbarBinding actionBinding) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.iconView = iconView;
        this.textView = textView;
        this.progressView = progressView;
        this.actionBinding = actionBinding;
    }
    /**
     * The concrete binding implements this; the parameter is annotated nullable, so an
     * implementation has to accept null.
     */
    public abstract void setItems(@Nullable LiveData<ThemeColors> message);
}
