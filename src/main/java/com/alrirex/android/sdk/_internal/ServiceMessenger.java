/*
 * Carries the Messenger-based conversation between client-side location engines and a location
 * service, with each side decoding Android Message objects by their what code.
 * ServiceMessageHandler's dispatch assumes it is an IALocationService.ServiceIpcHandler. It builds
 * the SDK core on the first registration, tracks clients by the _uuid string that createMessage
 * stamps on every outgoing message, and forwards requests to the SdkCallbacks proxy.
 * ClientMessenger's dispatch assumes it is a LocationEngineHandler; it queues outgoing messages
 * until register supplies the service Messenger, then applies incoming results to engine, AR
 * session and listener state. Registration comes first: the service may answer code 1 with a code
 * 25 snapshot of its cached state.
 */
package com.alrirex.android.sdk._internal;

import android.app.Application;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.alrirex.android.sdk.IAARObject;
import com.alrirex.android.sdk.IAGeofenceEvent;
import com.alrirex.android.sdk.IAGeofenceListener;
import com.alrirex.android.sdk.IAGeofenceRequest;
import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IALocationListener;
import com.alrirex.android.sdk.IALocationRequest;
import com.alrirex.android.sdk.IALocationService;
import com.alrirex.android.sdk.IALocationService.ConnectionInfo;
import com.alrirex.android.sdk.IALocationService.ServiceIpcHandler;
import com.alrirex.android.sdk.IAOrientationRequest;
import com.alrirex.android.sdk.IARadioScanRequest;
import com.alrirex.android.sdk.IARegion;
import com.alrirex.android.sdk.IARoute;
import com.alrirex.android.sdk.IAFentelinRequest;
import com.alrirex.android.sdk.IAFentelinTags;
import com.alrirex.android.sdk._internal.ArSession.ArObjectListener;
import com.alrirex.android.sdk._internal.LocationEngine.LocationEngineHandler;
import com.alrirex.android.sdk._internal.LocationEngine.LocationStateHolder;
import com.alrirex.android.sdk._internal.nativesdk.ArTransforms;
import com.alrirex.android.sdk._internal.nativesdk.ByteArray;
import com.alrirex.android.sdk._internal.nativesdk.LatLngFloor;
import com.alrirex.android.sdk._internal.nativesdk.alrirex;
import com.alrirex.android.sdk.resources.IALatLngFloor;
import com.alrirex.android.sdk.resources.IALatLngFloorCompatible;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns a Handler on the given Looper and a Messenger wrapping it; that Messenger is
 * what the other side sends to, as replyTo or as the service target, so incoming messages are
 * handled on that Looper's thread. Subclasses decide what each what code does in dispatch.
 */
public abstract class ServiceMessenger {
    /**
     * Handler bound to the caller's Looper and built with a reference to its owning
     * ServiceMessenger; the constructor only passes both on to ReferencedHandler.
     */
    public static class ServiceHandler extends ReferencedHandler<ServiceMessenger> {
        public ServiceHandler(Looper looper, ServiceMessenger messenger) {
            super(looper, messenger);
        }
    }

    public final Handler handler;
    public final Messenger messenger;
    /**
     * Random per instance, so two messengers in one process still get distinct ids; the service
     * uses it as the key of its clients map. reset does not change it, so re-registering the same
     * ClientMessenger while the service still holds its entry triggers the re-register warning.
     */
    public final String uuid = UUID.randomUUID().toString();

    /**
     * The handler has to exist before the Messenger that wraps it, so the order of these two
     * assignments matters.
     */
    public ServiceMessenger(Looper looper) {
        this.handler = new ServiceHandler(looper, this);
        this.messenger = new Messenger(handler);
    }

    /**
     * Takes a Message from Android's pool and stamps it with this instance's uuid under _uuid, the
     * key the service reads in codes 1 to 4 to find the sender. Callers add their own data
     * afterwards and, for registration, a replyTo.
     */
    public Message createMessage(int what) {
        Message m = Message.obtain(null, what);
        m.getData().putString("_uuid", uuid);
        return m;
    }

    public abstract void dispatch(Message msg);

    /**
     * Only logs the code; an unrecognized message is otherwise dropped, so the sender gets no
     * error back.
     */
    public void handleUnknown(Message msg) {
        Logger.instance.warn("IAService", "unrecognized message: %d", msg.what);
    }

