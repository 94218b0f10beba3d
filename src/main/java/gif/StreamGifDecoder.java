package gif;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import engine.DecodedResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import loading.DecodeOptions;
import loading.SourceDecoder;

import pool.ByteArrayStore;

/**
 * Reads the whole InputStream into memory and hands the bytes to the ByteBuffer GIF decoder.
 */
public final class StreamGifDecoder implements SourceDecoder {

    public final List<ImageHeaderParser> parsers;
    public final ByteArrayStore bitmapPool;
    public final SourceDecoder<ByteBuffer, GifDrawable> decoder;

    @Nullable
    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        // Grows from 16 KiB chunks. The full stream is held at once, so memory use matches the
        // GIF's size.
        ByteArrayOutputStream output = new ByteArrayOutputStream(16384);

        try {
            byte[] buffer = new byte[16384];

            while(true) {
                int read = stream.read(buffer);
                if(-1 == read) {
                    break;
                }

                output.write(buffer, 0, read);
            }


            output.flush();
        } catch (IOException e) {
            if(Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            return null;
        }
        byte[] data = output.toByteArray();
        return data == null
                ? (DecodedResource) null
                : decoder.decode(ByteBuffer.wrap(data), width, height, options);
    }

    public StreamGifDecoder(@NonNull ArrayList parsers, @NonNull ByteBufferGifDecoder decoder, @NonNull ByteArrayStore bitmapPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Claims only GIF input, and never when animation is disabled in the options.
     */
    @Override
    public final boolean handles(@NonNull Object data, @NonNull DecodeOptions options) throws IOException {
        InputStream source = (InputStream) data;
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.c(bitmapPool, source, parsers) == ImageHeaderParser.ImageType.GIF;
    }
}
