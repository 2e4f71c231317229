/*
 * Builder for BrushSize messages: the Provider argument is ignored, and each builder starts from
 * the shared BrushSize.defaultInstance.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


public final class AnalysisResultBuilder extends GeneratedMessageLite.Builder<BrushSize, AnalysisResultBuilder> implements MessageLiteOrBuilder {
    AnalysisResultBuilder(Provider provider) {
        super(BrushSize.defaultInstance);
    }
}
