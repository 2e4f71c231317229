/*
 * Binds the image-overlay layout, whose only input is a ThemeColors value that themes the close
 * button. setData stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the lock. If either bit is set, it
 * passes the close button and the current value, which may be null, to
 * ThemeBindingAdapters.bindCloseButtonTheme.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.adapters.ThemeBindingAdapters;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class ImageOverlayBinding extends ImageOverlayBindingBase {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		// overlay_image is found by view id and placed in slot 2. Slots 0 and 1 come from binding
		// tags, so only rootLayout and closeButton have their tags cleared below.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(ViewIds.overlay_image, 2);
	}

	public ImageOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
	}
	private ImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[0]
			, (ImageView) bindings[1]
			, (ImageView) bindings[2]
			);
		this.rootLayout.setTag(null);
		this.closeButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/** {@inheritDoc} */
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 is the full-refresh bit. The mask 0x3 in executeBindings matches it, so a
			// refresh re-themes the close button even when data has not changed.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	/** {@inheritDoc} */
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/** {@inheritDoc} */
	public boolean setVariable(int variableId, @Nullable Object value)  {
		boolean variableSet = true;
		if (189 == variableId) {
			setData((ThemeColors) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setData(@Nullable ThemeColors Data) {
		this.data = Data;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(189);
		super.requestRebind();
	}

	/** {@inheritDoc} */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so any change reported here is ignored.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThemeColors data = this.data;
		if ((dirtyFlags & 0x3L) != 0) {

			ThemeBindingAdapters.bindCloseButtonTheme(this.closeButton, data);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): data
	flag mapping end*/
}
