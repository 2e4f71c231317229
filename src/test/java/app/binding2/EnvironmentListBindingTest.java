package app.binding2;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.environments.EnvironmentGroups;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The instance list screen, inflated from the app's layout and bound the way the app's binder mapper does. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EnvironmentListBindingTest {

    @Test
    public void theEnvironmentIdOfTheRowsSetsTheListsGroups() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_instance_list, null, false);
        EnvironmentListBinding binding = new EnvironmentListBinding((DataBindingComponent) null, root);

        // 46 is the id the instance rows (EnvironmentItemBinding and the others) take for "environment".
        binding.setVariable(46, new MutableLiveData<>(new EnvironmentGroups(new ArrayList<>(), new ArrayList<>())));
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.title.getVisibility());
    }
}
