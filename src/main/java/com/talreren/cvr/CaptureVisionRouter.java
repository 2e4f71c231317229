package com.talreren.cvr;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.talreren.core.basic_structures.CompletionListener;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.core.log.DmLog;
import com.talreren.cvr.intermediate_results.IntermediateResultManager;
import com.talreren.cvr.intermediate_results.IntermediateResultManagerUtils;
import com.talreren.cvr.native_crr.CapturedResultBroadcaster;
import com.talreren.internal.ContextProvider;
import com.talreren.license.LicenseManager;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.talreren.internal.AssetTemplateReader;
import com.talreren.internal.CaptureRouterState;
import com.talreren.internal.ModuleLoader;
import com.talreren.internal.NativeLibraryLoader;

public class CaptureVisionRouter {

    private static final String TAG = "CaptureVisionRouter";

    private final ConcurrentHashMap<CapturedResultFilter, Long> mapCRF = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<CaptureStateListener, Long> mapCSL = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<ImageSourceStateListener, Long> mapISSL = new ConcurrentHashMap<>();

    private final CaptureRouterState mRouterState = new CaptureRouterState();

    /**
     * One worker thread with a one-slot queue: at most one start request runs and one waits. When
     * a third arrives, the waiting one is dropped, so only the newest pending startCapturing call
     * survives a burst.
     */
    private final ExecutorService startCapturingThread = new ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MICROSECONDS,
            new ArrayBlockingQueue<>(1),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    private ImageSourceAdapter mImageSourceAdapter;

    private long mAddressCRRForDCE = 0;
    private long mAddressIRRForDCE = 0;

    private long mInstance;

    private CapturedResultBroadcaster nativeCRR = new CapturedResultBroadcaster(mRouterState);
    private IntermediateResultManager mIRMgr;
    private BufferedItemsManager mBIMgr;

    static {
        // Forces the loader class to initialize before any native call.
        int loadState = NativeLibraryLoader.loadState;
    }

    public CaptureVisionRouter() {
        mInstance = 0;

        DmLog.i(TAG, "init CaptureVisionRouter: Func start.");
        // The native instance must exist before resetSettings, the manager lookup and receiver
        // registration, because all of them pass mInstance.
        mInstance = nativeCreateInstance();
        try {
            // A failure to load default templates is only logged. The router is still constructed,
            // with whatever settings the native side holds.
            resetSettings();
        } catch (CaptureVisionRouterException exception) {
            Log.e(TAG, "init CaptureVisionRouter. resetSettings: " +
                    "errorCode: " + exception.errorCode + " errorMessage: " + exception.getMessage());
        }
        DmLog.i(TAG, "init CaptureVisionRouter: after nativeCreateInstance.");

        // Created eagerly so destroy always has a manager to detach.
        mIRMgr = this.getIntermediateResultManager();

        if(nativeCRR != null)
        {
            // The broadcaster is registered once for the router's lifetime. Receivers added later
            // are attached to it, not to the native side.
            nativeAddResultReceiver(mInstance, nativeCRR.nativeInstance);
        }
        DmLog.i(TAG, "init CaptureVisionRouter: Func end.");
    }

    @Deprecated
    public CaptureVisionRouter(Context context) {
        this();
    }

