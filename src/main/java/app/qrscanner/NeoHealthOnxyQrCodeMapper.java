package app.qrscanner;

/**
 * Turns the Onyx scale's QR code into a measurement.
 */
public class NeoHealthOnxyQrCodeMapper {
    public MeasurementResponseDecoder mMeasurementResponseDecoder = new MeasurementResponseDecoder();
}
