/*
 * Binding adapter that gives each row a click handler forwarding the item to an optional
 * ItemClickListener, then lets an optional BindingListener fill in the binding.
 */
package app.ui.binding;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public class ClickableBindingAdapter<T, B extends ViewDataBinding> extends BaseBindingAdapter<T, B> {
    private final BindingListener<T, B> bindingListener;
    protected ItemClickListener<T> clickListener;

    public ClickableBindingAdapter(@LayoutRes int layoutId, BindingListener<T, B> bindingListener) {
        super(layoutId);
        this.bindingListener = bindingListener;
    }

    @Override
    protected void bindItem(T item, B binding) {
        // clickListener is checked when the row is clicked, not when it is bound, so a listener
        // set after binding still receives clicks.
        binding.getRoot().setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(item);
            }
        });

        if (bindingListener != null) {
            bindingListener.onBind(item, binding);
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public ClickableBindingAdapter setOnItemClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
        return this;
    }

    public interface BindingListener<T, B extends ViewDataBinding> {
        void onBind(T item, B binding);
    }
}
