/*
 * Holds one observable enabled flag, true by default, for data-bound views to watch; isEnabled and
 * setEnabled read and write that same ObservableBoolean.
 */
package app.toggle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import javax.inject.Inject;

public class ToggleViewModel extends AndroidViewModel {
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    @Inject
    public ToggleViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }
}
