package app.di;

import app.telemetry.ConfigSource;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.storage.PreferenceProvider;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Static providers that read from the RestClient singleton or build simple values.
 */
public abstract class AppProviders {

	static CustomPropertiesRepo sdkProperties() {

		return RestClient.getInstance().getProperties();
	}

	/**
	 * Maps each config entry to its value; an error from getData passes through unchanged.
	 */
	static Single<String> baseUrl(ConfigSource configSource) {

		return configSource.getData().map(configEntry -> configEntry.value);
	}

	/**
	 * Errors from getData are rethrown wrapped in RuntimeException, and the entry's value is
	 * returned.
	 */
	static Single<String> baseUrlOrThrow(ConfigSource configSource) {

		return configSource.getData()
				.onErrorReturn(throwable -> { throw new RuntimeException(throwable); })
				.map(configEntry -> configEntry.value);
	}

	static PreferenceProvider localStorage() {

		return RestClient.getInstance().getStorageProvider();
	}

	/**
	 * Returns a new CompositeDisposable on every call; nothing is shared between callers.
	 */
	static CompositeDisposable requestQueue() {

		return new CompositeDisposable();
	}

	static Scheduler defaultScheduler() {

		return Schedulers.io();
	}

	static ServerPropertiesPreferences appProperties() {

		return RestClient.getInstance().getAppProperties();
	}

}
