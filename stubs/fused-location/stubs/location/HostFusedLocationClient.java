package stubs.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A stand-in of Play services' fused location provider for a phone without Play services (the
 * Robolectric host, where the served client fails with SERVICE_INVALID): fixes come from the
 * platform's LocationManager, the GPS provider for high accuracy and the network provider
 * otherwise. It serves the calls the app makes (location updates with a callback, removing them,
 * the current location); the others are not supported.
 */
@SuppressLint("MissingPermission")
public final class HostFusedLocationClient implements FusedLocationProviderClient {

    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = Collections.synchronizedMap(new IdentityHashMap<>());

    public HostFusedLocationClient(Context context) {
        this.manager = context.getSystemService(LocationManager.class);
    }

    private static String provider(int priority) {
        return priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        manager.requestLocationUpdates(provider(request.getPriority()), request.getIntervalMillis(),
                request.getMinUpdateDistanceMeters(), listener, looper);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** The freshest fix the platform holds for the provider of this priority (null when it has none). */
    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forResult(manager.getLastKnownLocation(provider(priority)));
    }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Not served by the host's fused location stand-in");
    }

    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw unsupported(); }
    @Override public Task<Location> getLastLocation() { throw unsupported(); }
    @Override public Task<Location> getLastLocation(LastLocationRequest request) { throw unsupported(); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { throw unsupported(); }
    @Override public Task<LocationAvailability> getLocationAvailability() { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, com.google.android.gms.location.LocationListener l) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, com.google.android.gms.location.LocationListener l, Looper looper) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, Executor e, LocationCallback c) { throw unsupported(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest r, PendingIntent intent) { throw unsupported(); }
    @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener l) { throw unsupported(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { throw unsupported(); }
    @Override public Task<Void> flushLocations() { throw unsupported(); }
    @Override public Task<Void> setMockMode(boolean mockMode) { throw unsupported(); }
    @Override public Task<Void> setMockLocation(Location location) { throw unsupported(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, Executor e, DeviceOrientationListener l) { throw unsupported(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest r, DeviceOrientationListener l, Looper looper) { throw unsupported(); }
    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener l) { throw unsupported(); }
}
