/*
 * Drives a layout that nests two included bindings, paramItem and footerButton, inside its
 * constraint root. Three bits mark work: colour changes from the observed LiveData set 0x1, a new
 * Input sets 0x8, and invalidateAll sets 0x10 and also invalidates both children. executeBindings
 * pushes colours into this layout's views and into the children, and chooses the subtitle text
 * through a chain of local bits. It then runs the children's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.adapters.ThemeBindingAdapters;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;

/**
 * Binding for the signature parameter screen: themes every view from an observed
 * LiveData<ThemeColors> and derives the subtitle text from the Input's display label.
 */
public class SignatureParameterBinding extends BaseSignatureBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		// Fourteen slots in all. Slot 1 holds two include tags whose bindings go into slots 8 and
		// 9, built from the toolbar_parameter_modal and footer_button layouts.
		includedLayouts = new IncludedLayouts(14);
		includedLayouts.setIncludes(1, new String[] {"toolbar_parameter_modal", "footer_button"},
				new int[] {8, 9}, new int[]
				{LayoutIds.toolbar_parameter_modal, LayoutIds.footer_button});
		viewIdMap = new SparseIntArray();
		// These four views are found by view id; the others come from binding tags or from the
		// includes.
		viewIdMap.put(ViewIds.content_layout, 10);
		viewIdMap.put(ViewIds.divider, 11);
		viewIdMap.put(ViewIds.signature_view, 12);
		viewIdMap.put(ViewIds.signature_image, 13);
	}
	// views
	@NonNull
	private final FrameLayout frameRoot;
	@NonNull
	private final ConstraintLayout constraintRoot;

	public SignatureParameterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
	}
	private SignatureParameterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Field count 3 gives three observable slots: 0 for the data LiveData, 1 for paramItem and
		// 2 for footerButton, matching the cases in onFieldChange.
		super(bindingComponent, root, 3
			, (AppCompatImageView) bindings[6]
			, (View) bindings[11]
			, (View) bindings[5]
			, (AppCompatImageView) bindings[4]
			, (BannerMessageView) bindings[2]
			, (ImageView) bindings[13]
			, (SignatureView) bindings[12]
			, (FooterButtonBinding) bindings[9]
			, (TextView) bindings[7]
			, (LinearLayout) bindings[10]
			, (TextView) bindings[3]
			, (ParamItemBindingBase2) bindings[8]
			);
		this.iconView.setTag(null);
		this.contentView.setTag(null);
		this.imageFrame.setTag(null);
		this.frameRoot = (FrameLayout) bindings[0];
		this.frameRoot.setTag(null);
		this.constraintRoot = (ConstraintLayout) bindings[1];
		this.constraintRoot.setTag(null);
		this.bannerView.setTag(null);
		// Registers the included binding as contained in this one, so its updates go through this
		// binding's rebind pass.
		setContainedBinding(this.footerButton);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		setContainedBinding(this.paramItem);
		setRootTag(root);
		invalidateAll();
	}

	/** {@inheritDoc} */
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 16L;
		}
		// Both children are invalidated as well, so a full refresh redoes their views along with
		// this layout's views.
		paramItem.invalidateAll();
		footerButton.invalidateAll();
		requestRebind();
	}

	/** {@inheritDoc} */
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work when either child still has dirty bits, even if this binding has
		// none.
		if (paramItem.hasPendingBindings()) {
			return true;
		}
		if (footerButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/** {@inheritDoc} */
	public boolean setVariable(int variableId, @Nullable Object value)  {
		boolean variableSet = true;
		if (189 == variableId) {
			setData((LiveData<ThemeColors>) value);
		}
		else if (60 == variableId) {
			setInput((Input) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setData(@Nullable LiveData<ThemeColors> Data) {
		// Moves the slot-0 observer to the new LiveData. The same LiveData object is later handed
		// to paramItem.setStatusData.
		updateLiveDataRegistration(0, Data);
		this.data = Data;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(189);
		super.requestRebind();
	}
	public void setInput(@Nullable Input Input) {
		// input is a plain field and is not observed. Changes inside an Input object are picked up
		// only after setInput or a full refresh.
		this.input = Input;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Forwards the owner so both children observe their own LiveData with the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		paramItem.setLifecycleOwner(lifecycleOwner);
		footerButton.setLifecycleOwner(lifecycleOwner);
	}
	/** {@inheritDoc} */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onDataChanged((LiveData<ThemeColors>) object, fieldId);
			case 2 :
				return onFooterChanged((FooterButtonBinding) object, fieldId);
			case 1 :
				return onToolbarChanged((ParamItemBindingBase2) object, fieldId);
		}
		return false;
	}
	private boolean onDataChanged(@Nullable LiveData<ThemeColors> Data, int fieldId) {
		switch (fieldId) {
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
	private boolean onToolbarChanged(@Nullable ParamItemBindingBase2 Toolbar, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					// Bits 0x2 and 0x4 match no mask in executeBindings. They only keep
					// hasPendingBindings true until the next pass, where executeBindingsOn rebinds
					// the children.
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
			default: {
				return false;
			}
		}
	}
	private boolean onFooterChanged(@Nullable FooterButtonBinding Footer, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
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
		LiveData<ThemeColors> data = this.data;
		java.lang.String valueInputDisplayLabel = null;
		java.lang.String valueSubtitleCharacterSequenceResourcesStringParameterScreenSignatureTitle = null;
		Input input = this.input;

		int contentBackgroundColor = 0;
		int surfaceColor = 0;
		int backgroundColor = 0;
		int primaryTextColor = 0;
		int buttonColor = 0;
		int buttonTextColor = 0;
		int secondaryTextColor = 0;
		ThemeColors dataGetValue = null;
		// A null LiveData or a missing value leaves every colour at 0. A null ThemeColors then
		// reaches bindImageTheme and bindBannerTheme.
		if ((dirtyFlags & 0x11L) != 0) {

			if (data != null) {
				// read data.value
				dataGetValue = data.getValue();
			}

			if (dataGetValue != null) {
				// read data.value.contentBackgroundColor()
				contentBackgroundColor = dataGetValue.getContentBackgroundColor();
				// read data.value.surfaceColor()
				surfaceColor = dataGetValue.getSurfaceColor();
				// read data.value.backgroundColor()
				backgroundColor = dataGetValue.getBackgroundColor();
				// read data.value.primaryTextColor()
				primaryTextColor = dataGetValue.getPrimaryTextColor();
				// read data.value.buttonColor()
				buttonColor = dataGetValue.getButtonColor();
				buttonTextColor = dataGetValue.getButtonTextColor();
				// read data.value.secondaryTextColor()
				secondaryTextColor = dataGetValue.getSecondaryTextColor();
			}
		}
		boolean inputNotNull = false;
		boolean displayLabelNotNull = false;
		if ((dirtyFlags & 0x18L) != 0) {

			// Bit 0x40 means input is non-null and its label must be read; 0x20 means input is
			// null. Both bits live only in the local copy.
			inputNotNull = input != null;
			if ((dirtyFlags & 0x18L) != 0) {
				if(inputNotNull) {
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
		}

		if ((dirtyFlags & 0x40L) != 0) {
			if (input != null) {
				// read input.getDisplayLabel()
				valueInputDisplayLabel = input.getDisplayLabel();
			}
			displayLabelNotNull = valueInputDisplayLabel != null;
		}

		if ((dirtyFlags & 0x18L) != 0) {

			// With a null input the test is false and the label is never read. Then 0x100 asks for
			// the label to be read again below, and 0x80 selects the resource string.
			displayLabelNotNull = inputNotNull ? displayLabelNotNull : false;
			if ((dirtyFlags & 0x18L) != 0) {
				if(displayLabelNotNull) {
					dirtyFlags |= 0x100L;
				}
				else {
					dirtyFlags |= 0x80L;
				}
			}
		}

		if ((dirtyFlags & 0x100L) != 0) {
			if (input != null) {
				// read input.getDisplayLabel()
				valueInputDisplayLabel = input.getDisplayLabel();
			}
		}

		if ((dirtyFlags & 0x18L) != 0) {

			// Example: an input whose label is "Sign here" sets 0x40 and 0x100, and the subtitle
			// shows "Sign here". A null input or a null label falls back to
			// parameter_screen_signature_title. An empty label is non-null and is shown as empty
			// text.
			valueSubtitleCharacterSequenceResourcesStringParameterScreenSignatureTitle = displayLabelNotNull ? valueInputDisplayLabel : subtitleView.getResources().getString(R.string.parameter_screen_signature_title);
		}
		if ((dirtyFlags & 0x11L) != 0) {

			// setImageTintList exists only from API 21, so on older devices the icon is left
			// untinted.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
					// api target 21
					this.iconView.setImageTintList(Converters.convertColorToColorStateList(primaryTextColor));
			}
			ViewBindingAdapter.setBackground(this.contentView, Converters.convertColorToDrawable(contentBackgroundColor));
			ThemeBindingAdapters.bindImageTheme(this.imageFrame, dataGetValue);
			ViewBindingAdapter.setBackground(this.frameRoot, Converters.convertColorToDrawable(backgroundColor));
			ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(surfaceColor));
			ThemeBindingAdapters.bindBannerTheme(this.bannerView, dataGetValue);
			footerButton.setBackgroundColor(buttonColor);
			footerButton.setTextColor(buttonTextColor);
			titleView.setTextColor(primaryTextColor);
			subtitleView.setTextColor(secondaryTextColor);
			// paramItem receives the LiveData itself, not its current value.
			paramItem.setStatusData(data);
		}
		if ((dirtyFlags & 0x10L) != 0) {

			// The OR yields 0xffffffff. Like setEmpty(false) this value is constant, so it is
			// applied only when bit 0x10 marks a full refresh.
			footerButton.setStrokeColor(0xff000000 | 0x00ffffff);
			paramItem.setEmpty(false);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			// api target 1
			TextViewBindingAdapter.setText(this.subtitleView, valueSubtitleCharacterSequenceResourcesStringParameterScreenSignatureTitle);
		}
		// The children run last, so they bind with the variables set above in this same pass.
		executeBindingsOn(paramItem);
		executeBindingsOn(footerButton);
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): data
		flag 1 (0x2L): toolbar
		flag 2 (0x4L): footer
		flag 3 (0x8L): input
		flag 4 (0x10L): null
		flag 5 (0x20L): input != null ? input.getDisplayLabel() != null : false
		flag 6 (0x40L): input != null ? input.getDisplayLabel() != null : false
		flag 7 (0x80L): displayLabelNotNull ? input.getDisplayLabel() : getString(R.string.parameter_screen_signature_title)
		flag 8 (0x100L): displayLabelNotNull ? input.getDisplayLabel() : getString(R.string.parameter_screen_signature_title)
	flag mapping end*/
}
