package ui.signature;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureModalFragment;
import com.zennetec.storage.StorageVault;
import dagger.MembersInjector;
import app.model.ThemeColors;

/**
 * Assigns injected values to the fragment's fields as given. Null is stored unchanged.
 */
public final class ParameterSignatureModalInjector implements MembersInjector<ParameterSignatureModalFragment> {

  public static void injectStorage(ParameterSignatureModalFragment instance, StorageVault storage) {
    instance.fileVault = storage;
  }

  public static void injectLiveState(ParameterSignatureModalFragment instance, LiveData<ThemeColors> liveState) {
    // LiveData is stored, so the fragment can follow theme changes instead of keeping one
    // snapshot.
    instance.themeColors = liveState;
  }

  public static void injectViewModelFactory(ParameterSignatureModalFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
