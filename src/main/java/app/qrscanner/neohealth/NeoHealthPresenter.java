package app.qrscanner.neohealth;

import app.qrscanner.NeoHealthOnxyQrCodeMapper;
import app.resource.drawable.neohealth.NeoHealthMeasurement;

/**
 * Handles a scanned scale code: a readable measurement is handed to the view to show.
 */
public class NeoHealthPresenter {
    public NeoHealthOnxyQrCodeMapper neoHealthOnxyQrCodeMapper = new NeoHealthOnxyQrCodeMapper();
    public View view;

    public View getView() {
        return view;
    }

    public void onViewCreated(View view) {
        this.view = view;
    }

    /** The QR content, e.g. "[3, 32, 0, 220, ...]"; unreadable content is logged and ignored. */
    public void onScaleCodeScanned(String content) {
        new NeoHealthContentHandler(this).invoke(content);
    }

    public interface View {
        void showMeasurement(NeoHealthMeasurement measurement);
    }
}
