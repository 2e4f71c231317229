package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

/**
 * Abstract base of one parameter footer button (footer_button_parameter, FooterButtonParameterBinding2):
 * the button with its border, fill and label colours, shape and enabled state. The other names the
 * callers use for the same variables (setButtonBorderColor / setStrokeColor, setButtonBackgroundColor /
 * setBackgroundColor, setButtonTextColor / setTextColor, enabledState) set the same variables.
 */
public abstract class FooterButtonParameterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @Bindable
    protected int mBorderColor;
    @Bindable
    protected int mFillColor;
    @Bindable
    protected int mCornerRadius;
    @Bindable
    protected int mInset;
    @Bindable
    protected int mMargin;
    @Bindable
    protected int mLabelColor;
    @Bindable
    protected Boolean mButtonEnabled;

    protected FooterButtonParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setBorderColor(int borderColor);

    public abstract void setFillColor(int fillColor);

    public abstract void setCornerRadius(int cornerRadius);

    public abstract void setInset(int inset);

    public abstract void setMargin(int margin);

    public abstract void setLabelColor(int labelColor);

    public abstract void setButtonEnabled(@Nullable Boolean buttonEnabled);

    public void setButtonBorderColor(int color) {
        setBorderColor(color);
    }

    public void setStrokeColor(int color) {
        setBorderColor(color);
    }

    public void setButtonBackgroundColor(int color) {
        setFillColor(color);
    }

    public void setBackgroundColor(int color) {
        setFillColor(color);
    }

    public void setButtonTextColor(int color) {
        setLabelColor(color);
    }

    public void setTextColor(int color) {
        setLabelColor(color);
    }

    public void setButtonColor(int color) {
        setFillColor(color);
    }

    /** The accent of the button: its outline. */
    public void setAccentColor(int color) {
        setBorderColor(color);
    }

    /** The colour of the button while pressed (its ripple). */
    public void setPressedColor(int color) {
        setRippleColor(color);
    }

    /** The background of the footer around the button. */
    public void setFooterBackground(int color) {
        getRoot().setBackgroundColor(color);
    }

    public void setLinkTextColor(int color) {
        button.setLinkTextColor(color);
    }

    /** Tints the button's icon (its compound drawables). */
    public void setIconColor(int color) {
        TextViewCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(color));
    }

    /** Colours the touch ripple when the button's background is a ripple. */
    public void setRippleColor(int color) {
        if (button.getBackground() instanceof RippleDrawable) {
            ((RippleDrawable) button.getBackground()).setColor(ColorStateList.valueOf(color));
        }
    }

    @Nullable
    public Boolean getEnabledState() {
        return mButtonEnabled;
    }

    public void setEnabledState(@Nullable Boolean enabled) {
        setButtonEnabled(enabled);
    }

    @NonNull
    public static FooterButtonParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.footer_button_parameter, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterButtonParameterBinding bind(@NonNull View view) {
        return (FooterButtonParameterBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.footer_button_parameter);
    }
}
