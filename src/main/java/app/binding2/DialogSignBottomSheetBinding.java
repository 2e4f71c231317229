/*
 * Binds a signature bottom sheet to a set of theme colors and a signature Input, and drives an
 * included footer button binding. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits and updates only the views they
 * select. Theme changes recolor backgrounds, icon tints and text. Input changes pick the title:
 * the input's display label when it has one, otherwise a string resource. Invalidation and the
 * lifecycle owner are passed on to the footer binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.adapters.ThemeBindingAdapters;
import com.zennetec.mobilesky.R;
import app.resources2.LayoutIds;
import app.model.ThemeColors;

public class DialogSignBottomSheetBinding extends SignatureSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings uses 13 slots. Slot 1 holds the footer_button include, whose binding lands
        // in slot 9, and slots 10 to 12 hold views found by id that take no binding expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"footer_button"},
            new int[] {9},
            new int[] {LayoutIds.footer_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_background, 10);
        sViewsWithIds.put(R.id.image_signature, 11);
        sViewsWithIds.put(R.id.reset_button, 12);
    }
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public DialogSignBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSignBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers field 0, the footer binding that onFieldChange handles. Each
        // argument is the view mapped to that slot, passed in the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageView) bindings[12]
            , (View) bindings[5]
            , (View) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (SignatureView) bindings[11]
            , (FooterButtonBinding) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.headerBackground.setTag(null);
        this.bodyBackground.setTag(null);
        this.primaryIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.secondaryIcon.setTag(null);
        setContainedBinding(this.footerButton);
        this.titleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both the theme mask 0xa and the input mask 0xc of
                // executeBindings, so a full invalidation reruns both sections. It also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        // The footer is fully invalidated as well; its pass runs through executeBindingsOn at the
        // end of this binding's executeBindings.
        footerButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 189 sets the theme and id 60 sets the Input. Any other id changes
            // nothing and returns false, and a value of the wrong type fails the cast.
            if (189 == variableId) {
                setViewModel((ThemeColors) variable);
            }
            else if (60 == variableId) {
                setInput((Input) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(ThemeColors ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0xa, the theme section of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x4 is matched by mask 0xc, the title section of executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((FooterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(FooterButtonBinding object, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to neither mask in executeBindings, so it only marks this
                    // binding as pending. The footer itself is rebound by executeBindingsOn on
                    // every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors viewModel = mViewModel;
        Input input = mInput;
        boolean useDisplayLabel = false;
        int headerBackgroundColor;
        int bodyBackgroundColor;
        int dialogBackgroundColor;
        int dialogTitleColor;
        int positiveButtonTextColor;
        int strokeColor;

        // Colors are read only when the theme bit or the invalidation bit is set and viewModel is
        // non-null; otherwise every color is 0.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            headerBackgroundColor = viewModel.getHeaderBackgroundColor();
            bodyBackgroundColor = viewModel.getBodyBackgroundColor();
            dialogBackgroundColor = viewModel.getDialogBackgroundColor();
            dialogTitleColor = viewModel.getDialogTitleColor();
            positiveButtonTextColor = viewModel.getPositiveButtonTextColor();
            strokeColor = viewModel.getStrokeColor();
        }
        else {
            headerBackgroundColor = 0;
            bodyBackgroundColor = 0;
            dialogBackgroundColor = 0;
            dialogTitleColor = 0;
            positiveButtonTextColor = 0;
            strokeColor = 0;
        }
        // For example, an Input whose display label is "Sign" sets 0x80; the label is read and is
        // non-null, so 0x20 is set and the title becomes "Sign". A null Input sets 0x40 and 0x10,
        // displayLabel stays null, and the title falls back to the resource string.
        long inputDirtyFlags = dirtyFlags & 0xcL;
        boolean hasInput = false;
        if (inputDirtyFlags != 0) {
            hasInput = input != null;
            if (hasInput) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        boolean hasDisplayLabel = false;
        String displayLabel = null;
        // Bit 0x80 is set just above when this pass saw a non-null Input.
        if ((dirtyFlags & 0x80L) != 0) {
            if (input != null) {
                displayLabel = input.getDisplayLabel();
            }
            hasDisplayLabel = displayLabel != null;
        }
        if (inputDirtyFlags != 0) {
            if (hasInput) {
                useDisplayLabel = hasDisplayLabel;
            }
            if (useDisplayLabel) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // When 0x20 chose the label, it is read again from the Input; otherwise label keeps
        // displayLabel, which is null in that branch.
        String label = (dirtyFlags & 0x20L) != 0 && input != null ? input.getDisplayLabel() : displayLabel;
        String titleText = null;
        if (inputDirtyFlags != 0) {
            // falls back to the default dialog title when the input has no label
            titleText = useDisplayLabel ? label : this.title.getResources().getString(R.string.alerts_signature_dialog);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setImageTintList needs API 21, so older devices keep their icon tints while
            // backgrounds and text colors still change.
            if(getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
                this.primaryIcon.setImageTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
                this.secondaryIcon.setImageTintList(Converters.convertColorToColorStateList(dialogTitleColor));
            }
            ViewBindingAdapter.setBackground(this.headerBackground, Converters.convertColorToDrawable(headerBackgroundColor));
            ViewBindingAdapter.setBackground(this.bodyBackground, Converters.convertColorToDrawable(bodyBackgroundColor));
            ThemeBindingAdapters.bindImageTheme(this.primaryIcon, viewModel);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(dialogBackgroundColor));
            this.footerButton.setStrokeColor(strokeColor);
            this.titleView.setTextColor(dialogTitleColor);
            this.title.setTextColor(dialogTitleColor);
        }
        // The title text is written only when the input bit or the invalidation bit was set, so a
        // pass that only changes the theme leaves it as it is.
        if (inputDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        executeBindingsOn(footerButton);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerButton.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): input
        flag 3 (0x8L): null
        flag 4 (0x10L): default title
        flag 5 (0x20L): input display label as title
        flag 6 (0x40L): input == null
        flag 7 (0x80L): input != null
    flag mapping end*/
}
