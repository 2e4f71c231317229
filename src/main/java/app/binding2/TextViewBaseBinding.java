/*
 * Declares an abstract binding base that stores the single title TextView reference its subclass
 * constructor passes in, with no bindable variables or setters of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TextViewBaseBinding extends ViewDataBinding {
	// views
	@NonNull
	public final TextView titleView;

	protected TextViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}
}
