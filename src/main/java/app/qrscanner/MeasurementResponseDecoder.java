package app.qrscanner;

import app.resource.drawable.neohealth.NeoHealthMeasurement;

/**
 * Decodes the scale's QR payload. Layout (unsigned, big-endian): weight in 0.1 kg (2 bytes), fat
 * in 0.1 % (2), body water in 0.1 % (2), muscle in 0.1 % (2), bone mass in 0.1 kg (2), visceral
 * fat level (1), daily calorie advice in kcal (2).
 */
public class MeasurementResponseDecoder {
    public static final int LENGTH = 13;

    public NeoHealthMeasurement decode(byte[] bytes) {
        if (bytes == null || bytes.length < LENGTH) {
            throw new IllegalArgumentException("Scale payload needs " + LENGTH + " bytes");
        }
        float weight = word(bytes, 0) / 10f;
        if (weight <= 0f) {
            throw new IllegalArgumentException("Scale payload holds no weight");
        }
        return new NeoHealthMeasurement(weight, word(bytes, 2) / 10f, word(bytes, 4) / 10f,
                word(bytes, 8) / 10f, word(bytes, 6) / 10f, bytes[10] & 0xFF, word(bytes, 11));
    }

    private static int word(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }
}
