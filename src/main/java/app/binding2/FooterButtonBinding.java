/*
 * Abstract binding for one button with four bindable color ints. FooterToolbarBinding holds two of
 * these and pushes background, text and stroke colors into them through the abstract setters
 * during its own binding pass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterButtonBinding extends ViewDataBinding {
    public final AppCompatButton button;

    @Bindable
    protected int mBackgroundColor;
    @Bindable
    protected int mTextColor;
    @Bindable
    protected int mIconTint;
    @Bindable
    protected int mStrokeColor;

    protected FooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * Colors are packed ARGB ints, where 0 is transparent.
     */
    public abstract void setBackgroundColor(int backgroundColor);

    public abstract void setTextColor(int textColor);

    public abstract void setIconTint(int iconTint);

    public abstract void setStrokeColor(int strokeColor);
}
