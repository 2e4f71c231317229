/*
 * Declares the views and bindable slots of the single barcode scan screen. A subclass implements
 * the three setters, while the static inflate and bind methods obtain it from the layout id
 * through ViewDataBinding. Views arrive in the constructor in a fixed order and are kept as final
 * fields. The bindable fields are protected, so the subclass can write them, and the getters here
 * read them back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract base for the single barcode scan screen (fragment_parameter_barcode_single_scan,
 * BarcodeScanBindingImpl): the modal header with its close action and result line (footerBinding),
 * the barcode input row (toolbarBinding), the camera toggle with its title and subtitle, and the
 * scanner fragment container, inside a MotionLayout moved between the camera / collapsed states.
 */
public abstract class SingleScanBinding2 extends ViewDataBinding {

    @NonNull
    public final BannerMessageView banner;
    /**
     * Binding of the included modal header, held under the name footerBinding.
     */
    @NonNull
    public final HeaderBinding3 footerBinding;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * Binding of the included barcode input row.
     */
    @NonNull
    public final ParamItemBindingBase2 toolbarBinding;

    @Bindable
    protected LiveData<ThemeColors> mResultData;
    @Bindable
    protected LiveData<Boolean> mLoadingData;
    @Bindable
    protected BarcodeSingleScanViewModel mScanViewModel;

    protected SingleScanBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 BannerMessageView banner, HeaderBinding3 footerBinding, MotionLayout motionLayout,
                                 ConstraintLayout content, TextView titleText, LinearLayout actions,
                                 SwitchCompat toggleSwitch, TextView subtitleText,
                                 FragmentContainerView fragmentContainer, ParamItemBindingBase2 toolbarBinding) {
        // localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.footerBinding = footerBinding;
        this.motionLayout = motionLayout;
        this.content = content;
        this.titleText = titleText;
        this.actions = actions;
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Left to the subclass; getResult returns mResultData, so what it reports depends on the
     * subclass writing that field.
     */
    public abstract void setResult(@Nullable LiveData<ThemeColors> result);

    @Nullable
    public LiveData<ThemeColors> getResult() {
        return mResultData;
    }

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    @Nullable
    public LiveData<Boolean> getLoading() {
        return mLoadingData;
    }

    public abstract void setScanViewModel(@Nullable BarcodeSingleScanViewModel scanViewModel);

    @Nullable
    public BarcodeSingleScanViewModel getScanViewModel() {
        return mScanViewModel;
    }

    @NonNull
    public static SingleScanBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SingleScanBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding the library creates for
        // that layout, typed by the generic return without a cast.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_parameter_barcode_single_scan, root, attachToRoot, component);
    }

    @NonNull
    public static SingleScanBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleScanBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The inner bind returns a ViewDataBinding, so the result is cast to this type.
        return (SingleScanBinding2) bind(component, view, ResourceIds.fragment_parameter_barcode_single_scan);
    }
}
