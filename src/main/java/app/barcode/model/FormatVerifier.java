/*
 * Enum range check named in ScanResult's schema: a raw int passes only when
 * AppseeAnalyticsTracker.fromValue maps it to a nonzero value, the same mapping
 * ScanResult.getFormat applies.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


final class FormatVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new FormatVerifier();

    private FormatVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return AppseeAnalyticsTracker.fromValue(i) != 0;
    }
}
