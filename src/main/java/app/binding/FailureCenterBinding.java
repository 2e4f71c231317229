/*
 * Keeps a scanner screen's icons, a plain View and a message TextView in step with two inputs: a
 * LiveData of ThemeColors and a QrScannerFragmentViewModel. Setters and LiveData change callbacks
 * only OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The handler's three LiveData (scan
 * message, camera ready, state) are fetched and observed during executeBindings, so observation
 * follows whichever handler is current. The slots 0 to 3 handled in onFieldChange must match the
 * indices passed to updateLiveDataRegistration.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.ThemeColors;
import app.BR;
import app.scanner.R;
import app.ui.util.ViewBindingHelper;
import app.ui.util.BindingAdapters;
import com.zennetec.barcode.QrScannerFragmentViewModel;
import com.zennetec.barcode.QrScannerFragmentViewModel.ScanMessage;
import com.zennetec.barcode.QrScannerFragmentViewModel.ScanViewState;

public class FailureCenterBinding extends BaseBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the frame view's id to index 10 of the array that mapBindings fills; the other indices
     * are filled from the layout's binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame, 10);
    }

    @androidx.annotation.NonNull
    private final View mboundView2;
    @androidx.annotation.NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView9;
    /**
     * One bit per input: 0x1 theme colors, 0x2 scan message, 0x4 camera ready, 0x8 scan state,
     * 0x10 handler replaced, 0x20 full rebind. The starting value of all ones is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public FailureCenterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is the number of view slots in the layout, indices 0 to 10, matching the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FailureCenterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // 4 is the number of LiveData observation slots, 0 to 3, that onFieldChange dispatches.
        super(bindingComponent, root, 4,
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.FrameLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        );
        // mapBindings finds these views through their tags, so each tag is reset to null once its
        // view is held in a field.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthIcon.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.seventhIcon.setTag(null);
        this.eighthIcon.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass fills every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. Only a notification whose field id equals BR.data
     * marks the colors dirty; any other id returns false, so no rebind is requested for it.
     */
    private boolean onDataChanged(LiveData<ThemeColors> data, int idx) {
        if (idx != BR.data) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles slot 2, camera ready; bit 0x4 selects the 0x34 block in executeBindings.
     */
    private boolean onFlagChanged(LiveData<Boolean> data, int idx) {
        if (idx != BR.data) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 falls in the 0x38 mask, which recomputes the state-driven visibility.
     */
    private boolean onStatusChanged(MutableLiveData<ScanViewState> data, int idx) {
        if (idx != BR.data) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handles slot 1, the scan message LiveData; bit 0x2 selects the 0x32 block in
     * executeBindings.
     */
    private boolean onCountChanged(LiveData<ScanMessage> data, int idx) {
        if (idx != BR.data) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updated sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass uses one consistent pair even
        // if a setter runs meanwhile.
        LiveData<ThemeColors> statusData = themeColors;
        final com.zennetec.barcode.QrScannerFragmentViewModel handler = mHandler;
        // These defaults stay when the colors LiveData or its value is null. For example, with no
        // ThemeColors every color stays 0, so backgrounds become transparent drawables and tints
        // become 0.
        int statusDataSuccessBackgroundColor = 0;
        int statusDataDialogBackgroundColor = 0;
        ThemeColors statusDataValue = null;
        int statusDataMessageBackgroundColor = 0;
        int statusDataReadyIconColor = 0;
        int statusDataAccentColor = 0;
        int statusDataIconTintColor = 0;
        int statusDataErrorBackgroundColor = 0;

        androidx.lifecycle.LiveData<com.zennetec.barcode.QrScannerFragmentViewModel.ScanMessage> handlerScanMessageLiveData = null;
        ScanMessage handlerScanMessageLiveDataValue = null;
        java.lang.Integer handlerScanMessageLiveDataValueMessageStringRes = null;
        boolean handlerScanMessageLiveDataValueMessageStringResJavaLangObjectNull = false;

        androidx.lifecycle.LiveData<java.lang.Boolean> handlerCameraReady = null;
        java.lang.Boolean handlerCameraReadyGetValue = null;
        boolean handlerCameraReadySafeUnbox = false;

        androidx.lifecycle.LiveData<ScanViewState> handlerState = null;
        com.zennetec.barcode.QrScannerFragmentViewModel.ScanViewState stateStatus = null;
        boolean boolHandlerScanViewStateDisabl = false;
        boolean booleanHandlerScanViewStateReady = false;

        // 0x21 means theme colors (0x1) or full rebind (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
            if (statusData != null) {
                // read statusData.getValue()
                statusDataValue = statusData.getValue();
            }


            if (statusDataValue != null) {
                // read statusDataValue.getMessageBackgroundColor()
                statusDataMessageBackgroundColor = statusDataValue.getMessageBackgroundColor();
                // read statusDataValue.getSuccessBackgroundColor()
                statusDataSuccessBackgroundColor = statusDataValue.getSuccessBackgroundColor();
                // read statusDataValue.getDialogBackgroundColor()
                statusDataDialogBackgroundColor = statusDataValue.getDialogBackgroundColor();
                // read statusDataValue.getReadyIconColor()
                statusDataReadyIconColor = statusDataValue.getReadyIconColor();
                // read statusDataValue.getIconTintColor()
                statusDataIconTintColor = statusDataValue.getIconTintColor();
                // read statusDataValue.getErrorBackgroundColor()
                statusDataErrorBackgroundColor = statusDataValue.getErrorBackgroundColor();
                // read statusDataValue.getAccentColor()
                statusDataAccentColor = statusDataValue.getAccentColor();
            }
        }
        // 0x3e covers every handler-related bit, 0x2 through 0x20. Each inner mask pairs one
        // LiveData bit with the handler and full-rebind bits, 0x10 and 0x20.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                if (handler != null) {
                    // read handler.getScanMessageLiveData()
                    handlerScanMessageLiveData = handler.getScanMessageLiveData();
                }
                // Registration happens on every pass through this block, so a new handler's
                // LiveData replaces the old one in slot 1. When handler is null, null is passed
                // and the slot stops observing.
                updateLiveDataRegistration(1, handlerScanMessageLiveData);


                if (handlerScanMessageLiveData != null) {
                    // read handler.scanMessageLiveData.getValue()
                    handlerScanMessageLiveDataValue = handlerScanMessageLiveData.getValue();
                }
                if (handlerScanMessageLiveDataValue != null) {
                    // read handler.scanMessageLiveData.getValue().getMessageStringRes()
                    handlerScanMessageLiveDataValueMessageStringRes = handlerScanMessageLiveDataValue.getMessageStringRes();
                }
                // The flag is true exactly when a string resource id is present, and it drives the
                // visibility of both message views.
                if (handlerScanMessageLiveDataValueMessageStringRes != null) {
                    // read handler.scanMessageLiveData.getValue().getMessageStringRes() != null
                    handlerScanMessageLiveDataValueMessageStringResJavaLangObjectNull = true;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (handler != null) {
                    // read handler.getCameraReady()
                    handlerCameraReady = handler.getCameraReady();
                }
                updateLiveDataRegistration(2, handlerCameraReady);


                // When the LiveData or its value is missing the Boolean stays null, and safeUnbox
                // turns that into false, which hides the camera-ready icons.
                if (handlerCameraReady != null) {
                    // read handler.cameraReady.getValue()
                    handlerCameraReadyGetValue = handlerCameraReady.getValue();
                }
                // read safeUnbox(handler.cameraReady.getValue())
                handlerCameraReadySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(handlerCameraReadyGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (handler != null) {
                    // read handler.getState()
                    handlerState = handler.getState();
                }
                // Slot 3 likewise tracks the current handler's state LiveData.
                updateLiveDataRegistration(3, handlerState);


                // With no handler or no state value, stateStatus stays null. The Disabled check is
                // then true and the Ready check false, so the seventh and eighth icons show and
                // the third hides.
                if (handlerState != null) {
                    // read handler.state.getValue()
                    stateStatus = (com.zennetec.barcode.QrScannerFragmentViewModel.ScanViewState) handlerState.getValue();
                }


                // read handler.state.getValue() != ScanViewState.Disabled.DISABLED
                boolHandlerScanViewStateDisabl = (stateStatus) != (com.zennetec.barcode.QrScannerFragmentViewModel.ScanViewState.Disabled.INSTANCE);
                // read handler.state.getValue() == ScanViewState.Ready.READY
                booleanHandlerScanViewStateReady = (stateStatus) == (com.zennetec.barcode.QrScannerFragmentViewModel.ScanViewState.Ready.INSTANCE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Uses the same 0x21 mask as the read block above, so the color locals hold read
            // values whenever they are applied.
            ViewBindingAdapter.setBackground(this.firstIcon, Converters.convertColorToDrawable(statusDataSuccessBackgroundColor));
            ViewBindingAdapter.setBackground(this.fourthIcon, Converters.convertColorToDrawable(statusDataErrorBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(statusDataAccentColor));
            // The message text takes the dialog background color, while its background tint below
            // takes the message background color.
            this.mboundView9.setTextColor(statusDataDialogBackgroundColor);
            // Image and background tint lists exist only from API 21; on older devices only
            // backgrounds and text color are applied.
            if (getBuildSdkInt() >= 21) {
                this.firstIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataIconTintColor));
                this.thirdIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataReadyIconColor));
                this.fourthIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataIconTintColor));
                this.fifthIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataIconTintColor));
                this.sixthIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataAccentColor));
                this.mboundView9.setBackgroundTintList(Converters.convertColorToColorStateList(statusDataMessageBackgroundColor));
                this.seventhIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataAccentColor));
                this.eighthIcon.setImageTintList(Converters.convertColorToColorStateList(statusDataIconTintColor));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The first and fourth icons take their visibility from the state object through
            // BindingAdapters rather than from a boolean.
            BindingAdapters.setSuccessVisibility(this.firstIcon, stateStatus);
            ViewBindingHelper.setVisible(this.thirdIcon, booleanHandlerScanViewStateReady);
            BindingAdapters.setErrorVisibility(this.fourthIcon, stateStatus);
            ViewBindingHelper.setVisible(this.seventhIcon, boolHandlerScanViewStateDisabl);
            ViewBindingHelper.setVisible(this.eighthIcon, boolHandlerScanViewStateDisabl);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingHelper.setVisible(this.fifthIcon, handlerCameraReadySafeUnbox);
            ViewBindingHelper.setVisible(this.sixthIcon, handlerCameraReadySafeUnbox);
        }
        // When no string resource id is present, setTextRes receives null while the plain View and
        // the message are hidden.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingHelper.setVisible(this.mboundView2, handlerScanMessageLiveDataValueMessageStringResJavaLangObjectNull);
            ViewBindingHelper.setTextRes(this.mboundView9, handlerScanMessageLiveDataValueMessageStringRes);
            ViewBindingHelper.setVisible(this.mboundView9, handlerScanMessageLiveDataValueMessageStringResJavaLangObjectNull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a full rebind not yet processed, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone lies inside every mask in executeBindings, so
            // the next pass redoes all views and re-registers the handler's LiveData.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to inputs as 0 colors, 1 scan message, 2 camera ready and 3 state; any other
        // id returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onCountChanged((LiveData<ScanMessage>) object, fieldId);
            case 2:
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            // The slot 3 object is cast to MutableLiveData, so the handler's state must be one.
            case 3:
                return onStatusChanged((MutableLiveData<ScanViewState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setStatusData(@androidx.annotation.Nullable LiveData<ThemeColors> StatusData) {
        // Unlike the handler's LiveData, the colors LiveData is registered here at once.
        // Re-registering slot 0 replaces any previous colors source.
        updateLiveDataRegistration(0, StatusData);

        this.themeColors = StatusData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusData);
        super.requestRebind();
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable QrScannerFragmentViewModel Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // 0x10 sits in the 0x32, 0x34 and 0x38 masks, so the next pass refetches and
            // re-registers all three handler LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.statusData == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        } else if (BR.handler == variableId) {
            setHandler((QrScannerFragmentViewModel) variable);
        } else {
            // An unknown id leaves everything unchanged and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

}
