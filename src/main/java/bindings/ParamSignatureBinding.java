package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.params.Param;

/**
 * Base binding of a signature param (layout param_signature): the param's label and a container
 * holding the image of the signature drawn so far, coloured from the theme. The adapter loads the
 * image and sets the container's content description.
 */
public abstract class ParamSignatureBinding extends ViewDataBinding {
    @NonNull
    public final View signatureContainer;
    @NonNull
    public final ImageView signatureImage;

    @Bindable
    protected LiveData<ThemeColors> mTheme;

    @Bindable
    protected Param mParam;

    protected ParamSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View signatureContainer, ImageView signatureImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signatureContainer = signatureContainer;
        this.signatureImage = signatureImage;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    public abstract void setParam(@Nullable Param param);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return mTheme;
    }

    @Nullable
    public Param getParam() {
        return mParam;
    }
}
