/*
 * Groups unrelated helpers. It builds identity-hash debug strings for objects and continuations,
 * converts between UUID and String with null passed through under several alias names, and
 * transcodes a GifDrawable to a byte array for Glide.
 */
package coroutines;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.util.UUID;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class UuidConverter implements ResourceTranscoder<GifDrawable, byte[]> {
    public static UuidConverter instance;

    public UuidConverter() {}

    // Identity hash of the object in hexadecimal
    public static final String identityHex(Object o) {
        // An identity hash of 255 gives "ff"; identity hashes are not unique, so the text only
        // helps tell objects apart in logs.
        return Integer.toHexString(System.identityHashCode(o));
    }

    // "toString@hash" of a continuation, falling back to "ClassName@hash" when toString fails
    public static final String toDebugString(Continuation continuation) {
        String text;
        // A DispatchedContinuation's own toString is used as it is, without the hash suffix.
        if (continuation instanceof DispatchedContinuation) {
            text = continuation.toString();
        } else {
            Object result;
            try {
                // The concatenation calls the continuation's toString, which may throw; the
                // failure is kept as a value and checked below.
                result = continuation + "@" + identityHex(continuation);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // On failure the fully qualified class name takes the place of the toString output.
            text = (String) (result instanceof Result.Failure ? continuation.getClass().getName() + "@" + identityHex(continuation) : result);
        }
        return text;
    }

    public static String uuidToString(UUID uuid) {
        // Null maps to null in both directions; otherwise the result is the standard 36-character
        // hyphenated form.
        return uuid == null ? null : uuid.toString();
    }

    public static UUID stringToUuid(String value) {
        // UUID.fromString throws IllegalArgumentException for text that is not a UUID.
        return value == null ? null : UUID.fromString(value);
    }

    // The names under which the DAOs call the two conversions.
    public static UUID toUuid(String value) { return stringToUuid(value); }
    public static UUID fromString(String value) { return stringToUuid(value); }
    public static UUID fromDbString(String value) { return stringToUuid(value); }
    public static String fromUuid(UUID uuid) { return uuidToString(uuid); }
    public static String toText(UUID uuid) { return uuidToString(uuid); }
    public static String toDbString(UUID uuid) { return uuidToString(uuid); }

    @Override
    public final Resource<byte[]> transcode(Resource<GifDrawable> data, Options options) {
        // The GIF's bytes as they were read, without a copy where the buffer's array holds them.
        return new BytesResource(ByteBufferUtil.toBytes(data.get().getBuffer()));
    }

    /**
     * b does nothing.
     */
    public final void b() {}

    /**
     * The int argument is ignored; the object is the same as from the no-argument constructor.
     */
    public UuidConverter(int ignored) {}
}
