package coroutines;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class UuidConverter implements h3.c_2, com.bumptech.glide.manager.g_2 {
    public static UuidConverter instance;

    public UuidConverter() {}

    // Identity hash of the object in hexadecimal
    public static final String identityHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    // "toString@hash" of a continuation, falling back to "ClassName@hash" when toString fails
    public static final String toDebugString(Continuation continuation) {
        String text;
        // s8.g_2 instances use their own toString with no hash appended.
        if (continuation instanceof s8.g_2) {
            text = continuation.toString();
        } else {
            Object result;
            try {
                result = continuation + "@" + identityHex(continuation);
            } catch (Throwable e) {
                result = a9.f_2.o(e);
            }
            text = (String) (t7.e_2.a(result) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : result);
        }
        return text;
    }

    /**
     * Null maps to null in both directions. A malformed string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    public static String uuidToString(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    public static UUID stringToUuid(String value) {
        return value == null ? null : UUID.fromString(value);
    }

    @Override
    public final v2.v_2 a(v2.v_2 data, t2.h_2 options) {
        ByteBuffer readOnlyBuffer = ((g3.c_2) data.get()).g.a.a.g().asReadOnlyBuffer();
        AtomicReference bufferRef = o3.a_2.a;
        o3.a_2.b_2 arrayWrapper;
        // Only a writable buffer backed by an array exposes that array; any other buffer takes the
        // copy path.
        if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
            byte[] array = readOnlyBuffer.array();
            int arrayOffset = readOnlyBuffer.arrayOffset();
            int limit = readOnlyBuffer.limit();
            arrayWrapper = new o3.a_2.b_2(array, arrayOffset, limit);
        } else {
            arrayWrapper = null;
        }
        byte[] bytes;
        if (arrayWrapper != null && arrayWrapper.a == 0 && arrayWrapper.b == arrayWrapper.c.length) {
            // The backing array holds exactly the buffer's content
            bytes = readOnlyBuffer.array();
        } else {
            // The copy reads from a duplicate, so the source buffer's position is left untouched.
            // It copies from 0 up to limit.
            ByteBuffer copySource = readOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }

        return new d3.b_2(bytes);
    }

    @Override
    public final void b() {}

    public UuidConverter(int ignored) {}
}
