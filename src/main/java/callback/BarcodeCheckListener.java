package callback;

import android.widget.CompoundButton;

/**
 * The checked-change listener data-binding classes attach to their switches: it hands each change
 * to the binding together with the number the binding gave the view (as BindingClickListener
 * does for clicks).
 */
public final class BarcodeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final CheckedChangeHandler listener;
    private final int sourceId;

    public BarcodeCheckListener(CheckedChangeHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onCheckedChanged(sourceId, buttonView, isChecked);
    }

    /** Implemented by the binding that owns the switches. */
    public interface CheckedChangeHandler {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}
