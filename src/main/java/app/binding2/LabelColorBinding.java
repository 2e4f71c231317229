/*
 * Registers the ThemeColors LiveData in observable slot 0. Each new value the LiveData emits sets
 * bit 0x1 through onFieldChange and triggers a rebind, and setValueData sets the same bit when the
 * LiveData itself is replaced. executeBindings reads the LiveData's current value. It applies
 * labelTextColor to both text views and backgroundColor as the root's background drawable. Bit
 * 0x2, set by invalidateAll, forces the same pass even when nothing changed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ViewIds;
import app.model.ThemeColors;

/**
 * Binding for a label/value pair whose colours follow an observed LiveData<ThemeColors>.
 */
public class LabelColorBinding extends LabelColorBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// label_icon and guideline are found by view id and placed in slots 3 and 4. They are
		// passed to the base class, but nothing in this binding sets them.
		viewIdMap.put(ViewIds.label_icon, 3);
		viewIdMap.put(ViewIds.guideline, 4);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	public LabelColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}
	private LabelColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A field count of 1 reserves the single observable slot that setValueData uses.
		super(bindingComponent, root, 1
			, (TextView) bindings[2]
			, (ImageView) bindings[3]
			, (TextView) bindings[1]
			, (Guideline) bindings[4]
			);
		this.labelText.setTag(null);
		this.valueText.setTag(null);
		// The root is kept here as a private field because the base class receives no reference to
		// it, and executeBindings needs it to set the background.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/** {@inheritDoc} */
	public void invalidateAll() {
		synchronized(this) {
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
			setValueData((LiveData<ThemeColors>) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setValueData(@Nullable LiveData<ThemeColors> ValueData) {
		// Registering slot 0 moves the observer from any previous LiveData to this one; null only
		// unregisters. LiveData updates are observed only once a LifecycleOwner is set on the
		// binding.
		updateLiveDataRegistration(0, ValueData);
		this.valueData = ValueData;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(189);
		super.requestRebind();
	}

	/** {@inheritDoc} */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onValueChanged((LiveData<ThemeColors>) object, fieldId);
		}
		return false;
	}
	private boolean onValueChanged(@Nullable LiveData<ThemeColors> ValueData, int fieldId) {
		switch (fieldId) {
			// fieldId 0 reports that the whole value changed. Returning true tells the base class
			// a rebind is needed.
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
			default: {
				return false;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData<ThemeColors> valueData = this.valueData;

		int labelTextColor = 0;
		int backgroundColor = 0;
		ThemeColors valueDataGetValue = null;
		if ((dirtyFlags & 0x3L) != 0) {

			// A null LiveData, or one with no value yet, leaves both colours at 0. Text colour and
			// background then both become 0 rather than keeping their earlier colours.
			if (valueData != null) {
				// read valueData.value
				valueDataGetValue = valueData.getValue();
			}

			if (valueDataGetValue != null) {
				// read valueData.value.labelTextColor()
				labelTextColor = valueDataGetValue.getLabelTextColor();
				// read valueData.value.backgroundColor()
				backgroundColor = valueDataGetValue.getBackgroundColor();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.labelText.setTextColor(labelTextColor);
			// valueText also takes labelTextColor, so both texts always share one colour.
			this.valueText.setTextColor(labelTextColor);
			ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): valueData
	flag mapping end*/
}
