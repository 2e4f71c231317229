/*
 * Reports the module version as a fixed string, with no native call.
 */
package com.talreren.dnn;

public class NeuralNetworkModule {
    public static String getVersion() { return "2.0.50"; }
}
