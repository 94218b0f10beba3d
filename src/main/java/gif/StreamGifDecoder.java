/*
 * Decodes an animated GIF from an InputStream by reading the whole stream into memory. The bytes
 * are wrapped as a ByteBuffer and handed to the byte-buffer GIF decoder. It accepts a stream only
 * when animation is not disabled in the options and the header parses as GIF.
 */
package gif;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class StreamGifDecoder implements ResourceDecoder {

    public final List<ImageHeaderParser> parsers;
    /**
     * The ArrayPool handed to header parsing in handles.
     */
    public final ArrayPool bitmapPool;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;

    @Nullable
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // Each read copies at most 16384 bytes while the output grows as needed, so a 40000-byte
        // stream needs at least three reads.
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
            // Level 5 is Log.WARN; a read failure returns null, so the caller gets no resource
            // instead of an exception.
            if(Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            return null;
        }
        byte[] data = output.toByteArray();
        return data == null
                ? (Resource) null
                : decoder.decode(ByteBuffer.wrap(data), width, height, options);
    }

    public StreamGifDecoder(@NonNull ArrayList parsers, @NonNull ByteBufferGifDecoder decoder, @NonNull ArrayPool bitmapPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull Object data, @NonNull Options options) throws IOException {
        InputStream source = (InputStream) data;
        // When DISABLE_ANIMATION is true the && stops before any header bytes are read, so the
        // stream is declined and left to other decoders.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.getType(parsers, source, bitmapPool) == ImageHeaderParser.ImageType.GIF;
    }
}
