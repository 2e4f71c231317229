package callbacks;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The after-text-changed listener data-binding classes attach to their text fields: it hands each
 * edit to the binding together with the number the binding gave the field, so one binding can
 * serve several fields.
 */
public final class TextChangeHandler implements TextViewBindingAdapter.AfterTextChanged {
    private final TextChangeListener listener;
    private final int sourceId;

    public TextChangeHandler(TextChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.afterTextChanged(sourceId, s);
    }

    /** Implemented by the binding that owns the text fields. */
    public interface TextChangeListener {
        void afterTextChanged(int sourceId, Editable s);
    }
}
