/*
 * Binds a six-view themed row to a LiveData of ThemeColors. setTheme registers the LiveData for
 * observation in local slot 0. A new LiveData or a change to its value sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2 to force a full pass. executeBindings
 * snapshots the flags, reads the current ThemeColors value and applies six colors to the text,
 * icons and backgrounds. A null LiveData or a null value leaves every color at 0.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class ColoredRowBinding extends ColoredRowBindingBase {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 means the theme changed and bit 0x2 means full invalidation. The initial -1 makes the
   * binding count as pending while construction is still running.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public ColoredRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, one for each of the six views handed to the superclass below.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ColoredRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, which is the single theme LiveData in slot 0.
    super(bindingComponent, root, 1
        ,(android.widget.ImageView) bindings[3]
        ,(com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
        ,(android.view.View) bindings[4]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
        ,(android.widget.RelativeLayout) bindings[0]
        ,(com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
    this.container.setTag(null);
    this.leadingIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.trailingIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing, because a full pass covers every individual flag.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 189 is the only variable this binding accepts. Any other id leaves the state untouched
    // and returns false.
    if (189 == variableId) {
      setTheme((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable LiveData<ThemeColors> Theme) {
    // Registering in slot 0 moves observation to the new LiveData, so its changes reach
    // onFieldChange with localFieldId 0. LiveData observation in data binding only takes effect
    // once a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, (LiveData<?>) Theme);
    this.theme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field, so every other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onDataChanged(LiveData<ThemeColors> mTheme, int fieldId) {
    // A LiveData reports its value change with fieldId 0. Marking 0x1 and returning true tells the
    // framework that a rebind is needed.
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
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and schedules another rebind, instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> theme = this.theme;
    app.model.ThemeColors data = null;
    int dataThemeColorLowerAltV = 0;
    int dataNegativeButtonTextColor = 0;
    int dataAccentColor = 0;
    int dataDialogBackgroundColor = 0;
    int dataDialogTitleColor = 0;
    int dataThemeColorLowerAltC = 0;

    // Mask 0x3 covers both the theme bit and the invalidation bit. For example, right after
    // construction the flags are 0x2, and 0x2 & 0x3 = 2, which is nonzero, so the colors are read.
    if ((dirtyFlags & 0x3L) != 0) {

            // With no LiveData or no current value, all six ints stay 0 and the views receive the
            // transparent color int 0.
            if (theme != null) {
                // read theme.getValue()
                data = theme.getValue();
            }


            if (data != null) {
                // read theme.getValue().themeColorLowerAltV
                dataThemeColorLowerAltV = data.getThemeColorLowerAltV();
                // read theme.getValue().negativeButtonTextColor
                dataNegativeButtonTextColor = data.getNegativeButtonTextColor();
                // read theme.getValue().accentColor
                dataAccentColor = data.getAccentColor();
                // read theme.getValue().dialogBackgroundColor
                dataDialogBackgroundColor = data.getDialogBackgroundColor();
                // read theme.getValue().dialogTitleColor
                dataDialogTitleColor = data.getDialogTitleColor();
                // read theme.getValue().themeColorLowerAltC
                dataThemeColorLowerAltC = data.getThemeColorLowerAltC();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        app.ui.util.ViewBindingHelper.applyColor(this.trailingIcon, dataAccentColor);
        this.subtitleText.setTextColor(dataDialogTitleColor);
        this.titleText.setTextColor(dataNegativeButtonTextColor);
        // The container background is replaced with a ColorDrawable built from the color.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(dataThemeColorLowerAltV));
        this.rootLayout.setBackgroundColor(dataDialogBackgroundColor);
        // setImageTintList exists only from API 21, so on older devices the leading icon keeps its
        // default tint.
        if (getBuildSdkInt() >= 21) {
            this.leadingIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataThemeColorLowerAltC));
        }
    }
  }
}
