/*
 * Binds a themed toolbar to a LiveData of ThemeColors and a loading flag. Colors from the current
 * ThemeColors tint the close button, title, subtitle and toolbar background, and the flag sets the
 * title's alpha and its enabled and clickable state. setViewState, setLoading and LiveData value
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * then updates only the view groups whose masks matched.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarBinding5 extends ToolbarBinding4 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the ConstraintLayout is found by id, into slot 4, while slots 0 to 3 come from tags.
    sViewsWithIds.put(ViewIds.TOOLBAR_ROOT, 4);
  }

  // dirty flags: 0x1 viewState, 0x2 loading, 0x4 rebind all
  private long mDirtyFlags = -1L;

  public ToolbarBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding5(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One observable local field: slot 0 holds the viewState LiveData registered in setViewState.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (ThemedToolbar) bindings[0]
        , (ConstraintLayout) bindings[4]
        );
    this.closeButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is part of both masks used in executeBindings (0x5 and 0x6), so on its own it forces
        // every view update.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 189 maps to the view state and 181 to the loading flag. Other ids return false.
    if (189 == variableId) {
      setViewState((LiveData<ThemeColors>) variable);
    }
    else if (181 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewState(@Nullable final LiveData<ThemeColors> viewState) {
    // The registration changes before the field so the old LiveData stops triggering this binding.
    // A lifecycle owner must be set for value changes to arrive.
    updateLiveDataRegistration(0, viewState);
    this.viewState = viewState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable final Boolean loading) {
    // The flag is not observed, so each change needs another call to this setter.
    this.loading = loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(181);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is a change in the LiveData's value, and it sets the same bit as setViewState.
   */
  private boolean onViewStateChanged(LiveData<ThemeColors> viewState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    LiveData<ThemeColors> viewState = this.viewState;
    Boolean loading = this.loading;
    int textColor = 0;
    float alphaButtonTitle = 0f;
    int toolbarColor = 0;
    boolean loadingJavaLangBooleanFalse = false;

    // 0x5 is a view state change or rebind all. A null LiveData, or a null current value, leaves
    // both colors at 0, and the views then get color 0 and a background made from it.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewState != null) {
            ThemeColors headerGetValue = viewState.getValue();

            if (headerGetValue != null) {
                textColor = headerGetValue.getScreenHeaderTextColor();
                toolbarColor = headerGetValue.getStatusBarColor();
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null loading into false.
            loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading);
        if((dirtyFlags & 0x6L) != 0) {
            if(loadingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // the title is dimmed while it is not enabled
            alphaButtonTitle = (loadingJavaLangBooleanFalse) ? 1.0f : 0.25f;
    }
    // All color writes share one mask, so a new ThemeColors updates the tint, both text colors,
    // the background and the toolbar title color together.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingHelper.setImageTint(this.closeButton, textColor);
        this.titleText.setTextColor(textColor);
        this.subtitleText.setTextColor(textColor);
        ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarColor));
        this.toolbar.setTitleTextColor(textColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // setAlpha needs API level 11, so on older builds only the alpha step is skipped.
        if(getBuildSdkInt() >= 11) {

            this.titleText.setAlpha(alphaButtonTitle);
        }
        // Example: loading true gives alpha 1.0 and an enabled, clickable title. False or null
        // gives alpha 0.25 and a title that is neither enabled nor clickable.
        this.titleText.setEnabled(loadingJavaLangBooleanFalse);
        this.titleText.setClickable(loadingJavaLangBooleanFalse);
    }
  }
}
