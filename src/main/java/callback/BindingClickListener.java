package callback;

import android.view.View;

/**
 * The click listener data-binding classes attach to their views: it hands each click to the
 * binding together with the number the binding gave the view, so one binding can serve several
 * clickable views.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickListener listener;
    private final int sourceId;

    public BindingClickListener(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    /** Implemented by the binding that owns the clickable views. */
    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
