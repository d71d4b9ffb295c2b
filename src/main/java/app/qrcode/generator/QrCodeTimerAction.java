/*
 * Timer callback that ignores its tick value and asks the presenter to build, encrypt and show a
 * new QR code.
 */
package app.qrcode.generator;

import rx.functions.Action1;

public final class QrCodeTimerAction<T> implements Action1<Long> {
    public final QrCodeGeneratorPresenter presenter;

    public QrCodeTimerAction(QrCodeGeneratorPresenter qrCodeGeneratorPresenter) {
        this.presenter = qrCodeGeneratorPresenter;
    }

    @Override
    public final void call(Long l) {
        this.presenter.createQrCode();
    }
}
