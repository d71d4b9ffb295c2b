/*
 * Handles the loaded club on the QR check-in screen. From the club details it builds and encrypts
 * a fresh check-in payload through the presenter. Unless AppConfig hides it, it shows a club
 * contact line, and then it shows the code. A null club skips all of this, and the method only
 * returns Unit.
 */
package app.qrcode.generator;

import app.core.common.AppConfig;

import club.solbevex.ClubDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class QrCodeRefreshAction extends Lambda implements Function1 {
    public final QrCodeGeneratorPresenter presenter;

    public QrCodeRefreshAction(QrCodeGeneratorPresenter qrCodeGeneratorPresenter) {
        super(1);
        this.presenter = qrCodeGeneratorPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        String qrCodeJsonObject;
        String str;
        ClubDetails clubDetails = (ClubDetails) obj;
        if (clubDetails != null) {
            QrCodeGeneratorPresenter qrCodeGeneratorPresenter = this.presenter;
            // Built before any view update. If encryption is unavailable, encryptData shows an
            // error and returns an empty string, which is still passed to showQrCode.
            qrCodeJsonObject = qrCodeGeneratorPresenter.encryptData(qrCodeGeneratorPresenter.buildQrCodeJsonObject());
            if (!AppConfig.hideUserName) {
                str = clubDetails.city;
                if (str == null) {
                    str = "";
                }
                // A phone number replaces the city: with a phone number the phone is shown, with
                // no phone the city is shown, and with neither an empty string is shown.
                if (clubDetails.hasPhoneNumber()) {
                    str = clubDetails.phoneNumber;
                    if (str == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                QrCodeGeneratorPresenter.View view = qrCodeGeneratorPresenter.view;
                if (view != null) {
                    view.showUserName(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
            QrCodeGeneratorPresenter qrCodeGeneratorPresenter2 = this.presenter;
            QrCodeGeneratorPresenter.View view2 = qrCodeGeneratorPresenter2.view;
            if (view2 != null) {
                view2.showQrCode(qrCodeJsonObject);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
