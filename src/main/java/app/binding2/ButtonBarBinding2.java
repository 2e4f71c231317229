/*
 * Abstract view binding for a bar of five Material buttons that are read from the button_bar
 * layout. The static inflate methods pass that layout id to ViewDataBinding.inflateInternal, which
 * builds the concrete subclass and hands the mapped buttons to the protected constructor. Callers
 * then supply theme colors through setViewData, which the subclass implements.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

public abstract class ButtonBarBinding2 extends ViewDataBinding {
    /**
     * Theme colors held as LiveData rather than a plain value; written only through the abstract
     * setViewData.
     */
    @Bindable
    protected LiveData<ThemeColors> viewData;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final MaterialButton fourthButton;
    @NonNull
    public final MaterialButton fifthButton;

    protected ButtonBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton FirstButton
        , MaterialButton SecondButton
        , MaterialButton ThirdButton
        , MaterialButton FourthButton
        , MaterialButton FifthButton
    ) {
        // The field count tells the base class how many observable slots the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = FirstButton;
        this.secondButton = SecondButton;
        this.thirdButton = ThirdButton;
        this.fourthButton = FourthButton;
        this.fifthButton = FifthButton;
    }

    @NonNull
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, so callers do not
        // have to pass one and avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot are passed on unchanged; the returned binding is the subclass
        // built for LayoutIds.button_bar.
        return ViewDataBinding.<ButtonBarBinding2>inflateInternal(inflater, LayoutIds.button_bar, root, attachToRoot, component);
    }

    public abstract void setViewData(@Nullable LiveData<ThemeColors> viewData);
}
