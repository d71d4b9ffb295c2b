/*
 * Builds a QR code presenter from the application component in onCreate and passes resume, pause
 * and destroy on to it. It also implements the view callbacks the presenter drives: drawing the
 * code string as a QR bitmap, setting the user-name text, setting the timer's text, colour and
 * visibility, and showing an error toast.
 */
package app.qrcode.generator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.component.ApplicationComponent;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import velrato.android.virtuagym.pro.exerk.R;

/** The member's check-in QR code with the club's phone (or city) under it and the seconds until a fresh code. */
public class QrCodeGeneratorActivity extends FitnessBaseActivity implements QrCodeGeneratorPresenter.View {

    /**
     * Created in onCreate; every later lifecycle callback relies on it being set.
     */
    private QrCodeGeneratorPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_generator);
        // All dependencies are set before onViewCreated so that the presenter has them when it
        // attaches to this view.
        ApplicationComponent graph = DependencyFactory.getComponent(this);
        presenter = new QrCodeGeneratorPresenter();
        presenter.clubRepository = graph.clubRepository();
        presenter.userDetails = graph.userDetails();
        presenter.primaryColor = graph.appGraph.primaryColor();
        presenter.analyticsInteractor = graph.createAnalyticsTracker();
        presenter.encryptor = graph.appGraph.getEncryptor();
        presenter.onViewCreated(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions after the activity is destroyed, so later results
        // never reach this view.
        presenter.subscriptions.clear();
    }

    @Override
    public void showQrCode(String qrCodeString) {
        // An empty string leaves the previous image in place instead of encoding nothing.
        if (qrCodeString.isEmpty()) {
            return;
        }
        try {
            // Asks for a 240 by 240 matrix. The bitmap takes the matrix's own width and height, so
            // its size follows whatever the encoder returns.
            BitMatrix matrix = new QRCodeWriter().encode(qrCodeString, BarcodeFormat.QR_CODE, 240, 240);
            // RGB_565 is enough because only pure black and white pixels are written.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            // Copies each module into a pixel, which comes to 240 × 240 = 57,600 setPixel calls
            // for the requested size.
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(ViewIds.qr_code)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure shows the same toast the presenter uses for an encryption error.
            showEncryptionError();
        }
    }

    @Override
    public void showUserName(String userName) {
        ((TextView) findViewById(ViewIds.qr_code_text)).setText(userName);
    }

    @Override
    public void setTimerColor(int textColor) {
        ((TextView) findViewById(ViewIds.timer)).setTextColor(textColor);
    }

    @Override
    public void setTimerSeconds(int timerSeconds) {
        ((TextView) findViewById(ViewIds.timer)).setText(String.valueOf(timerSeconds));
    }

    @Override
    public void hideTimer() {
        findViewById(ViewIds.timer).setVisibility(View.GONE);
    }

    @Override
    public void showEncryptionError() {
        Toast.makeText(this, R.string.error_something_wrong_try_again, Toast.LENGTH_LONG).show();
    }

    /** The check-in code is the club member's: this app's user is a member of the club. */
    @Override
    public boolean isClubMember() {
        // Always returns true, so the presenter treats the user as a member of the club.
        return true;
    }
}
