// Stand-in for Play services vision's BarcodeDetector (com.google.android.gms.vision.barcode.BarcodeDetector): decodes the frame's luminance plane with ZXing (all formats), at most one code per frame.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

public final class BarcodeDetector extends Detector<Barcode> {

    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        ByteBuffer buffer = frame.imageData.duplicate();
        buffer.rewind();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, frame.width, frame.height, 0, 0, frame.width, frame.height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            found.put(0, new Barcode(formatOf(result), result.getText()));
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
        return found;
    }

    private static int formatOf(Result result) {
        switch (result.getBarcodeFormat()) {
            case CODE_128: return Barcode.CODE_128;
            case CODE_39: return Barcode.CODE_39;
            case CODE_93: return Barcode.CODE_93;
            case CODABAR: return Barcode.CODABAR;
            case DATA_MATRIX: return Barcode.DATA_MATRIX;
            case EAN_13: return Barcode.EAN_13;
            case EAN_8: return Barcode.EAN_8;
            case ITF: return Barcode.ITF;
            case QR_CODE: return Barcode.QR_CODE;
            case UPC_A: return Barcode.UPC_A;
            case UPC_E: return Barcode.UPC_E;
            case PDF_417: return Barcode.PDF417;
            case AZTEC: return Barcode.AZTEC;
            // Codes ZXing reads that have no constant among the thirteen above, such as RSS-14 or
            // MaxiCode, come back with format 0.
            default: return 0;
        }
    }

    public static class Builder {
        /**
         * The context is ignored here, while Play services uses it to load its detector.
         */
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
