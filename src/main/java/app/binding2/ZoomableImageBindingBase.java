package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.ui.views.ZoomableNowImageView;

/** Base binding of a layout that is a single zoomable image (ZoomableImageBinding fills it in). */
public abstract class ZoomableImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ZoomableNowImageView imageView;

    protected ZoomableImageBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ZoomableNowImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
