/*
 * Declares the base binding for the parameter_modal layout. It holds references to the modal's
 * views and to two nested bindings: toolbar, an ItemInputActionBinding, and footerBody, a
 * ParameterCardBinding that may be absent. It also holds ten bindable inputs, ranging from theme
 * colours and loading state to the edited Input, the header and footer models and file storage.
 * Subclasses implement the setters and decide how the inputs reach the views; this class only
 * stores what its subclass constructor passes in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.storage.FileStore;

import app.injection.attachment.AttachmentViewModel2;
import app.parameter2.AttachmentView;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.model.ThemeColors;
import app.upload.UploadSource2;

public abstract class ParameterModalBaseBinding2 extends ViewDataBinding {
	// views
	@NonNull
	public final ItemInputActionBinding toolbar;
	@NonNull
	public final ConstraintLayout contentContainer;
	@NonNull
	public final ConstraintLayout bottomContainer;
	@NonNull
	public final View dividerTop;
	@NonNull
	public final View dividerBottom;
	@NonNull
	public final View dividerStart;
	@NonNull
	public final View dividerEnd;
	@NonNull
	public final ConstraintLayout buttonContainer;
	@NonNull
	public final FrameLayout frameLayout;
	/**
	 * footerBody is the only reference marked nullable, so callers must check it before use.
	 * toolbar and footerBody are binding objects, and their views are reached through them.
	 */
	@Nullable
	public final ParameterCardBinding footerBody;
	@NonNull
	public final AppCompatImageView closeButton;
	@NonNull
	public final NowImageView previewImage;
	@NonNull
	public final AppCompatImageView clearButton;
	@NonNull
	public final NowImageView thumbnail;
	@NonNull
	public final AppCompatImageView helpButton;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final TextView labelView;
	@NonNull
	public final TextView hintView;
	@NonNull
	public final TextView valueView;
	// variables
	@Bindable
	protected LiveData<Boolean> loadingState;
	@Bindable
	protected Boolean flag;
	@Bindable
	protected String title;
	@Bindable
	protected LiveData<ThemeColors> data;
	@Bindable
	protected Input input;
	@Bindable
	protected ParameterView header;
	@Bindable
	protected AttachmentView footer;
	@Bindable
	protected FileStore storage;
	@Bindable
	protected AttachmentViewModel2 action;
	@Bindable
	protected UploadSource2 detail;

	protected ParameterModalBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, ItemInputActionBinding toolbar, ConstraintLayout contentContainer, ConstraintLayout bottomContainer, View dividerTop, View dividerBottom, View dividerStart, View dividerEnd
		, ConstraintLayout buttonContainer, FrameLayout frameLayout, ParameterCardBinding footerBody, AppCompatImageView closeButton, NowImageView previewImage
		, AppCompatImageView clearButton, NowImageView thumbnail, AppCompatImageView helpButton, ImageView iconImage, TextView labelView
		, TextView hintView, TextView valueView
	) {
		// Each reference is stored as given. The non-null annotations are not checked at run time.
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.contentContainer = contentContainer;
		this.bottomContainer = bottomContainer;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.dividerStart = dividerStart;
		this.dividerEnd = dividerEnd;
		this.buttonContainer = buttonContainer;
		this.frameLayout = frameLayout;
		this.footerBody = footerBody;
		this.closeButton = closeButton;
		this.previewImage = previewImage;
		this.clearButton = clearButton;
		this.thumbnail = thumbnail;
		this.helpButton = helpButton;
		this.iconImage = iconImage;
		this.labelView = labelView;
		this.hintView = hintView;
		this.valueView = valueView;
	}
	/**
	 * These abstract setters are how callers supply inputs. How each one fills the protected
	 * fields above is up to the subclass.
	 */
	public abstract void setLoading(@Nullable LiveData<Boolean> loading);
	public abstract void setFlag(@Nullable Boolean flag);
	public abstract void setTitle(@Nullable String title);
	public abstract void setData(@Nullable LiveData<ThemeColors> data);
	public abstract void setInput(@Nullable Input input);
	public abstract void setHeaderModel(@Nullable ParameterView headerModel);
	public abstract void setFooterModel(@Nullable AttachmentView footerModel);
	public abstract void setStorage(@Nullable FileStore storage);
	public abstract void setActionState(@Nullable AttachmentViewModel2 actionState);
	@NonNull
	public static ParameterModalBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Passes DataBindingUtil's default component, so the result matches calling
		// inflateWithComponent with that component.
		return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ParameterModalBaseBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent
		, @Nullable Object bindingComponent) {
			// The cast succeeds only if the binding created for LayoutIds.parameter_modal extends
			// this class. When attachToParent is true, the root is added to container.
			return ((ParameterModalBaseBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.parameter_modal, container,
				attachToParent, bindingComponent));
	}
}
