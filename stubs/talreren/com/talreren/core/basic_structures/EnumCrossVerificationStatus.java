package com.talreren.core.basic_structures;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the barcode vendor SDK class EnumCrossVerificationStatus (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. An int constant annotation, as the result items use it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EnumCrossVerificationStatus {
    int CVS_NOT_VERIFIED = 0;
    int CVS_PASSED = 1;
    int CVS_FAILED = 2;
}
