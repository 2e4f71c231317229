/*
 * Wraps a native parser object held through a handle. The constructor loads the .dcpres parser
 * resources from the app assets and then creates the native instance. Every public method forwards
 * that handle to a native call. Settings can be applied from a JSON string or a file, or reset.
 * Parsing turns a byte array and a type string into a ParsedResultItem.
 */
package com.talreren.dcp;

import android.content.Context;

import com.talreren.internal.ContextProvider;

import com.talreren.internal.NativeLibraryLoader;

public class CodeParser {
    /**
     * Handle returned by nativeCreateCodeParser; finalize replaces it with whatever
     * nativeDestroyCodeParser returns.
     */
    private long mInstance;

    static {
        // Touches the loader class so its static initializer runs.
        int loadState = NativeLibraryLoader.loadState;
    }

    @Deprecated
    public CodeParser(Context context) {
        this();
    }

    public CodeParser() {
        // Resource buffers are appended before the native instance is created; on later
        // constructions, file names that were already loaded are skipped.
        ParserResourceLoader.loadParserResources(ContextProvider.appContext);
        mInstance = nativeCreateCodeParser();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mInstance = nativeDestroyCodeParser(mInstance);
    }

    private native long nativeCreateCodeParser();

    private native long nativeDestroyCodeParser(long instance);

    private native void nativeInitSettings(long instance, String json) throws CodeParserException;

    private native void nativeInitSettingsFromFile(long instance, String path) throws CodeParserException;

    private native void nativeResetSettings(long instance);

    private native ParsedResultItem nativeParse(long instance, byte[] data, String type);

    static native String nativeGetMapNameBySpecification(String specification, int length);
    static native void nativeAppendResourceBuffer(String specName, String specification, int specLength, String map, int mapLength);

    public void initSettings(String settings) throws CodeParserException {
        nativeInitSettings(mInstance, settings);
    }

    public void initSettingsFromFile(String filePath) throws CodeParserException {
        nativeInitSettingsFromFile(mInstance, filePath);
    }

    public void resetSettings() {
        nativeResetSettings(mInstance);
    }

    public ParsedResultItem parse(byte[] data, String type) throws CodeParserException{
        return nativeParse(mInstance, data, type);
    }
}
