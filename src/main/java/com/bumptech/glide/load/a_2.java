/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not -1 (orientation) or not UNKNOWN (type). Each public method
 * wraps one source in a one-method callback: a rewindable file descriptor, a ByteBuffer or an
 * InputStream. The private loops d and h then call that callback once per parser. After each
 * parser the callback puts the source back at its start, even if the parser throws, so the next
 * parser reads the same bytes. Any exception a parser throws ends the loop and reaches the caller.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public final class a_2
{
    /**
     * Builds a new buffered stream over the freshly rewound descriptor for each parser, so no
     * parser inherits another parser's read position.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool provider) throws IOException {
        return d(list, new g_2(){
            @Override
            public int a(final ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream reusableStream = null;
                final int orientation;
                try {
                    reusableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), provider);
                    orientation = imageHeaderParser.getOrientation(reusableStream, provider);
                }
                catch (final Throwable t) {
                    // The stream is null only when building it threw, so in that case there is
                    // nothing to release.
                    if (reusableStream != null) {
                        reusableStream.release();
                    }
                    // Rewinding on failure too leaves the descriptor at its start for whoever
                    // reads it after the exception propagates.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw t;
                }
                reusableStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null buffer yields -1 at once and no parser is called; otherwise every parser shares the
     * one buffer.
     */
    public static int c(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool provider) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2(){
            @Override
            public int a(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, provider);
                }
                finally {
                    // Runs even when getOrientation throws, so the next parser, or the caller,
                    // sees the buffer rewound.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * A stream that cannot mark is wrapped in a buffered stream that uses the array pool, so the
     * reset after each parser works; a stream that already supports mark is used as given and is
     * left marked.
     */
    public static int b(final List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool provider) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream inputStream2 = inputStream;
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, provider);
        }
        // Marked so every parser can reset to the start of the stream.
        inputStream2.mark(5242880);
        final InputStream markedStream = inputStream2;
        return d(list, new g_2(){
            @Override
            public int a(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, provider);
                }
                finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Stops at the first result that is not -1. Example: if three parsers would give -1, 6 and 3,
     * the method returns 6 and never calls the third parser. An empty list, or -1 from every
     * parser, gives -1.
     */
    private static int d(final List<ImageHeaderParser> list, final g_2 intParser) throws IOException {
        for (int i = 0, size = list.size(); i < size; ++i) {
            final int parseOrientation = intParser.a(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Same first-match loop as d, but UNKNOWN means no answer; an empty list returns UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(final List<ImageHeaderParser> list, final h imageTypeParser) throws IOException {
        for (int i = 0, size = list.size(); i < size; ++i) {
            final ImageHeaderParser.ImageType parseType = imageTypeParser.a(list.get(i));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Type counterpart of a: each parser gets its own stream over the rewound descriptor, and
     * getType is called without the array pool.
     */
    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool provider) throws IOException {
        return h(list, new h(){
            @Override
            public ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream reusableStream = null;
                final ImageHeaderParser.ImageType type;
                try {
                    reusableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), provider);
                    type = imageHeaderParser.getType(reusableStream);
                }
                catch (final Throwable t) {
                    if (reusableStream != null) {
                        reusableStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw t;
                }
                reusableStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN without calling any parser.
     */
    public static ImageHeaderParser.ImageType g(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h(){
            @Override
            public ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                }
                finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(final List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool provider) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream2 = inputStream;
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, provider);
        }
        // Marked so every parser can reset to the start of the stream.
        inputStream2.mark(5242880);
        final InputStream markedStream = inputStream2;
        return h(list, new h(){
            @Override
            public ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                }
                finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Callback that h calls once per parser; it reads from whatever source the anonymous class
     * captured.
     */
    private interface h
    {
        ImageHeaderParser.ImageType a(final ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback that d calls once per parser; it returns -1 when that parser has no answer.
     */
    private interface g_2
    {
        int a(final ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
