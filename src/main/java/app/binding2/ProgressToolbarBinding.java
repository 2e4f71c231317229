/*
 * Binds a progress toolbar layout made of a root RelativeLayout, a progress view, a title text and
 * an included simple toolbar. Two inputs drive one rebind pass: a LiveData of theme colours and a
 * status view model whose error message and loading state are themselves LiveData. Setters and
 * LiveData callbacks set bits in mDirtyFlags, and executeBindings takes a copy of that mask,
 * clears it, and updates only the views whose bits are set. The included toolbar binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.deeplink.DeepLinkViewModel;
import app.model.ThemeColors;
import app.ui.util.BindingAdapters;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.resources2.LayoutIds;

public class ProgressToolbarBinding extends BaseProgressToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes toolbar_simple, whose binding lands in slot 3;
        // IncludedLayouts is sized for all four slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {3},
            new int[] {LayoutIds.toolbar_simple});
        // No view is found by id, so every slot comes from binding tags or from the include.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ProgressView progressView;

    private long mDirtyFlags = -1L;

    public ProgressToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots: 0 theme LiveData, 1 error message, 2 toolbar, 3 loading state,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ToolbarSimpleBinding) bindings[3], (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (ProgressView) bindings[1];
        this.progressView.setTag(null);
        // Marks the toolbar binding as contained in this one, so it is managed as a child binding.
        setContainedBinding(this.toolbarInclude);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x20 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask tested in executeBindings (0x21, 0x32, 0x3a), so a
                // full invalidation refreshes every view.
                mDirtyFlags = 0x20L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the layout is not reported as
        // settled while its child still has work.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setTraceData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setStatus((DeepLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraceData(@Nullable LiveData<ThemeColors> TraceData) {
        // Observes the new LiveData in slot 0 and stops observing the previous one; passing null
        // only unregisters.
        updateLiveDataRegistration(0, TraceData);
        this.traceData = TraceData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable DeepLinkViewModel Status) {
        // The status object itself is not observed. Its errorMessage and loadingState LiveData are
        // fetched and registered in executeBindings, so bit 0x10 makes the next pass re-register
        // them for the new status.
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData bound inside the toolbar follows the same lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTraceData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarSimpleBinding) object, fieldId);
            case 3 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTraceData(LiveData<ThemeColors> TraceData, int fieldId) {
        // Field id 0 is the notification for the LiveData value; each handler below maps its slot
        // to one dirty bit in the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> traceData = this.traceData;
        DeepLinkViewModel status = this.status;
        MutableLiveData<String> title = null;
        // The theme value is unwrapped only for bit 0x1 or 0x20; otherwise it stays null, and the
        // theme block below is skipped by the same mask.
        ThemeColors traceDataValue = ((dirtyFlags & 0x21L) != 0 && traceData != null) ? traceData.getValue() : null;
        // the progress view is shown only while loading and without an error message
        boolean showProgress = true;
        boolean loadingValue;
        boolean stringValueNotNull;
        String titleValue;

        // 0x3a covers the error message, the loading state, a new status and a full invalidation,
        // which is every input that can change the progress or title visibility.
        if ((dirtyFlags & 0x3aL) != 0) {
                // 0x32 narrows this to inputs that can change the error message: the message
                // LiveData itself, a new status, or a full invalidation.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (status != null) {
                            // read status.errorMessage
                            title = status.getErrorMessage();
                        }
                        // Re-registering slot 1 moves the observer to the current status's message
                        // LiveData, or drops it when status is null.
                        updateLiveDataRegistration(1, title);

                        titleValue = null;
                        if (title != null) {
                            // read status.errorMessage.getValue()
                            titleValue = title.getValue();
                        }

                        // read status.errorMessage.getValue() != null
                        stringValueNotNull = titleValue != null;
                } else {
                        titleValue = null;
                        stringValueNotNull = false;
                }

                LiveData<Boolean> loading = null;
                if (status != null) {
                    // read status.loadingState
                    loading = status.getLoadingState();
                }
                // Observing slot 3 means a loading change sets bit 0x8 and triggers another pass.
                // safeUnbox below turns a null value into false.
                updateLiveDataRegistration(3, loading);

                // read status.loadingState.getValue()
                loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if((dirtyFlags & 0x3aL) != 0) {
                    // Bits 0x80 (loading) and 0x40 (not loading) are set only on the local copy,
                    // after mDirtyFlags was cleared, so they only choose the branch below and
                    // never carry into the next pass.
                    if(loadingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        } else {
                titleValue = null;
                stringValueNotNull = false;
                loadingValue = false;
        }
        // Example: loading true with message "Retry" sets 0x80 and a non-null titleValue, so
        // showProgress becomes false. Loading true with a null message leaves it true. Loading
        // false takes the else branch, which sets it false.
        if ((dirtyFlags & 0x80L) != 0) {
                if (status != null) {
                    // read status.errorMessage
                    title = status.getErrorMessage();
                }
                updateLiveDataRegistration(1, title);

                if (title != null) {
                    // read status.errorMessage.getValue()
                    titleValue = title.getValue();
                }
                if (titleValue != null) {
                    showProgress = false;
                }
        } else {
                showProgress = false;
        }
        // When no 0x3a bit is set, showProgress becomes false, but the visibility call below is
        // skipped as well, so the progress view keeps its last state.
        if ((dirtyFlags & 0x3aL) == 0 || !loadingValue) {
                showProgress = false;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
                BindingAdapters.setVisible(this.progressView, showProgress);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                ProgressView.applyTheme(this.progressView, traceDataValue);
                // Hands the toolbar the LiveData itself, not the unwrapped value used for the
                // progress view's theme.
                this.toolbarInclude.setTraceData(traceData);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // The toolbar root and the title text are visible only when an error message
                // exists, and the title shows that message; a null message clears the text.
                BindingAdapters.setVisible(this.toolbarInclude.getRoot(), stringValueNotNull);
                TextViewBindingAdapter.setText(this.titleText, titleValue);
                BindingAdapters.setVisible(this.titleText, stringValueNotNull);
        }
        // Runs the toolbar's pending bindings now, after its theme input was set above, so parent
        // and child update in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
