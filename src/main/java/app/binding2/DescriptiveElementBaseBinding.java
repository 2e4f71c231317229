/*
 * Declares the base binding for the descriptive_element layout. It holds a root ConstraintLayout,
 * a FrameLayout container and a title TextView, plus four bindable inputs: two LiveData values, a
 * Boolean and a DescriptiveElement. Subclasses supply the setters and decide how the inputs reach
 * the views; this class only stores the view references its subclass constructor passes in.
 * inflate creates an instance from LayoutIds.descriptive_element with the default binding
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;

import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class DescriptiveElementBaseBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final FrameLayout frameContainer;
	@NonNull
	public final TextView titleView;
	// variables
	@Bindable
	protected LiveData<ThemeColors> data;
	@Bindable
	protected Boolean flag;
	@Bindable
	protected LiveData<Boolean> loadingState;
	@Bindable
	protected DescriptiveElement element;

	protected DescriptiveElementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout rootLayout, FrameLayout frameContainer, TextView titleView
	) {
		// _localFieldCount is the number of observable slots the subclass registers through the
		// base class.
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.frameContainer = frameContainer;
		this.titleView = titleView;
	}
	public abstract void setData(@Nullable LiveData<ThemeColors> data);
	public abstract void setFlag(@Nullable Boolean flag);
	public abstract void setLoading(@Nullable LiveData<Boolean> loading);
	public abstract void setElement(@Nullable DescriptiveElement element);
	@NonNull
	public static DescriptiveElementBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Passes DataBindingUtil's default component, so the result matches calling
		// inflateWithComponent with that component.
		return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DescriptiveElementBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent
		, @Nullable Object bindingComponent) {
			// The cast succeeds only if the binding created for this layout extends this class.
			// When attachToParent is true, the inflated root is added to container.
			return ((DescriptiveElementBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.descriptive_element, container,
				attachToParent, bindingComponent));
	}
}
