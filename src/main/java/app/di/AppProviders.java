package app.di;

import app.telemetry.ConfigSource;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.PreferenceProvider;

/**
 * Static providers that read from the SdkSessionManager singleton or build simple values.
 */
public abstract class AppProviders {

	static CustomPropertiesRepo sdkProperties() {

		return SdkSessionManager.getInstance().getProperties();
	}

	/**
	 * Maps each config entry to its value; an error from getData passes through unchanged.
	 */
	static lx.x<String> baseUrl(ConfigSource configSource) {

		return configSource.getData().F(configEntry -> configEntry.value);
	}

	/**
	 * Errors from getData are rethrown wrapped in RuntimeException, and the entry's key is
	 * returned, not its value.
	 */
	static lx.x<String> baseUrlOrThrow(ConfigSource configSource) {

		return configSource.getData()
				.L(throwable -> { throw new RuntimeException(throwable); })
				.F(configEntry -> configEntry.key);
	}

	static PreferenceProvider localStorage() {

		return SdkSessionManager.getInstance().getStorageProvider();
	}

	/**
	 * Returns a new mx.a_2 on every call; nothing is shared between callers.
	 */
	static mx.a_2 requestQueue() {

		return new mx.a_2();
	}

	static lx.w_2 defaultScheduler() {

		return jy.a_2.b();
	}

	static ServerPropertiesPreferences appProperties() {

		return SdkSessionManager.getInstance().getAppProperties();
	}

}
