package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Abstract data binding of the inline choice row (item_parameter_choice_inline) as the AI lens
 * screen (fragment_ai_lens, ParameterDetailBindingImpl) includes it: it takes the theme colours and
 * the loading state. (databinding.ParameterChoiceInlineItemBinding is the view binding of the same
 * layout, used by the built OblaNexFragment.)
 */
public abstract class ParameterChoiceInlineItemBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<ThemeColors> mItems;
    @Bindable
    protected LiveData<Boolean> mVisible;

    protected ParameterChoiceInlineItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItems(@Nullable LiveData<ThemeColors> items);

    public abstract void setVisible(@Nullable LiveData<Boolean> visible);
}
