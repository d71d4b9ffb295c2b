package lib.storage.encoding.binary.arrays;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Packs int and float arrays into database blobs, four big-endian bytes per value. A null or
 * empty blob reads back as an empty array.
 */
public final class ArrayCodec {

    private ArrayCodec() {
    }

    public static byte[] encodeIntList(List<Integer> values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.size() * 4);
        for (Integer value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    public static byte[] encodeIntArray(int[] values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    public static int[] decodeIntArray(byte[] blob) {
        if (blob == null) {
            return new int[0];
        }
        ByteBuffer buffer = ByteBuffer.wrap(blob);
        int[] values = new int[blob.length / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getInt();
        }
        return values;
    }

    /** Reads a blob of float bit patterns, as written by encodeIntArray of Float.floatToIntBits. */
    public static float[] decodeFloatArray(byte[] blob) {
        if (blob == null) {
            return new float[0];
        }
        ByteBuffer buffer = ByteBuffer.wrap(blob);
        float[] values = new float[blob.length / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getFloat();
        }
        return values;
    }

    /** Returns the value, or throws NullPointerException with the given message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        return dagger.internal.Preconditions.checkNotNull(value, message);
    }

    /** Throws IllegalStateException naming the type when a component builder was not given it. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