    /**
     * Service-side dispatcher. Every case reaches the service by casting this to
     * ServiceIpcHandler, so a subclass of another type throws ClassCastException on the first such
     * message. Geofence and navigation requests that carry a PendingIntent go through the four
     * abstract methods below, and many other codes only forward their payload to service.sdk.
     */
    public abstract static class ServiceMessageHandler extends ServiceMessenger {
        public ServiceMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatch(Message msg) {
            switch (msg.what) {
                // Registration runs in two phases. Under the service lock, it creates the SDK if
                // none exists yet and then refreshes the stored environment. Under the clients
                // lock, it records the caller and links to its binder's death. A client that
                // registers while the SDK already runs still goes through the environment refresh.
                case 1: { // register client
                    Messenger clientMessenger = msg.replyTo;
                    IALocationService svc = ((ServiceIpcHandler) this).service;
                    Bundle extras = msg.getData().getBundle("_extras");
                    // The label lets a failed SDK creation leave the synchronized block early with
                    // break setup. Control then falls through to client registration, so the
                    // client is still recorded even though sdk is null and stopSelf has been
                    // called.
                    setup:
                    synchronized (svc) {
                        // svc.sdk holds the proxy, not the core. It is null until a creation
                        // succeeds, so a later registration retries creation after a configuration
                        // failure.
                        if (svc.sdk == null) {
                            Application application = svc.getApplication();
                            IALocationService.SdkEventListener eventListener = svc.new SdkEventListener();
                            SdkCore.Builder builder = new SdkCore.Builder(application, eventListener);
                            SdkEnvironment.Builder environmentBuilder = builder.environmentBuilder;
                            environmentBuilder.extras = extras;
                            SdkCallbacks created;
                            // break create skips building the core and leaves created null, which
                            // the code after the block turns into stopSelf.
                            create:
                            {
                                // Building the environment and validating the builder can both
                                // throw ConfigurationException; the error is reported to the SDK
                                // event listener with code 1002 before the service is stopped.
                                try {
                                    builder.environment = environmentBuilder.build();
                                    builder.validate();
                                } catch (ConfigurationException e) {
                                    SdkCore.notifyError(builder.listener, ErrorInfo.create(1002, e, e.getMessage()));
                                    created = null;
                                    break create;
                                }
                                // the proxy forwards calls to the core once it has been created
                                SdkCore[] coreHolder = new SdkCore[1];
                                // The one-slot array is the shared cell: the proxy must already be
                                // in the builder when SdkCore is constructed, but the core only
                                // exists afterwards, so coreHolder[0] is filled in right after
                                // construction.
                                SdkInvocationHandler invocationHandler = new SdkInvocationHandler(coreHolder);
                                builder.proxy = (SdkCallbacks) Proxy.newProxyInstance(SdkCallbacks.class
                                        .getClassLoader(), new Class[]{SdkCallbacks.class}, invocationHandler);
                                SdkCore core = new SdkCore(builder);
                                coreHolder[0] = core;
                                // Initialization is posted to the core's own handler instead of
                                // run here. post returns false only when that handler's Looper is
                                // quitting, and that case becomes an IllegalStateException thrown
                                // out of dispatch before svc.sdk is assigned.
                                if (!core.handler.post(new SdkInitTask(core))) {
                                    throw new IllegalStateException("SDK handler is already dead");
                                }
                                created = builder.proxy;
                            }
                            // Assigned even when null, so later messages see that no SDK exists
                            // and skip forwarding.
                            svc.sdk = created;
                            if (created == null) {
                                Logger.instance.error("IAService", "Invalid SDK configuration, stopping service");
                                svc.stopSelf();
                                break setup;
                            }
                        }
                        // Runs on every registration, including the first. The environment is
                        // rebuilt from this client's extras and compared with the stored one. Each
                        // mismatch in endpoint or API key logs a warning, and then the newly built
                        // environment is stored. If building throws, the previous environment
                        // stays and only a warning is logged.
                        try {
                            SdkEnvironment.Builder environmentBuilder = new SdkEnvironment.Builder(svc);
                            environmentBuilder.extras = extras;
                            SdkEnvironment environment = environmentBuilder.build();
                            SdkEnvironment oldEnvironment = svc.environment;
                            if (oldEnvironment != null && !oldEnvironment.endpoint.equals(environment.endpoint)) {
                                Logger.instance.warn("IAService",
                                        "New REST endpoint does not match old endpoint in existing IALocationManager instance, ignoring the new endpoint. To change REST endpoint, call destroy() for old instance before creating a new one.");
                            }
                            oldEnvironment = svc.environment;
                            if (oldEnvironment != null && !oldEnvironment.apiKey.equals(environment.apiKey)) {
                                Logger.instance.warn("IAService",
                                        "New API key does not match old API key in existing IALocationManager instance, ignoring the new API key. To change API key, call destroy() for old instance before creating a new one.");
                            }
                            svc.environment = environment;
                        } catch (ConfigurationException e) {
                            Logger.instance.warn("IAService",
                                    "Could not verify new SDK environment: " + e.getMessage(), e);
                        }
                    }

                    // The sender is identified by the _uuid its createMessage stamped. Registering
                    // an id that is already present only logs a warning; the new ConnectionInfo
                    // then replaces the old entry in the map.
                    String clientId = msg.getData().getString("_uuid");
                    ConnectionInfo info = null;
                    synchronized (svc.clients) {
                        if (svc.clients.containsKey(clientId)) {
                            Logger.instance.warn("IAService",
                                    "trying to re-register already registered client: " + clientId);
                        }
                        ConnectionInfo newInfo = svc.new ConnectionInfo(clientId, clientMessenger);
                        // The client is added only if linkToDeath succeeds, so a client whose
                        // process is already gone is never stored. refreshRequests then recomputes
                        // with the new entry. If linkToDeath throws, info stays null and no reply
                        // is sent.
                        try {
                            clientMessenger.getBinder().linkToDeath(newInfo.deathRecipient, 0);
                            svc.clients.put(clientId, newInfo);
                            svc.refreshRequests();
                            info = newInfo;
                        } catch (RemoteException e) {
                            // the client died before it could be registered
                        }
                    }
                    // A reply goes out only when some state is cached. Example: with lastStatus
                    // set but no location and no geofence event, the check passes and a code 25
                    // message with an empty Bundle is sent; with all three null, nothing is sent.
                    // lastStatus itself is never put into the reply.
                    if (info != null) {
                        if (svc.lastKnownLocation == null && svc.lastGeofenceEvent == null && svc.lastStatus == null) {
                            break;
                        }
                        Bundle lastState = new Bundle();
                        IALocation lastKnownLocation = svc.lastKnownLocation;
                        if (lastKnownLocation != null) {
                            lastState.putParcelable("lastKnownLocation", lastKnownLocation);
                        }
                        IAGeofenceEvent lastGeofenceEvent = svc.lastGeofenceEvent;
                        if (lastGeofenceEvent != null) {
                            lastState.putParcelable("lastGeofenceEvent", lastGeofenceEvent);
                        }
                        // The reply is built with the service's ipcHandler, so it carries the
                        // service's uuid, and it goes to the Messenger stored for this client. A
                        // failed send is taken to mean the client is gone, so it is unregistered
                        // at once.
                        try {
                            ServiceMessenger ipcHandler = svc.ipcHandler;
                            Messenger replyMessenger = info.messenger;
                            Message reply = ipcHandler.createMessage(25);
                            reply.obj = lastState;
                            replyMessenger.send(reply);
                        } catch (RemoteException e) {
                            svc.unregisterClient(info.id);
                        }
                    }
                    break;
                }
                // Unregisters by the sender's _uuid; ids that are not registered are left to
                // unregisterClient to handle.
                case 2:
                    ((ServiceIpcHandler) this).service.unregisterClient(msg.getData().getString("_uuid"));
                    break;
                // Starts updates for a registered client; unknown senders are logged and ignored.
                // isActive is read before the client is marked active and passed to applyRequest,
                // so the callee gets the service's activity from before this request. Reading it
                // after refreshRequests would lose that earlier value.
                case 3: {
                    // The Bundle comes from another process, so getParcelable needs a class loader
                    // that knows the SDK's Parcelable types before it can rebuild them.
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IALocationRequest request = msg.getData().getParcelable("request");
                    ConnectionInfo info = ((ServiceIpcHandler) this).service.clients.get(msg.getData().getString("_uuid"));
                    if (info == null) {
                        Logger.instance.error("IAService", "no such ConnectionInfo: %s", msg.getData().getString("_uuid"));
                        return;
                    }
                    boolean oldState = ((ServiceIpcHandler) this).service.isActive();
                    info.active = true;
                    ((ServiceIpcHandler) this).service.refreshRequests();
                    IALocationService.applyRequest(((ServiceIpcHandler) this).service, oldState, request);
                    break;
                }
                // Mirror of code 3: the client stays registered but is marked inactive, and
                // applyState receives the service's activity from before the change.
                case 4: {
                    ConnectionInfo info = ((ServiceIpcHandler) this).service.clients.get(msg.getData().getString("_uuid"));
                    if (info == null) {
                        Logger.instance.error("IAService", "no such ConnectionInfo: %s", msg.getData().getString("_uuid"));
                        return;
                    }
                    boolean oldState = ((ServiceIpcHandler) this).service.isActive();
                    info.active = false;
                    ((ServiceIpcHandler) this).service.refreshRequests();
                    ((ServiceIpcHandler) this).service.applyState(oldState);
                    break;
                }
                // Requests tied to a PendingIntent rather than a client; the map update, refresh
                // and apply all run under the pendingRequests lock. If an equal PendingIntent is
                // already mapped, the stored request is kept and a warning is logged, yet
                // applyRequest still gets the new request. Example: request A then request B with
                // the same PendingIntent leave A in the map while applyRequest sees B.
                case 7: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    final IALocationRequest request = msg.getData().getParcelable("request");
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    final PendingIntent pi = msg.getData().getParcelable("pendingIntent");
                    synchronized (((ServiceIpcHandler) this).service.pendingRequests) {
                        final boolean oldState = ((ServiceIpcHandler) this).service.isActive();
                        if (((ServiceIpcHandler) this).service.pendingRequests.containsKey(pi)) {
                            Logger.instance.warn("IAService", "matching PendingIntent already present when requesting updates");
                        } else {
                            ((ServiceIpcHandler) this).service.pendingRequests.put(pi, request);
                        }
                        ((ServiceIpcHandler) this).service.refreshRequests();
                        IALocationService.applyRequest(((ServiceIpcHandler) this).service, oldState, request);
                    }
                    break;
                }
                // Removal keyed by PendingIntent. The stored request is passed through
                // requestManager.resolve and, if that yields a request and the SDK exists, handed
                // to onRequestRemoved. Refresh, applyState with the earlier activity, and
                // stopIfIdle then follow in that order, whether or not the PendingIntent was
                // found.
                case 8: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    final PendingIntent pi = msg.getData().getParcelable("pendingIntent");
                    synchronized (((ServiceIpcHandler) this).service.pendingRequests) {
                        final boolean oldState = ((ServiceIpcHandler) this).service.isActive();
                        if (!((ServiceIpcHandler) this).service.pendingRequests.containsKey(pi)) {
                            Logger.instance.warn("IAService", "matching PendingIntent not present when removing updates");
                        } else {
                            IALocationRequest request = ((ServiceIpcHandler) this).service.pendingRequests.remove(pi);
                            request = ((ServiceIpcHandler) this).service.requestManager.resolve(request);
                            if (request != null) {
                                SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                                if (sdk != null) {
                                    sdk.onRequestRemoved(request);
                                }
                            }
                        }
                        ((ServiceIpcHandler) this).service.refreshRequests();
                        ((ServiceIpcHandler) this).service.applyState(oldState);
                        ((ServiceIpcHandler) this).service.stopIfIdle();
                    }
                    break;
                }
                // Adding and removing geofences by PendingIntent is left to the subclass through
                // addGeofence and removeGeofences.
                case 16: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IAGeofenceRequest fence = msg.getData().getParcelable("request");
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    PendingIntent pi = msg.getData().getParcelable("pendingIntent");
                    addGeofence(fence, pi);
                    break;
                }
                case 17: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    PendingIntent pi = msg.getData().getParcelable("pendingIntent");
                    removeGeofences(pi);
                    break;
                }
                // Geofence requests without a PendingIntent go straight to the SDK. Like every
                // sdk-forwarding case here, the message is dropped silently while svc.sdk is null.
                case 14: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IAGeofenceRequest request = msg.getData().getParcelable("request");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.onGeofence(request);
                    }
                    break;
                }
                case 15: {
                    // getStringArrayList returns null when the key is missing, and that null is
                    // passed to removeGeofences unchanged.
                    ArrayList<String> ids = msg.getData().getStringArrayList("requestIds");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.removeGeofences(ids);
                    }
                    break;
                }
                // Resolves the request through requestManager and reports it to the SDK. Unlike
                // code 8, it touches no client or PendingIntent entry and runs no refresh or
                // applyState.
                case 18: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IALocationRequest request = msg.getData().getParcelable("request");
                    request = ((ServiceIpcHandler) this).service.requestManager.resolve(request);
                    if (request != null) {
                        SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                        if (sdk != null) {
                            sdk.onRequestRemoved(request);
                        }
                    }
                    break;
                }
                // The what values are separate for each direction: here 21 means removal by
                // PendingIntent, while in ClientMessenger.dispatch 21 is a service-state update.
                case 20: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IAFentelinRequest request = msg.getData().getParcelable("request");
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    PendingIntent pi = msg.getData().getParcelable("pendingIntent");
                    requestFentelinUpdates(request, pi);
                    break;
                }
                case 21: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    PendingIntent pi = msg.getData().getParcelable("pendingIntent");
                    removeLocationUpdates(pi);
                    break;
                }
                case 3000: {
                    // As in most cases, the class loader is set before reading this parcelable.
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    // Read under the fentelinRequest key that sendFentelinRequest writes, not the
                    // request key used by code 20.
                    IAFentelinRequest request = msg.getData().getParcelable("fentelinRequest");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.startFentelin(request);
                    }
                    break;
                }
                case 3001: {
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.stopFentelin();
                    }
                    break;
                }
                case 3002: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    // Any of from, to or tags is null if the sender left it out, and it is passed
                    // to requestRoute as read.
                    IALatLngFloor from = msg.getData().getParcelable("from");
                    IALatLngFloor to = msg.getData().getParcelable("to");
                    IAFentelinTags tags = msg.getData().getParcelable("tags");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.requestRoute(from, to, tags);
                    }
                    break;
                }
                // AR commands are forwarded unchanged. Code 5001 is also what ClientMessenger
                // sends from its camera-matrix handler when sendMatrix is set.
                case 5000: {
                    String path = msg.getData().getString("path");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.loadPath(path);
                    }
                    break;
                }
                case 5001: {
                    float[] matrix = msg.getData().getFloatArray("matrix");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.setMatrix(matrix);
                    }
                    break;
                }
                case 5002: {
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.resetAr();
                    }
                    break;
                }
                case 5003: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IARoute route = msg.getData().getParcelable("route");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.setRoute(route);
                    }
                    break;
                }
                case 5004: {
                    String config = msg.getData().getString("config");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.setConfig(config);
                    }
                    break;
                }
                case 2000: {
                    // Missing keys read as defaults: lockFloor false and floorNumber 0, so a
                    // message without them is forwarded as an unlock with floor 0.
                    final boolean lock = msg.getData().getBoolean("lockFloor");
                    final int floor = msg.getData().getInt("floorNumber");
                    final SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.lockFloor(lock, floor);
                    }
                    break;
                }
                case 2002: {
                    final boolean lock = msg.getData().getBoolean("lockIndoors");
                    final SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.lockIndoors(lock);
                    }
                    break;
                }
                case 4000: {
                    float[] matrix = msg.getData().getFloatArray("arCameraMatrix");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.onArCameraMatrix(matrix);
                    }
                    break;
                }
                case 4001: {
                    float[] data = msg.getData().getFloatArray("arPlaneData");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.onArPlaneData(data);
                    }
                    break;
                }
                // Only stores the radio scan request on the service, and code 23 clears it;
                // nothing here passes it to the SDK.
                case 22: {
                    IARadioScanRequest scanRequest = msg.getData().getParcelable("radioScanRequest");
                    ((ServiceIpcHandler) this).service.radioScanRequest = scanRequest;
                    break;
                }
                case 23: {
                    ((ServiceIpcHandler) this).service.radioScanRequest = null;
                    break;
                }
                // A location pushed from a client is fed to the SDK; code 6 does the same for
                // orientation requests.
                case 5: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IALocation location = msg.getData().getParcelable("location");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.onLocation(location);
                    }
                    break;
                }
                case 6: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IAOrientationRequest request = msg.getData().getParcelable("request");
                    SdkCallbacks sdk = ((ServiceIpcHandler) this).service.sdk;
                    if (sdk != null) {
                        sdk.onOrientation(request);
                    }
                    break;
                }
                default:
                    handleUnknown(msg);
            }
        }

        /**
         * Called from code 16 with the request and PendingIntent read from the message; either is
         * null if the sender omitted it.
         */
        public abstract void addGeofence(IAGeofenceRequest request, PendingIntent pi);

        /**
         * Called from code 17 with the PendingIntent whose geofences are to be removed.
         */
        public abstract void removeGeofences(PendingIntent pi);

        /**
         * Called from code 20 with the request and PendingIntent that
         * ClientMessenger.requestFentelinUpdates put in.
         */
        public abstract void requestFentelinUpdates(IAFentelinRequest request, PendingIntent pi);

        /**
         * Called from the service-side code 21 with the PendingIntent read from the message.
         */
        public abstract void removeLocationUpdates(PendingIntent pi);
    }

    /**
     * Client side. Until register sets serviceMessenger, the send helpers append outgoing messages
     * to pendingMessages, which has no locking of its own. dispatch casts this to
     * LocationEngineHandler and mostly writes into its engine or posts tasks to listener handlers.
     */
    public abstract static class ClientMessenger extends ServiceMessenger {
        /**
         * Filled by the send helpers while unregistered, drained in FIFO order by register, and
         * emptied without sending by reset.
         */
        public final Queue<Message> pendingMessages = new LinkedList<>();
        public Messenger serviceMessenger; // null while not registered

        public ClientMessenger(Looper looper) {
            super(looper);
        }

        /**
         * Drops queued messages without sending them and forgets the service, which lets register
         * be called again; uuid stays the same.
         */
        public void reset() {
            pendingMessages.clear();
            serviceMessenger = null;
        }

        /**
         * Throws AssertionError if already registered. serviceMessenger is set before the first
         * send, so if a send throws RemoteException this object still counts as registered.
         * Messages not yet polled stay queued, and calling register again first needs reset, which
         * discards them.
         */
        public final void register(Messenger s, Bundle extras)
                throws RemoteException {
            if (serviceMessenger != null) {
                throw new AssertionError("register called when mService already set");
            }
            serviceMessenger = s;
            Message msg = createMessage(1);
            // replyTo tells the service where to send the code 25 reply and later results for this
            // client.
            msg.replyTo = messenger;
            if (extras != null) {
                msg.getData().putParcelable("_extras", extras);
            }
            s.send(msg);

            // flush pending messages
            while (!pendingMessages.isEmpty()) {
                Message toSend = pendingMessages.poll();
                s.send(toSend);
            }
        }

        /**
         * Only the destination's latitude, longitude and floor are kept. Tags are not carried in
         * this message, unlike sendFentelinRequest.
         */
        public final void requestFentelinUpdates(IALatLngFloorCompatible destination, PendingIntent pi)
                throws RemoteException

        {
            IAFentelinRequest wr = new IAFentelinRequest.Builder()
                    .withLatitude(destination.getLatLngFloor().latitude)
                    .withLongitude(destination.getLatLngFloor().longitude)
                    .withFloor(destination.getLatLngFloor().floor)
                    .build();

            // While unregistered, the message is queued instead of sent, the same rule sendOrQueue
            // applies.
            Message msg = createMessage(20);
            msg.getData().putParcelable("request", wr);
            msg.getData().putParcelable("pendingIntent", pi);
            Messenger target = serviceMessenger;
            if (target == null) {
                pendingMessages.offer(msg);
                return;
            }
            target.send(msg);
        }

        public void sendFentelinRequest(IALatLngFloorCompatible location) throws RemoteException {
            IAFentelinTags tags = IAFentelinTags.NONE;
            // Tags survive only when the caller passes an IAFentelinRequest. Any other
            // IALatLngFloorCompatible is sent with IAFentelinTags.NONE.
            if (location instanceof IAFentelinRequest) {
                tags = ((IAFentelinRequest) location).getTags();
            }

            IAFentelinRequest wr = new IAFentelinRequest.Builder()
                    .withLatitude(location.getLatLngFloor().latitude)
                    .withLongitude(location.getLatLngFloor().longitude)
                    .withFloor(location.getLatLngFloor().floor)
                    .withTags(tags)
                    .build();

            // Sent as code 3000, which the service passes to sdk.startFentelin when an SDK exists.
            Message msg = createMessage(3000);
            msg.getData().putParcelable("fentelinRequest", wr);
            Messenger target = serviceMessenger;
            if (target == null) {
                pendingMessages.offer(msg);
                return;
            }
            target.send(msg);
        }

        /**
         * General send rule. A message created before registration waits in pendingMessages and
         * keeps the _uuid it was stamped with. register sends it after the code 1 message.
         */
        public void sendOrQueue(Message msg) throws RemoteException {
            Messenger target = serviceMessenger;
            if (target == null) {
                pendingMessages.offer(msg);
                return;
            }
            target.send(msg);
        }

        @Override
        public void dispatch(Message msg) {
            switch (msg.what) {
                // Reply to registration with the service's cached state. Only keys that are
                // present are copied, so a missing key leaves the engine's existing value. msg.obj
                // has to be the Bundle the service attached, or the cast fails.
                case 25: {
                    Bundle b = (Bundle) msg.obj;
                    if (b.containsKey("lastKnownLocation")) {
                        ((LocationEngineHandler) this).engine.lastLocation = b.getParcelable("lastKnownLocation");
                    }
                    if (b.containsKey("lastGeofenceEvent")) {
                        ((LocationEngineHandler) this).engine.lastGeofenceEvent = b.getParcelable("lastGeofenceEvent");
                    }
                    return;
                }
                // Camera matrix for AR. It is copied into the session's own array only when
                // storeCameraMatrix is set. arraycopy uses that array's length, so an incoming
                // matrix shorter than it throws.
                case 507: {
                    final float[] matrix = (float[]) msg.obj;
                    final ArSession ar = ((LocationEngineHandler) this).engine.arSession;
                    if (ar != null) {
                        ArSession.validateMatrix(matrix);
                        if (ar.storeCameraMatrix) {
                            float[] cameraMatrix = ar.cameraMatrix;
                            System.arraycopy(matrix, 0, cameraMatrix, 0, cameraMatrix.length);
                        }

                        final ArListenerSet listener;
                        // A closed session or missing native session ends handling before
                        // activeCalls is raised, so the decrement below only runs on paths that
                        // raised it. The lock is held only for this check; the callbacks below run
                        // outside it.
                        synchronized (ar) {
                            if (ar.closed || ar.nativeSession == null) {
                                return;
                            }
                            ar.activeCalls.incrementAndGet();
                            listener = ar.listenerSet;
                        }

                        // Callbacks run only when the native session has transforms. The
                        // listenerSet callbacks run only while its active field is set.
                        // arObjectListeners is copied under the lock, so the list can change while
                        // the copy is being iterated.
                        final ArTransforms t = ar.nativeSession.getTransforms();
                        if (t != null && t.hasValue()) {
                            if (listener != null && listener.active != null) {
                                listener.transformListener.onTransforms(t, matrix);
                                listener.matrixListener.onTransforms(t, matrix);
                                for (IAARObject o : listener.arObjects) {
                                    ((ArObjectListener) o).onUpdate(t, matrix);
                                }
                            }

                            ArrayList<ArObjectListener> objects;
                            synchronized (ar) {
                                objects = new ArrayList<>(ar.arObjectListeners);
                            }
                            for (ArObjectListener arObject : objects) {
                                arObject.onUpdate(t, matrix);
                            }
                        }

                        ar.activeCalls.decrementAndGet();
                        // With sendMatrix, the same matrix goes back to the service as code 5001
                        // through the session's clientMessenger. Unlike sendOrQueue, nothing is
                        // queued: while that messenger is unregistered the matrix is dropped, and
                        // a RemoteException is ignored.
                        if (ar.sendMatrix) {
                            try {
                                ClientMessenger clientMessenger = ar.session.clientMessenger;
                                Message matrixMessage = clientMessenger.createMessage(5001);
                                matrixMessage.getData().putFloatArray("matrix", matrix);
                                Messenger target = clientMessenger.serviceMessenger;
                                if (target != null) {
                                    target.send(matrixMessage);
                                }
                            } catch (RemoteException ignored) {
                            }
                        }
                    }
                    return;
                }
                // Serialized AR transforms for the native session. The native ArTransforms is
                // freed with delete whether or not deserialization worked. On failure the error is
                // logged and updateTransforms is not called.
                case 506: {
                    final byte[] data = (byte[]) msg.obj;
                    final ArSession ar = ((LocationEngineHandler) this).engine.arSession;
                    if (ar != null) {
                        synchronized (ar) {
                            if (ar.closed || ar.nativeSession == null) {
                                return;
                            }
                            ar.activeCalls.incrementAndGet();
                        }

                        final ByteArray array = alrirex.buildByteArray(data);
                        final ArTransforms t = new ArTransforms();
                        if (!t.deserialize(array)) {
                            Logger.instance.error("IACore", "unexpected AR data serialization failure");
                        } else {
                            ar.nativeSession.updateTransforms(t);
                        }
                        t.delete();
                        ar.activeCalls.decrementAndGet();
                    }
                    return;
                }
                case 505: {
                    // Only stores the AR parameter string on the engine; nothing is applied here.
                    String arParameters = (String) msg.obj;
                    ((LocationEngineHandler) this).engine.arParams = arParameters;
                    return;
                }
                case 508: {
                    // Starting and stopping navigation in AR (codes 508 and 516) is passed to the
                    // session when one exists and otherwise ignored.
                    final IAFentelinRequest request = (IAFentelinRequest) msg.obj;
                    final ArSession ar = ((LocationEngineHandler) this).engine.arSession;
                    if (ar != null) {
                        ar.startFentelin(request);
                    }
                    break;
                }
                case 516: {
                    final ArSession ar = ((LocationEngineHandler) this).engine.arSession;
                    if (ar != null) {
                        ar.stopFentelin();
                    }
                    break;
                }
                case 509: {
                    // msg.obj must be a non-null Boolean, because unboxing into lockValue throws
                    // NullPointerException otherwise. The engine keeps the value even when no AR
                    // session exists.
                    final Boolean lock = (Boolean) msg.obj;
                    final boolean lockValue = lock;
                    ((LocationEngineHandler) this).engine.lockIndoors = lock;
                    ArSession ar = ((LocationEngineHandler) this).engine.arSession;
                    if (ar != null) {
                        ar.setLockIndoors(lockValue);
                    }
                    break;
                }
                case 515: {
                    // Creates an AR session unless an open one exists. In that case the string is
                    // ignored and only lockIndoors is forced to true. JSON from ConfigLoader.load
                    // takes priority, and config is parsed only when that returns null. Bad JSON
                    // becomes an IllegalArgumentException thrown out of dispatch. A closed session
                    // is replaced.
                    String config = (String) msg.obj;
                    LocationEngine e = ((LocationEngineHandler) this).engine;
                    ArSession ar = e.arSession;
                    if (ar != null && !ar.closed) {
                        Logger.instance.warn("IAClient", "AR session already created, AR parameters not applied!");
                        e.arSession.setLockIndoors(true);
                        break;
                    }

                    try {
                        JSONObject json = ConfigLoader.load(e.context, null);
                        if (json == null) {
                            json = new JSONObject(config);
                        }
                        ((LocationEngineHandler) this).engine.arSession = new ArSession(((LocationEngineHandler) this).engine, json, false);
                        e.arSession.setLockIndoors(true);
                    } catch (JSONException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                    break;
                }
                case 103: {
                    // A location that RegionUtils.isInvalid flags carries only a region. It never
                    // becomes lastLocation, is not sent to location listeners and does not reach
                    // AR, but its region updates venueRegion and floorRegion.
                    final IALocation location = (IALocation) msg.obj;
                    final LocationEngine engine = ((LocationEngineHandler) this).engine;
                    boolean isExtra = false;
                    if (!RegionUtils.isInvalid(location)) {
                        engine.lastLocation = location;
                    } else {
                        isExtra = true;
                        final IARegion region = location.getRegion();
                        if (region == null) {
                            engine.venueRegion = null;
                            engine.floorRegion = null;
                        } else {
                            // A venue region clears floorRegion; a floor region leaves venueRegion
                            // as it is, and other types change neither. Example: with venue V and
                            // floor F set, a venue update for V keeps V and clears F, and a later
                            // floor update G sets floorRegion to G.
                            if (region.getType() == 2) { // venue
                                if (engine.venueRegion == null || !region.getId().equals(engine.venueRegion.getId())) {
                                    engine.venueRegion = region;
                                }
                                engine.floorRegion = null;
                            } else if (region.getType() == 1) { // floor plan
                                if (engine.floorRegion == null || !region.getId().equals(engine.floorRegion.getId())) {
                                    engine.floorRegion = region;
                                }
                            }
                        }

                        // Each region listener entry gets enter for every region that is set, on
                        // every such update; the loop does not compare with the previous region.
                        // exit goes out only when a region is now null and the entry still records
                        // one, and then the entry's field is cleared.
                        for (LocationEngine.RegionListenerEntry listener : engine.regionListeners) {
                            if (engine.venueRegion == null) {
                                if (listener.venue != null) {
                                    listener.exit(listener.venue);
                                }
                                listener.venue = null;
                            } else {
                                listener.enter(engine.venueRegion);
                            }

                            if (engine.floorRegion == null) {
                                if (listener.floor != null) {
                                    listener.exit(listener.floor);
                                }
                                listener.floor = null;
                            } else {
                                listener.enter(engine.floorRegion);
                            }
                        }
                    }

                    // Valid locations are posted to each listener's own handler as a
                    // LocationUpdateTask, so listener code runs on that handler's thread, not on
                    // this one.
                    if (!isExtra && !engine.locationListeners.isEmpty()) {
                        for (Map.Entry<IALocationListener, LocationEngine.LocationListenerEntry> entry : engine.locationListeners.entrySet()) {
                            LocationEngine.LocationListenerEntry info = entry.getValue();
                            LocationEngine.post(info.handler, new LocationUpdateTask(info, location));
                        }
                    }

                    isExtra = RegionUtils.isInvalid(location);
                    ArSession ar = engine.arSession;
                    if (ar != null && !isExtra) {
                        final ArListenerSet listener;
                        synchronized (ar) {
                            if (ar.closed || ar.nativeSession == null) {
                                return;
                            }
                            ar.activeCalls.incrementAndGet();
                            listener = ar.listenerSet;
                        }

                        // Accuracy goes to the native session for every valid location. The
                        // coordinate update runs only while the listener set's active field is
                        // set, under that set's own lock, and the native LatLngFloor is freed
                        // right after.
                        ar.nativeSession.updateLocationAccuracy(location.getAccuracy());
                        if (listener != null) {
                            synchronized (listener) {
                                if (listener.active != null) {
                                    LatLngFloor coordinate = LatLngFloorConverter.convert(location.getLatLngFloor());
                                    listener.locationUpdater.updateLocation(coordinate.getCoordinate(), coordinate.getFloor());
                                    coordinate.delete();
                                }
                            }
                        }

                        ar.activeCalls.decrementAndGet();
                    }
                    break;
                }
                // Service state update. The state is stored on the engine and posted to each
                // location listener's handler as a StateUpdateTask.
                case 21: {
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    ServiceState state = msg.getData().getParcelable("state");
                    ((LocationEngineHandler) this).engine.serviceState = state;
                    final int stateCode = state.stateCode;
                    final Bundle stateExtras = state.extras;
                    if (!((LocationEngineHandler) this).engine.locationListeners.isEmpty()) {
                        for (LocationEngine.LocationListenerEntry entry : ((LocationEngineHandler) this).engine.locationListeners.values()) {
                            LocationEngine.post(entry.handler, new StateUpdateTask(entry, stateCode, stateExtras));
                        }
                    }
                    break;
                }
                case 106: {
                    // The event is kept as lastGeofenceEvent even when there are no listeners.
                    // onEvent is called on each entry directly, not through LocationEngine.post as
                    // location updates are.
                    final IAGeofenceEvent geofenceEvent = (IAGeofenceEvent) msg.obj;
                    final LocationEngine engine = ((LocationEngineHandler) this).engine;
                    engine.lastGeofenceEvent = geofenceEvent;
                    if (engine.geofenceListeners.isEmpty()) {
                        return;
                    }

                    for (Map.Entry<IAGeofenceListener, LocationEngine.GeofenceListenerEntry> listener : engine.geofenceListeners.entrySet()) {
                        final LocationEngine.GeofenceListenerEntry listenerInfo = listener.getValue();
                        listenerInfo.onEvent(geofenceEvent);
                    }
                    break;
                }
                case 107: {
                    ErrorInfo error = (ErrorInfo) msg.obj;
                    break;
                }
                case 108: {
                    // Route results for the primary state are posted to that state's handler; with
                    // no primary state the route is dropped.
                    final IARoute route = (IARoute) msg.obj;
                    final LocationStateHolder state = ((LocationEngineHandler) this).engine.primaryState;
                    if (state != null) {
                        LocationEngine.post(state.handler, new RouteUpdateTask(state, route));
                    }
                    break;
                }
                case 109: {
                    // Answer to a queued route request. The head of routeQueue is removed first,
                    // then the route is posted to the secondary state, and if no route is running
                    // and requests remain, the next one is started. Example: with queue [A, B] and
                    // routing false, the reply for A removes A and starts B. With no secondary
                    // state the head is still removed, but nothing is started.
                    final IARoute route = (IARoute) msg.obj;
                    final LocationEngine engine = ((LocationEngineHandler) this).engine;
                    if (!engine.routeQueue.isEmpty()) {
                        engine.routeQueue.remove(0);
                    }
                    final LocationStateHolder state = engine.secondaryState;
                    if (state != null) {
                        LocationEngine.post(state.handler, new RouteUpdateTask(state, route));

                        if (!engine.routing && !engine.routeQueue.isEmpty()) {
                            LocationEngine.RouteRequest r = engine.routeQueue.get(0);
                            engine.startRoute(r);
                        }
                    }
                    break;
                }
                case 510: {
                    // Route listener callbacks for codes 510, 511, 514 and 513 are posted to the
                    // listener's handler; each is dropped when no route listener is set.
                    final List legs = (List) msg.obj;
                    final LocationEngine.RouteListenerEntry listener = ((LocationEngineHandler) this).engine.routeListener;
                    if (listener != null) {
                        LocationEngine.post(listener.handler, new ListUpdateTask(listener, legs));
                    }
                    break;
                }
                case 511: {
                    final List steps = (List) msg.obj;
                    final LocationEngine.RouteListenerEntry listener = ((LocationEngineHandler) this).engine.routeListener;
                    if (listener != null) {
                        LocationEngine.post(listener.handler, new ListChangedTask(listener, steps));
                    }
                    break;
                }
                case 514: {
                    final LocationEngine.RouteListenerEntry listener = ((LocationEngineHandler) this).engine.routeListener;
                    if (listener != null) {
                        LocationEngine.post(listener.handler, new ListClearTask(listener));
                    }
                    break;
                }
                case 512: {
                    // Raw bytes for the navigation listener, posted unchanged to its handler.
                    final byte[] data = (byte[]) msg.obj;
                    final LocationEngine.FentelinListenerEntry listener = ((LocationEngineHandler) this).engine.fentelinListener;
                    if (listener != null) {
                        LocationEngine.post(listener.handler, new ByteDataTask(listener, data));
                    }
                    break;
                }
                case 513: {
                    // Code 513 carries a numeric code in arg2 and a reason string in obj.
                    final int code = msg.arg2;
                    final String reason = (String) msg.obj;
                    final LocationEngine.RouteListenerEntry listener = ((LocationEngineHandler) this).engine.routeListener;
                    if (listener != null) {
                        LocationEngine.post(listener.handler, new StringUpdateTask(listener, code, reason));
                    }
                    break;
                }
                default:
                    handleUnknown(msg);
            }
        }
    }
}
