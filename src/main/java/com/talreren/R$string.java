/*
 * Holds one static int resource id; the private constructor blocks instantiation.
 */
package com.talreren;

public final class R$string {
    public static int app_name = 2132017285;

    private R$string() {
    }
}
