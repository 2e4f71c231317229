/*
 * Returns false for a null state array before Drawable.setState ever sees it.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class NullSafeStateDrawable extends Drawable {
    @Override
    public boolean setState(int[] stateSet) {
        return stateSet != null && super.setState(stateSet);
    }
}