    /**
     * The loader list is shared across all loaders under ModuleLoader's class name. It is created
     * on first use and reused after that.
     */
    public static void loadModule2() {
        ModuleLoader moduleLoader = ModuleLoader.getInstance(2);
        Application appContext = ContextProvider.appContext;
        ConcurrentHashMap listsByClassName = ModuleLoader.listsByClassName;
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) listsByClassName.get(ModuleLoader.class.getName());
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            Object existing = listsByClassName.putIfAbsent(ModuleLoader.class.getName(), list);
            if (existing != null) list = (CopyOnWriteArrayList) existing;
        }
        moduleLoader.load(appContext, list);
    }

    public static void loadModule4() {
        ModuleLoader moduleLoader = ModuleLoader.getInstance(4);
        Application appContext = ContextProvider.appContext;
        ConcurrentHashMap listsByClassName = ModuleLoader.listsByClassName;
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) listsByClassName.get(ModuleLoader.class.getName());
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            Object existing = listsByClassName.putIfAbsent(ModuleLoader.class.getName(), list);
            if (existing != null) list = (CopyOnWriteArrayList) existing;
        }
        moduleLoader.load(appContext, list);
    }

    public static void loadModule3() {
        ModuleLoader moduleLoader = ModuleLoader.getInstance(3);
        Application appContext = ContextProvider.appContext;
        ConcurrentHashMap listsByClassName = ModuleLoader.listsByClassName;
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) listsByClassName.get(ModuleLoader.class.getName());
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            Object existing = listsByClassName.putIfAbsent(ModuleLoader.class.getName(), list);
            if (existing != null) list = (CopyOnWriteArrayList) existing;
        }
        moduleLoader.load(appContext, list);
    }

    /**
     * Capture images and parse the image file to return CapturedResult.
     * @param imagePath (the absolute path of the image file on the device)
     * @param templateName (the name of the template to use)
     * @return CapturedResult
     */
    public CapturedResult capture(String imagePath, String templateName) {
        return captureObject(imagePath, templateName);
    }

    /**
     * Capture images from byte array and parse the image data to return CapturedResult.
     * @param bytes (the bytes of an image file)
     * @param templateName (the name of the template to use)
     * @return CapturedResult
     */

    public CapturedResult capture(byte[] bytes, String templateName) {
        return captureObject(bytes, templateName);
    }

    /**
     * Capture images from Bitmap and parse the image data to return CapturedResult.
     * @param bitmap (a Bitmap object)
     * @param templateName (the name of the template to use)
     * @return CapturedResult
     */

    public CapturedResult capture(Bitmap bitmap, String templateName) {
        return captureObject(bitmap, templateName);
    }

    /**
     * Capture images from ImageData and parse the image data to return CapturedResult.
     * @param imageData (an ImageData object)
     * @param templateName (the name of the template to use)
     * @return CapturedResult
     */
    public CapturedResult capture(ImageData imageData, String templateName) {
        return captureObject(imageData, templateName);
    }

    @SuppressLint("RestrictedApi")
    private CapturedResult captureObject(Object object, String templateName) {
        DmLog.i(TAG, "capture: Func start. Called with: Object = [" + object + "]" + " templateName = [" + templateName + "]");
        // Model loading happens on the calling thread before every capture and can block it for up
        // to 60 seconds.
        loadResource(templateName);
        CapturedResult capturedResult;
        // Shared with the broadcaster and the intermediate result manager through mRouterState. It
        // marks a synchronous capture in progress and is cleared after the native call returns.
        mRouterState.inCapturing = true;
        // A null object goes down the ImageData path, so the native side receives a null ImageData
        // rather than hitting the unsupported-type branch.
        if (object == null || object instanceof ImageData) {
            capturedResult = nativeCaptureImageData(mInstance, (ImageData) object, templateName);
        } else if (object instanceof byte[]) {
            capturedResult = nativeCaptureFileBytes(mInstance, (byte[]) object, templateName);
        } else if (object instanceof String) {
            capturedResult = nativeCaptureFile(mInstance, (String) object, templateName);
        } else if (object instanceof Bitmap){
            // A Bitmap is converted to ImageData first, so it uses the same native entry point as
            // ImageData input.
            capturedResult = nativeCaptureImageData(mInstance, ImageData.fromBitmap((Bitmap) object), templateName);
        } else {
            DmLog.e(TAG, "captureObject: obj type(" + object.getClass() + ") is not support to be captured.");
            // For unsupported types an empty CapturedResult is returned instead of null.
            capturedResult = new CapturedResult();
        }
        mRouterState.inCapturing = false;
        DmLog.i(TAG, "capture: Func end. Returned: " + capturedResult);
        return capturedResult;
    }

    /**
     * Called only from finalize. Order matters: toBeStopped is set first so a waiting start loop
     * exits instead of starting. Receivers and listeners are removed while mInstance is still
     * valid, and the native instance is destroyed last. Its return value overwrites mInstance.
     */
    private void destroy() {
        DmLog.i(TAG, "destroy: Func start.");
        mRouterState.toBeStopped = true;
        startCapturingThread.shutdown();
        nativeStopCapture(mInstance, true);

        // The stored addresses are zeroed after removal so they are not reused against the
        // destroyed instance.
        nativeRemoveCapturedResultReceiverForDCE(mInstance, mAddressCRRForDCE);
        mAddressCRRForDCE = 0;
        nativeRemoveIntermediateResultReceiverForDCE(mInstance, mAddressIRRForDCE);
        mAddressIRRForDCE = 0;
        removeAllImageSourceStateListeners();
        removeAllCaptureStateListeners();

        IntermediateResultManagerUtils.detachResultReceiverController(mIRMgr);
        mIRMgr = null;
        // Any later native call on this object receives the value returned here.
        mInstance = nativeDestroyInstance(mInstance);
        DmLog.i(TAG, "destroy: Func end.");
    }

    private void loadResource(String templateName) {
        DmLog.i(TAG, "loadResource: Func start. templateName = " + templateName);
        DCVResources resources = nativeGetDCVResources(mInstance, templateName);
        DmLog.d(TAG, "loadResource: after nativeGetDCVResources. resources = " + resources);

        // A fresh four-thread pool per call. It loads all models the template needs in parallel,
        // and is shut down and awaited below.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        ModuleLoader moduleLoader = ModuleLoader.getInstance(0);
        for (int i = 0; i < resources.modelNames.length; i++) {
            // modelInstancesCountArray may be shorter than modelNames. Names past its end are
            // loaded with a count of 0. For example, 3 names and 2 counts give counts c0, c1, 0.
            if (i < resources.modelInstancesCountArray.length){
                final int index = i;
                executor.execute(() -> moduleLoader.loadModel(ContextProvider.appContext, resources.modelNames[index], resources.modelInstancesCountArray[index]));
            }else{
                final int index = i;
                executor.execute(() -> moduleLoader.loadModel(ContextProvider.appContext, resources.modelNames[index], 0));
            }
        }

        // All code specs load sequentially inside one task, not one task each.
        if (resources.hasDCP) {
            ModuleLoader DLSModuleLoader = ModuleLoader.getInstance(1);
            executor.execute(() -> {
                for (String codeSpec : resources.codeSpecs) {
                    DLSModuleLoader.loadModel(ContextProvider.appContext, codeSpec, 0);
                }
            });
        }

        if (resources.hasDLR) {
            // The three module loads run as separate tasks and may finish in any order.
            executor.execute(CaptureVisionRouter::loadModule2);
            executor.execute(CaptureVisionRouter::loadModule4);
            executor.execute(CaptureVisionRouter::loadModule3);
        }

        executor.shutdown();
        try {
            // Waits at most 60 seconds. On timeout or interrupt this only logs, and capture goes
            // ahead with whatever has loaded. Tasks still running are not cancelled.
            boolean finished = executor.awaitTermination(60, TimeUnit.SECONDS);
            if (!finished) {
                Log.e(TAG, "loadResource: something went wrong in awaitTermination process.");
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "loadResource: something went wrong in awaitTermination process.", e);
        }
        DmLog.i(TAG, "loadResource: Func end.");
    }

    private native long nativeAddCaptureStateListener(long instance, CaptureStateListener captureStateListener);
    private native long nativeAddCapturedResultReceiverForDCE(long instance, ImageSourceAdapter imageSourceAdapter, long addressOfDCE);
    private native long nativeAddImageSourceStateListener(long instance, ImageSourceStateListener imageSourceStateListener);
    private native long nativeAddIntermediateResultReceiverForDCE(long instance, ImageSourceAdapter imageSourceAdapter, long addressOfDCE);
    private native long nativeAddResultFilter(long instance, CapturedResultFilter capturedResultFilter);
    private native void nativeAddResultReceiver(long instance, long capturedResultReceiver);
    private native CapturedResult nativeCaptureFile(long instance, String imagePath, String templateName);
    private native CapturedResult nativeCaptureFileBytes(long instance, byte[] fileBytes, String templateName);
    private native CapturedResult nativeCaptureImageData(long instance, ImageData imageData, String templateName);
    private native long nativeCreateInstance();
    private native long nativeDestroyInstance(long instance);
    private native DCVResources nativeGetDCVResources(long instance, String templateName);
    private native IntermediateResultManager nativeGetIntermediateResultManager(long instance);

    private native void nativePauseCapturing(long instance);
    private native void nativeRemoveCaptureStateListener(long instance, long captureStateListener);
    private native void nativeRemoveCapturedResultReceiverForDCE(long instance, long addressOfDCE);
    private native void nativeRemoveImageSourceStateListener(long instance, long imageSourceStateListener);
    private native void nativeRemoveIntermediateResultReceiverForDCE(long instance, long addressOfDCE);
    private native void nativeRemoveResultFilter(long instance, long capturedResultFilter);
    private native void nativeRemoveResultReceiver(long instance, long capturedResultReceiver);
    private native void nativeResumeCapturing(long instance);
    private native void nativeSetInput(long instance, ImageSourceAdapter bufferedItemsManager, long addressOfDCE) throws CaptureVisionRouterException;
    private native void nativeStartCapture(long instance, boolean isScanning, String templateName) throws CaptureVisionRouterException;

    private native void nativeUpdateSettings(long instance, SimplifiedCaptureVisionSettings simplifiedSettings, String templateName) throws CaptureVisionRouterException;
    private native String nativeOutputSettings(long instance, String templateName, boolean includeDefaultValues) throws CaptureVisionRouterException;
    private native void nativeOutputSettingsToFile(long instance, String filePath, String templateName, boolean includeDefaultValues) throws CaptureVisionRouterException;
    private native String[] nativeGetTemplateNames(long instance);
    private native void nativeInitSettings(long instance, String content) throws CaptureVisionRouterException;
    private native void nativeInitSettingsFromFile(long instance, String path) throws CaptureVisionRouterException;
    private native void nativeStopCapture(long instance, boolean alsoNotifyReceivers);
    private native SimplifiedCaptureVisionSettings nativeGetSimplifiedSettings(long instance, String templateName) throws CaptureVisionRouterException;

    // Public
    /**
     * Add a listener to the CaptureVisionRouter to get notified when the state of the CaptureVisionRouter changes.
     * @param captureStateListener (a listener object that you want to add to the CaptureVisionRouter)
     */
    public void addCaptureStateListener(CaptureStateListener captureStateListener) {
        // A zero handle means the native side did not register the listener. Such a listener is
        // not stored, so a later remove does no native call.
        long resultCode = nativeAddCaptureStateListener(mInstance, captureStateListener);
        if (resultCode != 0) {
            mapCSL.put(captureStateListener, resultCode);
        }
    }

    /**
     * Add a listener to the CaptureVisionRouter to get notified of the state changes of the input image source.
     * @param imageSourceStateListener (a listener object that you want to add to the CaptureVisionRouter)
     */
    public void addImageSourceStateListener(ImageSourceStateListener imageSourceStateListener) {
        // Only a non-zero handle is stored. Removal passes this handle, not the listener object.
        long resultCode = nativeAddImageSourceStateListener(mInstance, imageSourceStateListener);
        if (resultCode != 0) {
            mapISSL.put(imageSourceStateListener, resultCode);
        }
    }

    /**
     * Add a customized CapturedResultFilter to filter captured results.
     * @param capturedResultFilter (a customized CapturedResultFilter to filter captured results)
     */
    public void addResultFilter(CapturedResultFilter capturedResultFilter) {
        // As with listeners, a zero handle means not registered, and nothing is recorded.
        long resultCode = nativeAddResultFilter(mInstance, capturedResultFilter);
        if (resultCode != 0) {
            mapCRF.put(capturedResultFilter, resultCode);
        }
    }

    /**
     * Add a result receiver to the CaptureVisionRouter.
     * @param capturedResultReceiver (a listener object that you want to receive captured results)
     */
    public void addResultReceiver(CapturedResultReceiver capturedResultReceiver) {
        DmLog.i(TAG, "addResultReceiver: Func start. Called with: capturedResultReceiver = [" + capturedResultReceiver + "]");
        // nativeCRR is null only after removeResultReceiverController. After that, adding and
        // removing receivers silently does nothing.
        if(nativeCRR != null){
            nativeCRR.addReceiver(capturedResultReceiver);
        }
    }

    @Override
    protected void finalize() throws Throwable{
        super.finalize();
        destroy();
    }

    public BufferedItemsManager getBufferedItemsManager() {
        // Created lazily once from the current mInstance and cached.
        if (mBIMgr == null) {
            mBIMgr = BufferedItemsManager.newInstance(mInstance);
        }
        return mBIMgr;
    }

    /**
     * Get an existing instance of ImageSourceAdapter in use.
     * @return ImageSourceAdapter
     */
    public ImageSourceAdapter getInput() {
        return mImageSourceAdapter;
    }

    /**
     * Get the intermediate result manager of the CaptureVisionRouter.
     * @return IntermediateResultManager
     */
    public IntermediateResultManager getIntermediateResultManager() {
        // Fetched once and cached. The router state is attached so the manager sees the pause,
        // stop and capture flags.
        if (mIRMgr == null) {
            mIRMgr = nativeGetIntermediateResultManager(mInstance);
            IntermediateResultManagerUtils.attachRouterState(mIRMgr, mRouterState);
        }
        return mIRMgr;
    }

    /**
     * Get the SimplifiedCaptureVisionSettings of the CaptureVisionTemplate with the specified name.
     * @param templateName The template name.
     * @return SimplifiedCaptureVisionSettings
     * @throws CaptureVisionRouterException When there is an exception that occurs during the getting of the settings, a CaptureVisionRouterException is thrown.
     */
    public SimplifiedCaptureVisionSettings getSimplifiedSettings(String templateName) throws CaptureVisionRouterException {
        DmLog.i(TAG, "getSimplifiedSettings: Func start. Called with: templateName = [" + templateName + "]");
        SimplifiedCaptureVisionSettings settings;
        try {
            settings =  nativeGetSimplifiedSettings(mInstance, templateName);
        } catch (CaptureVisionRouterException exception) {
            DmLog.e(TAG, "getSimplifiedSettings: errorCode: " + exception.errorCode + " errorMessage: " +  exception.getMessage());
            throw exception;
        }
        // Commas are replaced so the settings print on one log field.
        DmLog.i(TAG, "getSimplifiedSettings: Func end. Returned: " + settings.toString().replace(",", " "));
        return settings;
    }

    /**
     * Get the names of all CaptureVisionTemplates that are initialized in the Capture Vision Router.
     * @return String[]
     */
    public String[] getTemplateNames() {
        return nativeGetTemplateNames(mInstance);
    }

    /**
     * Initialize the Capture Vision Router with the specified settings in JSON string.
     * @param content (the JSON string that represents the settings.)
     * @throws CaptureVisionRouterException When there is an exception that occurs during the initialization of the settings, a CaptureVisionRouterException is thrown.
     */
    public void initSettings(String content) throws CaptureVisionRouterException {
        DmLog.i(TAG, "initSettings: Func start. Called with: content = [" + content + "]");
        try {
            nativeInitSettings(mInstance, content);
        } catch (CaptureVisionRouterException exception) {
            DmLog.e(TAG, "initSettings: errorCode: " + exception.errorCode + " errorMessage: " + exception.getMessage());
            throw exception;
        }
        DmLog.i(TAG, "initSettings: Func end.");
    }

    /**
     * Initialize the Capture Vision Router with the specified settings file.
     * @param filePath (a path on the device, or a bare file name looked up under "Templates/" in the assets)
     * @throws CaptureVisionRouterException When there is an exception that occurs during the initialization of the settings, a CaptureVisionRouterException is thrown.
     */
    public void initSettingsFromFile(String filePath) throws CaptureVisionRouterException {
        DmLog.i(TAG, "initSettingsFromFile: Func start. Called with: file = [" + filePath + "]");
        try {
            // Any path separator means a device path read natively. A bare name is read from
            // assets under Templates/. For example, "a.json" becomes "Templates/a.json".
            if (filePath.contains("/") || filePath.contains("\\")){
                nativeInitSettingsFromFile(mInstance, filePath);
            } else {
                String path = "Templates/" + filePath;
                String content = AssetTemplateReader.readAssetText(ContextProvider.appContext, path);
                if (content == null){
                    // -10005 means the asset is missing. resetSettings relies on this code to
                    // choose its fallback.
                    DmLog.e(TAG, "initSettingsFromFile: errorCode: " + -10005 + " errorMessage: " + path + " in assets directory is not found.");
                    throw new CaptureVisionRouterException(-10005, path + " in assets directory is not found.");
                }
                nativeInitSettings(mInstance, content);
            }
        } catch (CaptureVisionRouterException exception){
            DmLog.e(TAG, "initSettingsFromFile: errorCode: " + exception.errorCode + " errorMessage: " +exception.getMessage());
            throw exception;
        }
        DmLog.i(TAG, "initSettingsFromFile: Func end.");
    }

    /**
     * Get the settings JSON string of the CaptureVisionTemplate with the specified name.
     * @param templateName (the template name)
     * @param includeDefaultValues (whether default values are included)
     * @return String
     * @throws CaptureVisionRouterException When there is an exception that occurs during the output of the settings, a CaptureVisionRouterException is thrown.
     */
    public String outputSettings(String templateName, boolean includeDefaultValues) throws CaptureVisionRouterException {
        DmLog.i(TAG, "outputSettings: Func start. Called with: templateName = [" + templateName + "]" + " includeDefaultValues = [" + includeDefaultValues + "]");
        String ret;
        try {
            ret = nativeOutputSettings(mInstance, templateName, includeDefaultValues);
        } catch (CaptureVisionRouterException exception) {
            DmLog.e(TAG, "outputSettings: errorCode: " + exception.errorCode + " ," + "errorMessage: " + exception.getMessage());
            throw exception;
        }
        DmLog.i(TAG, "outputSettings: Func end. Returned: " + ret);
        return ret;
    }

    /**
     * Output the settings file of the CaptureVisionTemplate with the specified name to the specified path.
     * @param templateName (the template name)
     * @param filePath (the path of the output file)
     * @param includeDefaultValues (whether default values are included)
     * @throws CaptureVisionRouterException When there is an exception that occurs during the output of the settings, a CaptureVisionRouterException is thrown.
     */
    public void outputSettingsToFile(String templateName, String filePath, boolean includeDefaultValues) throws CaptureVisionRouterException {
        DmLog.i(TAG, "outputSettingsToFile: Func start. Called with: templateName = [" + templateName + "]" + " filePath = [" + filePath + "] includeDefaultValues = [" + includeDefaultValues + "]");
        try {
            nativeOutputSettingsToFile(mInstance, filePath, templateName, includeDefaultValues);
        } catch (CaptureVisionRouterException exception) {
            DmLog.e(TAG, "outputSettingsToFile: errorCode: " + exception.errorCode + " errorMessage: " + exception.getMessage());
            throw exception;
        }
        DmLog.i(TAG, "outputSettingsToFile: Func end.");
    }

    /**
     * Pause the current capturing.
     * @see #resumeCapturing()
     */
    public void pauseCapturing() {
        DmLog.i(TAG, "pauseCapturing: Func start.");
        // The Java flag is set before the native pause, and cleared only after the native resume.
        // Observers of mRouterState therefore never see "not paused" while native capture is
        // paused.
        mRouterState.paused = true;
        nativePauseCapturing(mInstance);
        DmLog.i(TAG, "pauseCapturing: Func start.");
    }

    /**
     * Remove all the capture state listeners from the CaptureVisionRouter.
     * @see #removeCaptureStateListener(CaptureStateListener)
     */
    public void removeAllCaptureStateListeners() {
        // The stored handles are released natively before the map is cleared. Unregistered
        // listeners never reach the native remove call.
        for (Map.Entry<CaptureStateListener, Long> entry : mapCSL.entrySet()) {
            nativeRemoveCaptureStateListener(mInstance, entry.getValue());
        }
        mapCSL.clear();
    }

    /**
     * Remove all the input image source state listeners from the CaptureVisionRouter.
     * @see #removeImageSourceStateListener(ImageSourceStateListener)
     */
    public void removeAllImageSourceStateListeners() {
        for (Map.Entry<ImageSourceStateListener, Long> entry : mapISSL.entrySet()) {
            nativeRemoveImageSourceStateListener(mInstance, entry.getValue());
        }
        mapISSL.clear();
    }

    /**
     * Remove all captured result filters.
     * @see #removeResultFilter(CapturedResultFilter)
     */
    public void removeAllResultFilters() {
        for (Map.Entry<CapturedResultFilter, Long> entry : mapCRF.entrySet()) {
            nativeRemoveResultFilter(mInstance, entry.getValue());
        }
        mapCRF.clear();
    }

    /**
     * Remove all the result receivers from the CaptureVisionRouter.
     * @see #removeResultReceiver(CapturedResultReceiver)
     */
    public void removeAllResultReceivers() {
        DmLog.i(TAG, "removeAllResultReceivers: Func start.");
        if(nativeCRR != null){
            nativeCRR.clearReceivers();
        }
    }

    /**
     * Remove a capture state listener from the CaptureVisionRouter.
     * @param captureStateListener (a listener object that you want to remove from the CaptureVisionRouter)
     * @see #removeAllCaptureStateListeners()
     */
    public void removeCaptureStateListener(CaptureStateListener captureStateListener) {
        if (captureStateListener != null) {
            Long resultCode = mapCSL.get(captureStateListener);

            if (resultCode != null) {
                nativeRemoveCaptureStateListener(mInstance, resultCode);
            }
            // The entry is removed even when no handle was stored, which keeps the map consistent.
            // A null argument is ignored.
            mapCSL.remove(captureStateListener);
        }
    }

    /**
     * Remove a input image source state listener from the CaptureVisionRouter.
     * @param imageSourceStateListener (a listener object that you want to remove from the CaptureVisionRouter)
     * @see #removeAllImageSourceStateListeners()
     */
    public void removeImageSourceStateListener(ImageSourceStateListener imageSourceStateListener) {
        if (imageSourceStateListener != null) {
            Long resultCode = mapISSL.get(imageSourceStateListener);
            if (resultCode != null) {
                nativeRemoveImageSourceStateListener(mInstance, resultCode);
            }
            mapISSL.remove(imageSourceStateListener);
        }
    }

    /**
     * Remove a customized CapturedResultFilter from the CaptureVisionRouter.
     * @param capturedResultFilter (a CapturedResultFilter object that you want to remove from the CaptureVisionRouter)
     * @see #removeAllResultFilters()
     */
    public void removeResultFilter(CapturedResultFilter capturedResultFilter) {
        if (capturedResultFilter != null) {
            Long resultCode = mapCRF.get(capturedResultFilter);
            if (resultCode != null) {
                nativeRemoveResultFilter(mInstance, resultCode);
            }
            mapCRF.remove(capturedResultFilter);
        }
    }

    /**
     * Remove a result receiver from the CaptureVisionRouter.
     * @param capturedResultReceiver (a listener object that you want to remove from the CaptureVisionRouter)
     * @see #removeAllResultReceivers()
     */
    public void removeResultReceiver(CapturedResultReceiver capturedResultReceiver) {
        DmLog.i(TAG, "removeResultReceiver: Func start. Called with: capturedResultReceiver = [" + capturedResultReceiver + "]");
        if(nativeCRR != null){
            nativeCRR.removeReceiver(capturedResultReceiver);
        }
    }

    /**
     * Detaches the broadcaster from the native instance and drops it. Every later receiver
     * operation becomes a no-op.
     */
    private void removeResultReceiverController() {
        if(nativeCRR != null){
            nativeRemoveResultReceiver(mInstance, nativeCRR.nativeInstance);
            nativeCRR = null;
        };
    }

    /**
     * Reset the settings of the Capture Vision Router to default.
     * @throws CaptureVisionRouterException When there is an exception that occurs during the resetting of the settings, a CaptureVisionRouterException is thrown.
     */
    public void resetSettings() throws CaptureVisionRouterException {
        DmLog.i(TAG, "resetSettings: Func start.");
        try {
            initSettingsFromFile("dcv-mobile-templates.json");
            DmLog.i(TAG, "resetSettings: init from dcv-mobile-templates.json");
        } catch (CaptureVisionRouterException exception) {
            // Only a missing dcv template falls back to the dbr template. Any other error is
            // rethrown. An error from the fallback itself propagates.
            if (exception.errorCode == -10005) {
                initSettingsFromFile("dbr-mobile-templates.json");
                DmLog.i(TAG, "resetSettings: init from dbr-mobile-templates.json");
            } else {
                DmLog.e(TAG, "resetSettings: errorCode: " + exception.errorCode + " errorMessage: " + exception.getMessage());
                throw exception;
            }
        } finally {
            DmLog.i(TAG, "resetSettings: Func end.");
        }
    }

    /**
     * Resume capturing after being paused.
     * @see #pauseCapturing()
     */
    public void resumeCapturing() {
        DmLog.i(TAG, "resumeCapturing: Func start.");
        nativeResumeCapturing(mInstance);
        mRouterState.paused = false;
        DmLog.i(TAG, "resumeCapturing: Func start.");
    }

    /**
     * Set the image source that provides the images to capture.
     * @param imageSourceAdapter (the image source to use as input)
     * @throws CaptureVisionRouterException When there is an exception that occurs during the setting of the input, a CaptureVisionRouterException is thrown.
     */
    public void setInput(ImageSourceAdapter imageSourceAdapter) throws CaptureVisionRouterException {
        DmLog.i(TAG, "setInput: Func start. Called with: imageSourceAdapter = [" + imageSourceAdapter + "]");
        // The previous receiver address is passed along so the native side can replace an earlier
        // binding for this router.
        nativeSetInput(mInstance, imageSourceAdapter, this.mAddressCRRForDCE);
        // Each call passes the old address and stores the new one. A non-zero result is what the
        // final log reports as success.
        this.mAddressCRRForDCE = nativeAddCapturedResultReceiverForDCE(mInstance, imageSourceAdapter, this.mAddressCRRForDCE);
        this.mAddressIRRForDCE = nativeAddIntermediateResultReceiverForDCE(mInstance, imageSourceAdapter, this.mAddressIRRForDCE);
        // The adapter is stored even if the native receiver address came back 0.
        this.mImageSourceAdapter = imageSourceAdapter;
        DmLog.i(TAG, "setInput: Func end. Is setInput successfully: " + (this.mAddressCRRForDCE != 0));
    }

    /**
     * Start capturing and processing images using the specified CaptureVisionTemplate.
     * @param templateName (not the filename of the template)
     * @param completionHandler (a handler notified whether capturing was started)
     * @see #stopCapturing()
     */
    public void startCapturing(String templateName, CompletionListener completionHandler) {
        DmLog.i(TAG, "startCapturing: Func start. Called with: templateName = [" + templateName + "] completionHandler = [" + completionHandler + "]");
        // Cleared before submitting so an earlier stopCapturing does not cancel this new request.
        // A stopCapturing made after this point makes the worker loop exit without starting.
        mRouterState.toBeStopped = false;
        startCapturingThread.submit(() -> {
            // Runs on the worker thread, so startCapturing returns before models are loaded. This
            // load may block the worker for up to 60 seconds.
            loadResource(templateName);
            long time = System.currentTimeMillis();

            DmLog.i(TAG, "startCapturing: before looper in new Thread.");
            // Waits up to 10 seconds for the license initialization before starting.
            while (true) {
                if (mRouterState.toBeStopped) {
                    break;
                }
                if (System.currentTimeMillis() - time >= 1000 * 10 || LicenseManager.isInitLicenseFinished()){
                    // Stops any capture still running on this instance so the start below begins
                    // fresh. It is skipped if a stop was requested while waiting.
                    if (!mRouterState.toBeStopped){
                        nativeStopCapture(mInstance, true);
                    }
                    try {
                        DmLog.i(TAG, "startCapturing: before nativeStartCapture in new Thread. Time consumed in looper: " + (System.currentTimeMillis() - time) + "ms.");
                        nativeStartCapture(mInstance, false, templateName);
                        DmLog.i(TAG, "startCapturing: after nativeStartCapture in new Thread.");
                        if (completionHandler != null) {
                            completionHandler.onSuccess();
                        }
                    } catch (CaptureVisionRouterException exception) {
                        // Error -10062 gets exactly one stop-and-retry. Only a failure of the
                        // retry reaches onFailure. The original error is logged either way. A
                        // successful retry calls onSuccess.
                        if (exception.errorCode == -10062) {
                            nativeStopCapture(mInstance, true);
                            try {
                                DmLog.i(TAG, "startCapturing(restart after stopCapturing): before nativeStartCapture in new Thread.");
                                nativeStartCapture(mInstance, false, templateName);
                                DmLog.i(TAG, "startCapturing(restart after stopCapturing): after nativeStartCapture in new Thread.");
                                if (completionHandler != null) {
                                    completionHandler.onSuccess();
                                }
                            } catch (CaptureVisionRouterException e) {
                                if (completionHandler != null) {
                                    completionHandler.onFailure(e.errorCode, e.getMessage());
                                }
                            }
                            DmLog.e(TAG, "startCapturing(restart after stopCapturing): errorCode: " + exception.errorCode + ", errorMessage: " + exception.getMessage() + ".");
                        } else {
                            if (completionHandler != null) {
                                completionHandler.onFailure(exception.errorCode, exception.getMessage());
                            }
                            DmLog.e(TAG, "startCapturing: errorCode: " + exception.errorCode + ", errorMessage: " + exception.getMessage() + ".");
                        }
                    }
                    // Leaves the loop after a single attempt, whatever the outcome.
                    break;
                }
            }
        });
    }

    /**
     * Stop capturing and processing images.
     * @see #startCapturing(String, CompletionListener)
     */
    public void stopCapturing() {
        DmLog.i(TAG, "stopCapturing: Func start.");
        // Setting the flag first also cancels a startCapturing that is still waiting for the
        // license or resources.
        mRouterState.toBeStopped = true;
        nativeStopCapture(mInstance, true);
        DmLog.i(TAG, "stopCapturing: Func end.");
    }

    /**
     * Update the settings of the CaptureVisionTemplate with the specified name with the given SimplifiedCaptureVisionSettings object.
     * @param templateName (the template name)
     * @param settings (the settings to apply)
     * @throws CaptureVisionRouterException When there is an exception that occurs during the updating of the settings, a CaptureVisionRouterException is thrown.
     */
    public void updateSettings(String templateName, SimplifiedCaptureVisionSettings settings) throws CaptureVisionRouterException {
        DmLog.i(TAG, "updateSettings: Func start. Called with: templateName = [" + templateName + "] settings = [" + settings.toString().replace(",", " ") + "]");
        nativeUpdateSettings(mInstance, settings, templateName);
        DmLog.i(TAG, "updateSettings: Func end.");
    }
}
