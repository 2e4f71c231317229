package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.barcode.QrScannerFragmentViewModel;

/**
 * Base binding of the QR scanner's status overlay (FailureCenterBinding fills it in): the status
 * icons over the camera frame, coloured from the theme and shown from the scanner's state.
 * Views in the order of the constructor; secondIcon is the overlay's ConstraintLayout.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final ConstraintLayout secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView fifthIcon;
    @NonNull
    public final AppCompatImageView sixthIcon;
    @NonNull
    public final AppCompatImageView seventhIcon;
    @NonNull
    public final AppCompatImageView eighthIcon;
    @Bindable
    protected LiveData<ThemeColors> themeColors;
    @Bindable
    protected QrScannerFragmentViewModel mHandler;

    protected BaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatImageView firstIcon
        , ConstraintLayout secondIcon
        , AppCompatImageView thirdIcon
        , AppCompatImageView fourthIcon
        , FrameLayout frame
        , AppCompatImageView fifthIcon
        , AppCompatImageView sixthIcon
        , AppCompatImageView seventhIcon
        , AppCompatImageView eighthIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.frame = frame;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
    }

    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

    public abstract void setHandler(@Nullable QrScannerFragmentViewModel handler);
}
