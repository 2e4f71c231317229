package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

/**
 * Base of the image thumbnail binding (ImageOverlayBinding for image_param_thumbnail): the frame,
 * the themed button over the thumbnail and the image. ImageParamLayout's holder uses the names
 * imageFrame, selectButton and setThemeColors for the same frame, button and theme variable.
 */
public abstract class ImageOverlayBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout imageFrame;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView selectButton;
    @NonNull
    public final ImageView image;

    /** The theme variable (id 189). */
    @Bindable
    protected ThemeColors data;

    protected ImageOverlayBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout rootLayout, ImageView closeButton, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageFrame = rootLayout;
        this.closeButton = closeButton;
        this.selectButton = closeButton;
        this.image = image;
    }

    public abstract void setData(@Nullable ThemeColors data);

    @Nullable
    public ThemeColors getData() {
        return data;
    }

    /** Same as setData (the name ImageParamLayout uses). */
    public void setThemeColors(@Nullable ThemeColors themeColors) {
        setData(themeColors);
    }

    @NonNull
    public static ImageOverlayBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.image_param_thumbnail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
