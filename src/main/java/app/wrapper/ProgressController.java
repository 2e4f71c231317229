/*
 * Wraps a ProgressDelegate built from a GridLayout and a loader listener, and forwards start, stop
 * and progress calls to it. start resets the delegate before starting its animation, so each run
 * begins from the reset state, while stop only resets.
 */
package app.wrapper;

import app.progress.ProgressCallbacks;
import app.progress.ProgressDelegate;

import app.grid.GridLayout;

public class ProgressController {

    private ProgressDelegate delegate;

    public ProgressController(GridLayout gridLayout, ProgressCallbacks.Listener loaderListener) {
        this.delegate = new ProgressDelegate(gridLayout, loaderListener);
    }

    public void start() {
        if(delegate != null) {
            delegate.reset();
            delegate.startAnimation();
        }
    }

    public void stop() {
        if(delegate != null) {
            delegate.reset();
        }
    }

    public void setProgress(float progress) {
        if(delegate != null) {
            delegate.setProgress(progress);
        }
    }
}
