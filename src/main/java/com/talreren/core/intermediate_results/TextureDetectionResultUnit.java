package com.talreren.core.intermediate_results;

/**
 * <p>The <code>TextureDetectionResultUnit</code> class is derived from the <code>IntermediateResultUnit</code> class.
 * It is an intermediate result unit that contains the information of a detected grid.</p>
 */
public class TextureDetectionResultUnit extends IntermediateResultUnit {
    /**
     * Only the native side creates this unit; the handle goes to the base class for proxy lookup.
     */
    private TextureDetectionResultUnit(long instance) {
        super(instance);
    }

    /**
     * Gets the spacing of the grid cells along the horizontal axis.
     * @return The spacing of the grid cells along the horizontal axis.
     */
    public int getXSpacing() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getXSpacing2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Gets the spacing of the grid cells along the vertical axis.
     * @return The spacing of the grid cells along the vertical axis.
     */
    public int getYSpacing() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getYSpacing2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Sets the spacing of the grid cells along the horizontal axis.
     * @param xSpacing The spacing of the grid cells along the horizontal axis.
     */
    public void setXSpacing(int xSpacing) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The setters return nothing, so a value the native side rejects cannot be seen here; read
        // it back with getXSpacing to check.
        CppProxy.setXSpacing2(cppProxy, cppProxy.mInstance, xSpacing);
    }

    /**
     * Sets the spacing of the grid cells along the vertical axis.
     * @param ySpacing The spacing of the grid cells along the vertical axis.
     */
    public void setYSpacing(int ySpacing) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // As with setXSpacing, there is no result code; getYSpacing is the only way to confirm the
        // stored value.
        CppProxy.setYSpacing2(cppProxy, cppProxy.mInstance, ySpacing);
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        /**
         * A blank final set in the static block, so reading it forces this proxy class to
         * initialize.
         */
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        protected CppProxy(long mInstance) {
            super(mInstance);
        }

        static int getXSpacing2(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetXSpacing(instance);
        }

        static int getYSpacing2(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetYSpacing(instance);
        }

        static void setXSpacing2(CppProxy cppProxy, long instance, int xSpacing) {
            cppProxy.nativeSetXSpacing(instance, xSpacing);
        }

        static void setYSpacing2(CppProxy cppProxy, long instance, int ySpacing) {
            cppProxy.nativeSetYSpacing(instance, ySpacing);
        }

        private native int nativeGetXSpacing(long mInstance);
        private native int nativeGetYSpacing(long mInstance);
        private native void nativeSetXSpacing(long mInstance, int xSpacing);
        private native void nativeSetYSpacing(long mInstance, int ySpacing);
    }

    /**
     * Called from the base constructor before this class's fields are set, so it must not use
     * them.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance) {
        // Reading the field makes sure the proxy class is initialized.
        int defaultValue = CppProxy.DEFAULT_VALUE;
        // Requests this class's own proxy type so the casts in the spacing methods hold.
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(nativeInstance, CppProxy.class);
    }
}
