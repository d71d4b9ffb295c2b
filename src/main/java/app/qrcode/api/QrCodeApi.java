/*
 * An ApiService subclass that adds no members of its own.
 */
package app.qrcode.api;

import app.api.service.ApiService;

public class QrCodeApi extends ApiService {
}
